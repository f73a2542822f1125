/*
 * Maps a tender row to TybTender, reusing the inherited setProperty and adding borrow_name, which
 * the query must select.
 */
package com.velvonia.mapper;

import com.rd.dao.jdbc.mapper.base.AbstractTenderMapper;
import com.velvonia.model.TybTender;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class TybTenderMapper extends AbstractTenderMapper implements RowMapper<TybTender> {


	private static final long serialVersionUID = 4276450498189706042L;

	@Override
	public TybTender mapRow(ResultSet rs, int num) throws SQLException {
		TybTender dt = new TybTender();
		// Fills the inherited Tender fields before the one subclass field.
		setProperty(rs, dt);
		dt.setBorrow_name(rs.getString("borrow_name"));
		return dt;
	}

}
