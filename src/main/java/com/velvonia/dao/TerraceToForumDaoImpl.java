/*
 * Stores, finds and deletes each user's platform key by user id, and pages through a user's
 * account log, recharges, withdrawals, tenders and collections, and through a site's articles.
 * Every list query ends with PAGE, so its last two bound arguments are always lastId and then
 * limit. A caller pages forward by passing the largest id it received as the next lastId. Rows are
 * mapped either by property name or by the package's own row mappers.
 */
package com.velvonia.dao;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.AccountCash;
import com.rd.domain.AccountRecharge;
import com.rd.model.DetailCollection;
import com.rd.model.account.AccountLogModel;
import com.velvonia.mapper.TybArticleMapper;
import com.velvonia.mapper.TybTenderMapper;
import com.velvonia.mapper.VelvoniaMapper;
import com.velvonia.model.TybArticle;
import com.velvonia.model.TybTender;
import com.velvonia.model.Velvonia;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.BeanPropertyRowMapper;

/**
 * Every list holds the rows whose id is above lastId, at most limit of them, in the order of id.
 */
public class TerraceToForumDaoImpl extends BaseDaoImpl implements TerraceToForumDao {

	private static Logger logger = Logger.getLogger(TerraceToForumDaoImpl.class);
	/**
	 * Relies on each query aliasing its main table as p1 and on being appended last, so its two
	 * placeholders take the final two arguments. With lastId 3 and limit 2, the two lowest ids
	 * above 3 come back.
	 */
	private static final String PAGE = " and p1.id>? order by p1.id limit ?";

	@Override
	public Velvonia getVelvoniaKeyById(long userId) {
		List<Velvonia> list = getJdbcTemplate().query(
				"select user_id, user_key, add_time from dw_velvonia_key where user_id=?",
				new VelvoniaMapper(), userId);
		// No row gives null; if the user id matches several rows, only the first one the database
		// returns is kept.
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public void addVelvoniaKey(Velvonia bean) {
		getJdbcTemplate().update("insert into dw_velvonia_key (user_id, user_key, add_time) values (?,?,?)",
				bean.getUser_id(), bean.getUser_key(), bean.getAdd_time());
	}

	@Override
	public void delete(long userId) {
		getJdbcTemplate().update("delete from dw_velvonia_key where user_id=?", userId);
	}

	@Override
	public List<AccountLogModel> getAccountLogList(long user_id, long lastId, long limit) {
		// The first placeholder binds the literal account_type to choose the linkage type. Both
		// joins are left joins, so a log row whose type has no linkage entry is still returned,
		// with a null typename.
		String sql = "select p1.*, lk.name as typename from dw_account_log p1"
				+ " left join dw_linkage_type lt on lt.nid=?"
				+ " left join dw_linkage lk on lk.type_id=lt.id and lk.value=p1.type where p1.user_id=?" + PAGE;
		logger.debug("SQL:" + sql);
		return getJdbcTemplate().query(sql, new BeanPropertyRowMapper<AccountLogModel>(AccountLogModel.class),
				"account_type", user_id, lastId, limit);
	}

	@Override
	public List<AccountRecharge> getReachrgeList(long user_id, long lastId, long limit) {
		return getJdbcTemplate().query("select p1.* from dw_account_recharge p1 where p1.user_id=?" + PAGE,
				new BeanPropertyRowMapper<AccountRecharge>(AccountRecharge.class), user_id, lastId, limit);
	}

	@Override
	public List<AccountCash> getAccountCashList(long user_id, long lastId, long limit) {
		// bank is selected a second time under the name bankname, so the property-name mapper can
		// also fill a field of that name.
		return getJdbcTemplate().query("select p1.*, p1.bank as bankname from dw_account_cash p1 where p1.user_id=?"
				+ PAGE, new BeanPropertyRowMapper<AccountCash>(AccountCash.class), user_id, lastId, limit);
	}

	@Override
	public List<TybTender> getInvestTendedListByUserid(long user_id, long lastId, long limit) {
		return getJdbcTemplate().query("select p1.*, p2.name as borrow_name from dw_borrow_tender p1"
				+ " left join dw_borrow p2 on p2.id=p1.borrow_id where p1.user_id=?" + PAGE,
				new TybTenderMapper(), user_id, lastId, limit);
	}

	@Override
	public List<TybArticle> getArticleList(String siteid, long lastId, long limit) {
		return getJdbcTemplate().query("select p1.* from dw_article p1 where p1.site_id=?" + PAGE,
				new TybArticleMapper(), siteid, lastId, limit);
	}

	@Override
	public List<DetailCollection> getCollectionList(long user_id, long lastId, long limit) {
		// Collection rows hold no user id, so ownership comes from the tender each one belongs to.
		// The inner join drops collections that have no tender, and p1.id is the collection's id.
		return getJdbcTemplate().query("select p1.* from dw_borrow_collection p1"
				+ " join dw_borrow_tender p2 on p2.id=p1.tender_id where p2.user_id=?" + PAGE,
				new BeanPropertyRowMapper<DetailCollection>(DetailCollection.class), user_id, lastId, limit);
	}
}
