/*
 * Declares fetching one user's basic account summary by a string user id.
 */
package com.velvonia.service;

import com.velvonia.model.AccountBasic;

public interface AccountBasicService {
	/**
	 * 获取用户基本信息
	 * @param userId
	 * @return
	 */
	public AccountBasic getAccountBasicInfo(String userId);
}
