/*
 * Declares the lookup of summed account balances and profile fields for one user id.
 */
package com.velvonia.dao;

import com.velvonia.model.AccountBasic;

import java.util.List;

public interface AccountBasicDao {
	/**
	 * 获取用户基本信息
	 * @param userId
	 * @return
	 */
	public List<AccountBasic> getAccountBasicInfo(String userId);
}
