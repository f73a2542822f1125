package com.velvonia.dao;

import com.rd.domain.AccountCash;
import com.rd.domain.AccountRecharge;
import com.rd.model.DetailCollection;
import com.rd.model.account.AccountLogModel;
import com.velvonia.model.Velvonia;
import com.velvonia.model.TybArticle;
import com.velvonia.model.TybTender;

import java.util.List;

/**
 * Data access for the per-user key record, the user's money and investment lists, and a site's
 * articles. Every list method takes a lastId and a limit.
 */
public interface TerraceToForumDao {

	/**
	 * Returns null when the user has no key record; the service depends on this to tell whether a
	 * key already exists.
	 */
	public Velvonia getVelvoniaKeyById(long userId);

	public void addVelvoniaKey(Velvonia bean);

	public List<AccountLogModel> getAccountLogList(long user_id, long lastId, long limit);

	/**
	 * 充值记录
	 * @param user_id
	 * @return
	 */
	public List<AccountRecharge> getReachrgeList(long user_id, long lastId, long limit);

	/**
	 * 提现记录
	 * @param user_id
	 * @param lastId
	 * @return
	 */
	public List<AccountCash> getAccountCashList(long user_id, long lastId, long limit);

	/**
	 * 获取用户投资记录
	 * @param user_id
	 * @return
	 */
	public List<TybTender> getInvestTendedListByUserid(long user_id, long lastId, long limit);

	/**
	 * 获取文章
	 * @param user_id
	 * @param lastId
	 * @return
	 */
	public List<TybArticle> getArticleList(String siteid, long lastId, long limit);

	/**
	 * 我的待收
	 * @param user_id
	 * @param lastId
	 * @param limit
	 * @return
	 */
	public List<DetailCollection> getCollectionList(long user_id, long lastId, long limit);

	public void delete(long userId);
}
