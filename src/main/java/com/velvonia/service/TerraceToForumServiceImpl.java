/*
 * Forwards forum-facing requests for account logs, recharges, cash withdrawals, tenders, articles,
 * collections and user keys to an injected TerraceToForumDao. Most methods pass their arguments
 * through unchanged; getAccountLogList parses its string paging values, and the two key methods
 * look up the existing record first.
 */
package com.velvonia.service;

import com.rd.domain.AccountCash;
import com.rd.domain.AccountRecharge;
import com.rd.model.DetailCollection;
import com.rd.model.account.AccountLogModel;
import com.rd.util.NumberUtils;
import com.velvonia.dao.TerraceToForumDao;
import com.velvonia.model.Velvonia;
import com.velvonia.model.TybArticle;
import com.velvonia.model.TybTender;

import java.util.List;

import org.apache.log4j.Logger;

public class TerraceToForumServiceImpl implements TerraceToForumService {
	
	private static Logger logger = Logger.getLogger(TerraceToForumServiceImpl.class);
	/**
	 * Must be set through setTerraceToForumDao before any other method is called, since every
	 * method calls it.
	 */
	private TerraceToForumDao terraceToForumDao;
	
	public void setTerraceToForumDao(TerraceToForumDao terraceToForumDao) {
		this.terraceToForumDao = terraceToForumDao;
	}

	@Override
	public String getVelvoniaUserKey(long userId) {
		Velvonia bean=  terraceToForumDao.getVelvoniaKeyById(userId);
		// A missing record yields an empty string rather than null.
		if (bean==null) {
			logger.debug("velvonia:用户不存在");
			return "";
		}
		return bean.getUser_key();
	}
	
	@Override
	public List<AccountLogModel> getAccountLogList(long user_id, String lastId, String limit) {
		// lastId and limit arrive as strings and are converted with NumberUtils.getLong before
		// they reach the DAO.
		return terraceToForumDao.getAccountLogList(user_id, NumberUtils.getLong(lastId), NumberUtils.getLong(limit));
	}

	@Override
	public String addVelvoniaKey(Velvonia bean) {
		String msg="授权已经申请";
		// Looks up by the bean's user id; if a record already exists, the fixed message is
		// returned and nothing is written.
		Velvonia result=  terraceToForumDao.getVelvoniaKeyById(bean.getUser_id());
		if (result!=null) {
			logger.info(msg);
			return msg;
		}
		terraceToForumDao.addVelvoniaKey(bean);
		// The empty string tells the caller that the key was stored.
		return "";
	}

	@Override
	public List<AccountRecharge> getReachrgeList(long user_id, long lastId, long limit) {
		return terraceToForumDao.getReachrgeList(user_id, lastId, limit);
	}
	
	@Override
	public List<AccountCash> getAccountCashList(long user_id, long lastId, long limit) {
		return terraceToForumDao.getAccountCashList(user_id, lastId, limit);
	}

	@Override
	public List<TybArticle> getArticleList(String siteid, long lastId, long limit) {
		return terraceToForumDao.getArticleList(siteid, lastId, limit);
	}

	@Override
	public List<TybTender> getInvestTendedListByUserid(long user_id, long lastId, long limit) {
		return terraceToForumDao.getInvestTendedListByUserid(user_id, lastId, limit);
	}

	@Override
	public List<DetailCollection> getCollectionList(long user_id, long lastId, long limit) {
		return terraceToForumDao.getCollectionList(user_id, lastId, limit);
	}

	@Override
	public void delete(long user_id) {
		terraceToForumDao.delete(user_id);
	}

	
}
