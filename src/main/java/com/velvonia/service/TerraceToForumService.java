package com.velvonia.service;

import com.rd.domain.AccountCash;
import com.rd.domain.AccountRecharge;
import com.rd.model.DetailCollection;
import com.rd.model.account.AccountLogModel;
import com.velvonia.model.Velvonia;
import com.velvonia.model.TybArticle;
import com.velvonia.model.TybTender;

import java.util.List;

/**
 * Only getAccountLogList takes lastId and limit as strings. addVelvoniaKey returns an empty
 * string when it stores a key and a message when one already exists.
 */
public interface TerraceToForumService {

	/**
	 * 获取用户key值
	 * @param userId
	 * @return
	 */
	public String getVelvoniaUserKey(long userId);

	/**
	 * 资金记录
	 * @param user_id
	 * @return
	 */
	public List<AccountLogModel> getAccountLogList(long user_id, String lastId, String limit);

	/**
	 * 添加user_key
	 * @param bean
	 */
	public String addVelvoniaKey(Velvonia bean);

	/**
	 * 充值记录
	 * @param user_id
	 * @param lastId
	 * @param limit
	 * @return
	 */
	public List<AccountRecharge> getReachrgeList(long user_id, long lastId, long limit);
	
	
	/**
	 * 提现记录
	 * @param user_id
	 * @param lastId
	 * @param limit
	 * @return
	 */
	public List<AccountCash> getAccountCashList(long user_id, long lastId, long limit);
	
	
	/**
	 * 获取文章
	 * @param siteid:网站编号
	 * @param lastId：文章编号
	 * @return
	 */
	public List<TybArticle> getArticleList(String siteid, long lastId, long limit);
	
	/**
	 * 获取用户投资记录
	 * @param user_id
	 * @param lastId
	 * @param limit
	 * @return
	 */
	public List<TybTender> getInvestTendedListByUserid(long user_id, long lastId, long limit);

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
