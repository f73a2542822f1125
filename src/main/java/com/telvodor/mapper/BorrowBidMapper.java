/*
 * Turns one row of a borrow listing query into a BorrowBid, copying each column by name into its
 * setter. The feeding query must select every column read here, plus is_pledge on the jsy site, or
 * the column lookup throws SQLException.
 */
package com.telvodor.mapper;

import com.rd.context.Global;
import com.rd.util.StringUtils;
import com.telvodor.model.BorrowBid;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * 借款列表 Mapper
 */
public class BorrowBidMapper implements RowMapper<BorrowBid>{
	
	/**
	 * Called once per row; rowNum is unused and each call builds a new BorrowBid, so rows share no
	 * state.
	 */
	@Override
	public BorrowBid mapRow(ResultSet rs, int rowNum) throws SQLException {

		BorrowBid  borrowBid = new  BorrowBid();
		// getLong, getInt and getDouble return 0 for SQL NULL, so a missing number looks like a
		// real zero; amounts such as account and account_yes are kept as text.
		borrowBid.setBorrowid(rs.getLong("borrowid"));
		borrowBid.setUser_id(rs.getLong("user_id"));
		borrowBid.setName(rs.getString("name"));
		borrowBid.setAccount(rs.getString("account"));
		borrowBid.setSchedule(rs.getDouble("schedule"));
		borrowBid.setApr(rs.getDouble("apr"));
		borrowBid.setIsday(rs.getInt("isday"));
		borrowBid.setTimelimit(rs.getInt("timelimit"));
		borrowBid.setTimelimitday(rs.getInt("timelimitday"));
		borrowBid.setAward(rs.getInt("award"));
		borrowBid.setPartaccount(rs.getDouble("partaccount"));
		borrowBid.setFunds(rs.getDouble("funds"));
		borrowBid.setUsedDesc(rs.getInt("usedDesc"));
		borrowBid.setStyle(rs.getString("style"));
		borrowBid.setFlow_count(rs.getInt("flow_count"));
		borrowBid.setFlow_money(rs.getInt("flow_money"));
		borrowBid.setAccount_yes(rs.getString("account_yes"));
		borrowBid.setAddtime(rs.getString("addtime"));
		borrowBid.setVerify_time(rs.getString("verify_time"));
		borrowBid.setFullVerifytime(rs.getString("full_verifytime"));
		borrowBid.setStatus(rs.getInt("status"));
		borrowBid.setPwd(rs.getString("pwd"));
		borrowBid.setProvince(rs.getString("province"));
		borrowBid.setCity(rs.getString("city"));
		borrowBid.setOwner(rs.getString("owner"));
		borrowBid.setCreditpic(rs.getString("creditpic"));
		borrowBid.setCreditjifen(rs.getString("creditjifen"));
		borrowBid.setIs_flow(rs.getInt("is_flow"));
		borrowBid.setIs_mb(rs.getInt("is_mb"));
		borrowBid.setIs_fast(rs.getInt("is_fast"));
		borrowBid.setIs_jin(rs.getInt("is_jin"));
		borrowBid.setIs_art(rs.getInt("is_art"));
		borrowBid.setIs_charity(rs.getInt("is_charity"));
		borrowBid.setIs_xin(rs.getInt("is_xin"));
		borrowBid.setIs_project(rs.getInt("is_project"));
		// The is_vouch column feeds setIs_offvouch; the names differ, so renaming either side must
		// keep this pairing.
		borrowBid.setIs_offvouch(rs.getInt("is_vouch"));// 线下担保标
		
		String webid = Global.getValue("webid");
		// Only when the webid setting, passed through StringUtils.isNull, equals jsy is is_pledge
		// read; on any other webid it keeps its default and need not be selected.
		if(StringUtils.isNull(webid).equals("jsy")){
			borrowBid.setIs_pledge(rs.getInt("is_pledge")); // 是否抵押标标识
		}
	
		borrowBid.setLimitValue(rs.getString("limitValue"));// 字段用于个人资料标状态显示
		borrowBid.setTender_times(rs.getString("tender_times"));//投标次数控制
		borrowBid.setSumTender(rs.getInt("sumTender"));//总投标金额
		return borrowBid;
	}

}
