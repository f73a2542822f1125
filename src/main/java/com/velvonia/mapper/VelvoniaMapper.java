/*
 * Maps a row to a Velvonia holding the user id, key and add time; add_time is read as text, not as
 * a timestamp.
 */
package com.velvonia.mapper;

import com.velvonia.model.Velvonia;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class VelvoniaMapper implements RowMapper<Velvonia> {

	@Override
	public Velvonia mapRow(ResultSet rs, int num) throws SQLException {
		Velvonia t = new Velvonia();
		t.setUser_id(rs.getLong("user_id"));
		t.setUser_key(rs.getString("user_key"));
		t.setAdd_time(rs.getString("add_time"));
		return t;
	}

}
