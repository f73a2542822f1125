package com.rd.dao.jdbc.mapper.base;

import java.sql.ResultSet;
import java.sql.SQLException;

import com.rd.domain.Article;

/**
 * Stand-in for the lending platform's article mapper base: fills the dw_article columns.
 */
public abstract class AbstractArticleMapper {

	protected void setProperty(ResultSet rs, Article a) throws SQLException {
		a.setId(rs.getLong("id"));
		a.setSite_id(rs.getLong("site_id"));
		a.setName(rs.getString("name"));
		a.setLittitle(rs.getString("littitle"));
		a.setStatus(rs.getInt("status"));
		a.setLitpic(rs.getString("litpic"));
		a.setFlag(rs.getString("flag"));
		a.setSource(rs.getString("source"));
		a.setPublish(rs.getString("publish"));
		a.setAuthor(rs.getString("author"));
		a.setSummary(rs.getString("summary"));
		a.setContent(rs.getString("content"));
		a.setOrder(rs.getInt("order"));
		a.setHits(rs.getInt("hits"));
		a.setUser_id(rs.getLong("user_id"));
		a.setAddtime(rs.getString("addtime"));
		a.setAddip(rs.getString("addip"));
	}
}
