/*
 * Maps a repayment query row onto BorrowBid, filling only borrowid, name, status and the latest
 * repayment time and amount; every other field keeps its Java default.
 */
package com.telvodor.mapper;

import com.telvodor.model.BorrowBid;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class BorrowRepayMapper implements RowMapper<BorrowBid>{

	@Override
	public BorrowBid mapRow(ResultSet rs, int rowNum) throws SQLException {
		BorrowBid  borrowBid = new  BorrowBid();
		borrowBid.setBorrowid(rs.getLong("borrowid"));
		borrowBid.setRepayment_time(rs.getString("repayment_time"));
		borrowBid.setName(rs.getString("name"));
		borrowBid.setRepayment_account(rs.getString("repayment_account"));
		borrowBid.setStatus(rs.getInt("status"));
		return borrowBid;
	}

}
