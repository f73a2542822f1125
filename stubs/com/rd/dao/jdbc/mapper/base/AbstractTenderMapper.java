package com.rd.dao.jdbc.mapper.base;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.rd.domain.Tender;

/**
 * Stand-in for the lending platform's tender mapper base: fills the dw_borrow_tender columns.
 */
public abstract class AbstractTenderMapper implements Serializable {
	private static final long serialVersionUID = 1L;

	protected void setProperty(ResultSet rs, Tender t) throws SQLException {
		t.setId(rs.getLong("id"));
		t.setSite_id(rs.getLong("site_id"));
		t.setUser_id(rs.getLong("user_id"));
		t.setStatus(rs.getInt("status"));
		t.setBorrow_id(rs.getLong("borrow_id"));
		t.setMoney(rs.getString("money"));
		t.setAccount(rs.getString("account"));
		t.setRepayment_account(rs.getString("repayment_account"));
		t.setInterest(rs.getString("interest"));
		t.setRepayment_yesaccount(rs.getString("repayment_yesaccount"));
		t.setWait_account(rs.getString("wait_account"));
		t.setWait_interest(rs.getString("wait_interest"));
		t.setRepayment_yesinterest(rs.getString("repayment_yesinterest"));
		t.setAddtime(rs.getString("addtime"));
		t.setAddip(rs.getString("addip"));
	}
}
