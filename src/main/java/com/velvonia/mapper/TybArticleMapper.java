/*
 * Builds a TybArticle from an article row: the inherited setProperty fills the shared fields, then
 * seven extra columns are copied as strings.
 */
package com.velvonia.mapper;

import com.rd.dao.jdbc.mapper.base.AbstractArticleMapper;
import com.velvonia.model.TybArticle;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class TybArticleMapper extends AbstractArticleMapper implements RowMapper<TybArticle> {

	@Override
	public TybArticle mapRow(ResultSet rs, int rowNum) throws SQLException {
		TybArticle b = new TybArticle();
		setProperty(rs, b);
		// Each column read from here on must exist in the row, or the getter throws SQLException.
		b.setIs_jump(rs.getString("is_jump"));
		b.setJumpurl(rs.getString("jumpurl"));
		b.setProvince(rs.getString("province"));
		b.setCity(rs.getString("city"));
		b.setArea(rs.getString("area"));
		b.setComment(rs.getString("comment"));
		b.setIs_comment(rs.getString("is_comment"));
		return b;
	}
	
	
}
