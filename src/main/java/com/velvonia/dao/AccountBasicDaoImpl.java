/*
 * Reads one user's name, type, VIP status and account totals with a single parameterised SQL query
 * through the inherited JDBC template, and maps the rows with AccountBasicMapper.
 */
package com.velvonia.dao;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.velvonia.mapper.AccountBasicMapper;
import com.velvonia.model.AccountBasic;

import java.util.List;

import org.apache.log4j.Logger;

public class AccountBasicDaoImpl extends BaseDaoImpl implements AccountBasicDao {

	private static Logger logger = Logger.getLogger(AccountBasicDaoImpl.class);


	@Override
	public List<AccountBasic> getAccountBasicInfo(String userId) {
		StringBuffer sql = new StringBuffer();
		// The LEFT JOIN keeps users who have no account rows; their SUM columns then come back
		// NULL.
		sql.append("select t1.username as username ,t3.vip_status as vip_status,t1.type_id as type_id, SUM(t2.use_money) as use_money,SUM(t2.no_use_money) as no_use_money,SUM(t2.collection) as collection,SUM(t2.total) as total from dw_user as t1 LEFT JOIN dw_account as t2 on t1.user_id = t2.user_id ");
		// The inner join drops users with no cache row, so such a user gets an empty list.
		sql.append("inner join dw_user_cache t3 on t3.user_id=t1.user_id ");
		sql.append("where t1.user_id=? GROUP BY t1.user_id limit 0,1");
		logger.debug("SQL:" + sql.toString());
		logger.debug(userId);
		return getJdbcTemplate().query(sql.toString(), new Object[]{userId}, new AccountBasicMapper());
	}
}
