package com.velvonia.service;

import com.velvonia.dao.AccountBasicDao;
import com.velvonia.model.AccountBasic;

import java.util.List;

/**
 * The first summary row of the user, or null when there is none.
 */
public class AccountBasicServiceImpl implements AccountBasicService {

	private AccountBasicDao accountBasicDao;

	public void setAccountBasicDao(AccountBasicDao accountBasicDao) {
		this.accountBasicDao = accountBasicDao;
	}

	@Override
	public AccountBasic getAccountBasicInfo(String userId) {
		List<AccountBasic> list = accountBasicDao.getAccountBasicInfo(userId);
		return list.isEmpty() ? null : list.get(0);
	}
}
