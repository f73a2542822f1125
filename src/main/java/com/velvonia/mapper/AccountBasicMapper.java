/*
 * Turns one row of the account summary query into an AccountBasic; each column label must match an
 * alias that the query selects.
 */
package com.velvonia.mapper;

import com.velvonia.model.AccountBasic;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AccountBasicMapper implements RowMapper<AccountBasic> {

	@Override
	public AccountBasic mapRow(ResultSet rs, int num) throws SQLException {
		AccountBasic ab = new AccountBasic();
		ab.setUsername(rs.getString("username"));
		// JDBC numeric getters return 0 for NULL, so a user with no account rows maps to zero
		// totals.
		ab.setUserGroup(rs.getLong("type_id"));
		ab.setAccTotal(rs.getDouble("total"));
		ab.setAccUsemoney(rs.getDouble("use_money"));
		ab.setAccNousemoney(rs.getDouble("no_use_money"));
		ab.setAccCollection(rs.getDouble("collection"));
		ab.setVip_status(rs.getInt("vip_status"));
		return ab;
	}

}
