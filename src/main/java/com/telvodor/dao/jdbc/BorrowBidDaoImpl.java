/*
 * Builds SQL text for borrow listings and repayment schedules, runs it through the inherited
 * JdbcTemplate and maps rows to BorrowBid. The listing queries share one shape: selectItem gives
 * the columns, sqlJoin or repaySqlJoin gives the joins ending in where 1=1, then a condition
 * fragment follows that ends in group by p1.id. Placeholder values are gathered separately from
 * the text, so the order of each "?" must match the order of the argument array. The user count
 * and the two flow repayment queries are standalone statements.
 */
package com.telvodor.dao.jdbc;

import com.rd.context.Global;
import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.User;
import com.rd.model.SearchParam;
import com.rd.model.borrow.BorrowModel;
import com.rd.util.DateUtils;
import com.rd.util.StringUtils;
import com.telvodor.dao.BorrowBidDao;
import com.telvodor.mapper.BorrowBidMapper;
import com.telvodor.mapper.BorrowRepayMapper;
import com.telvodor.model.BorrowBid;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;

public class BorrowBidDaoImpl extends BaseDaoImpl
  implements BorrowBidDao
{
  private static Logger logger = Logger.getLogger(BorrowBidDaoImpl.class);

  /**
   * Status 1 takes its status and search fragments ready-made from the model, and status 12 builds
   * its own through getStatusSql; any other status gets only the type fragment.
   */
  public List<BorrowBid> getNowBidInfo(BorrowModel model)
  {
    String selectItem = selectItem();
    String joinStr = sqlJoin();
    String connectSql = apiconnectSql(model);
    String sql = selectItem + joinStr + connectSql;
    logger.debug("sql:" + sql);
    // The arguments come from apiconnectArgs, which must yield one value per "?" that
    // apiconnectSql placed.
    return getJdbcTemplate().query(sql, apiconnectArgs(model), new BorrowBidMapper());
  }

  public List<BorrowBid> getTodayBorrows(BorrowModel model)
  {
    String selectItem = selectItem();
    String joinStr = sqlJoin();
    String connectSql = apiconnectSql(model);
    String sql = selectItem + joinStr + connectSql;
    logger.debug("sql:" + sql);
    return getJdbcTemplate().query(sql, apiconnectArgs(model), new BorrowBidMapper());
  }

  /**
   * For status 12 it adds succtime1 and then succtime2 under the same blank checks that
   * getVerifySearchParamSql uses, so both sides agree on count and order; for any other status the
   * array is empty.
   */
  private Object[] apiconnectArgs(BorrowModel model)
  {
    List<Object> args = new ArrayList<Object>();
    if (model.getStatus() == 12) {
      SearchParam param = model.getParam();
      if (!StringUtils.isBlank(param.getSucctime1())) {
        args.add(param.getSucctime1());
      }
      if (!StringUtils.isBlank(param.getSucctime2())) {
        args.add(param.getSucctime2());
      }
    }
    return args.toArray();
  }

  /**
   * Always binds dotime1 and dotime2, so the model must carry both; a status outside 0 to 4 makes
   * selectStatusSql throw before any query runs.
   */
  public List<BorrowBid> getBorrowsByDate(BorrowModel model)
  {
    String selectItem = selectItem();
    String joinStr = sqlJoin();
    String typeSql = model.getTypeSql();
    SearchParam param = model.getParam();
    int status = model.getStatus();
    String statusSql = selectStatusSql(status);
    StringBuffer sb = new StringBuffer(typeSql);
    sb.append(statusSql);
    String dotime1 = param.getDotime1();
    String dotime2 = param.getDotime2();
    // Both bounds are strict: with dotime1 100 and dotime2 200, a verify_time of 100 or 200 is
    // excluded.
    sb.append(" and p1.verify_time>?");
    sb.append(" and p1.verify_time<?");
    sb.append(" ");
    sb.append("group by p1.id");
    String connectSql = sb.toString();
    sb = new StringBuffer();
    sb.append(selectItem);
    sb.append(joinStr);
    sb.append(connectSql);
    String sql = sb.toString();
    logger.debug("sql:" + sql);
    return getJdbcTemplate().query(sql, new Object[] { dotime1, dotime2 }, new BorrowBidMapper());
  }

  /**
   * Status 0 adds no condition, and any status above 4 or below 0 throws a RuntimeException that
   * names the status.
   */
  private String selectStatusSql(int status)
  {
    String statusSql = " ";
    switch (status) {
    case 0:
      statusSql = " ";
      break;
    case 1:
      // link.value is a count of days, converted to seconds and added to addtime, then compared
      // with the current time string embedded in the text: with a value of 7 and an addtime of
      // 1000, the bound is 605800.
      statusSql = " and  (p1.status=1 and ((p1.account>p1.account_yes+0 and link.value*24*60*60+p1.addtime>" + DateUtils.getNowTimeStr() + ") or (p1.is_flow=1 and p1.account>p1.account_yes+0) ))";

      break;
    case 2:
      statusSql = " and (p1.status=0 or (p1.status=1 and (p1.account_yes+0)=(p1.account+0)))";
      break;
    case 3:
      // Takes the other side of the same deadline test as status 1, using < instead of >, so an
      // open borrow that is not flow falls in only one of the two sets.
      statusSql = " and (p1.status=2 or p1.status=59 or (p1.status=1 and p1.is_flow<>1 and p1.account>p1.account_yes+0 and link.value*24*60*60+p1.addtime<" + DateUtils.getNowTimeStr() + "))";

      break;
    case 4:
      statusSql = " and ((p1.status in (3,6,7,8) and p1.is_flow!=1) or (p1.status in(1,3,6,7,8) and p1.is_flow=1))";

      break;
    default:
      throw new RuntimeException("不正确的状态:" + status);
    }

    return statusSql;
  }

  /**
   * The tender join yields one row per tender, which is why every query built on it ends in group
   * by p1.id and selectItem sums t10.account.
   */
  private String sqlJoin()
  {
    StringBuffer sb = new StringBuffer();
    // The trailing where 1=1 lets every later fragment start with " and".
    String joinStr = sb.append(" from").append(" dw_borrow as p1 left join dw_user as p2 on p1.user_id=p2.user_id left join dw_user_cache as uca on uca.user_id=p1.user_id").append(" left join dw_user as u on u.user_id=uca.kefu_userid left join dw_credit as p3 on p1.user_id=p3.user_id").append(" left join dw_credit_rank as p4 on p3.value<=p4.point2  and p3.value>=p4.point1 left join dw_userinfo as p5 on p1.user_id=p5.user_id").append(" left join dw_daizi as p6 on p1.id=p6.borrow_id left join dw_linkage p7 on p1.use=p7.id and p7.type_id=19").append(" left join dw_area p8 on p2.province=p8.id left join dw_linkage link on link.id=p1.valid_time").append(" left join dw_linkage_type link_type on link.type_id = link_type.id").append(" left join dw_area as p9 on p9.id=p2.city ").append("left join dw_borrow_tender t10 on t10.borrow_id = p1.id").append(" where 1=1").toString();

    return joinStr;
  }

  /**
   * The type fragment from the model comes first and must itself start with " and" or be blank,
   * since it directly follows where 1=1.
   */
  private String apiconnectSql(BorrowModel model)
  {
    String typeSql = model.getTypeSql();
    String statusSql = "";
    String searchSql = "";
    if (model.getStatus() == 1) {
      statusSql = model.getStatusSql();
      searchSql = model.getSearchParamSql();
    } else if (model.getStatus() == 12) {
      statusSql = getStatusSql(model);
    }
    return typeSql + statusSql + searchSql + " group by p1.id";
  }

  /**
   * Only status 12 is handled; apiconnectSql calls this only for that status, so the throwing
   * branch is not reached from there.
   */
  private String getStatusSql(BorrowModel model) {
    String statusSql = " ";
    StringBuffer sb = new StringBuffer();
    String flowtimesql = getVerifySearchParamSql(model.getParam());
    switch (model.getStatus()) {
    case 12:
      // The verify time bounds are appended after the closing parenthesis, so they narrow both
      // branches of the or.
      statusSql = sb.append(" and ((p1.status in (3,6,7,8) and p1.is_flow!=1)").append(" or (p1.status in(1,3,6,7,8) and p1.is_flow=1))").append(flowtimesql).toString();

      break;
    default:
      throw new RuntimeException("不正确的状态:" + model.getStatus());
    }
    return statusSql;
  }

  /**
   * Adds a strict lower and/or upper bound only for each succtime value that is not blank; with
   * only succtime2 set, the text holds one "?" bound to that value.
   */
  private String getVerifySearchParamSql(SearchParam param) {
    StringBuffer sb = new StringBuffer();
    String succtimeStr1 = param.getSucctime1();
    String succtimeStr2 = param.getSucctime2();

    if (!StringUtils.isBlank(succtimeStr1)) {
      sb.append(" and p1.verify_time>?");
    }
    if (!StringUtils.isBlank(succtimeStr2)) {
      sb.append(" and p1.verify_time<?");
    }
    return sb.toString();
  }

  /**
   * The columns include SUM(t10.account), which is valid only because every caller groups by
   * p1.id.
   */
  private String selectItem() {
    StringBuffer sb = new StringBuffer();
    sb.append("select p1.id as borrowid, p1.user_id,p1.name as name,p1.account as account").append(",p1.account_yes/p1.account  as schedule,p1.apr as apr").append(",p1.isday,p1.time_limit_day as timelimitday,p1.time_limit as timelimit").append(",p1.award,p1.part_account as partaccount,p1.funds as funds,p1.is_mb as is_mb").append(",p1.use as usedDesc");

    // Only when the webid setting is jsy does the list include p1.is_pledge.
    if (StringUtils.isNull(Global.getValue("webid")).equals("jsy")) {
      sb.append(",p1.is_fast,p1. is_jin, p1.is_xin,p1.is_flow,p1.is_xin,p1.is_project,p1.is_pledge,p1.is_charity,p1.is_art,p1.is_vouch,p1.style");
    }
    else
      sb.append(",p1.is_fast,p1. is_jin, p1.is_xin,p1.is_flow,p1.is_xin,p1.is_project,p1.is_charity,p1.is_art,p1.is_vouch,p1.style");

    // schedule, computed above as account_yes divided by account, and sumTender are derived rather
    // than stored.
    sb.append(",p1.flow_count,p1.flow_money,p1.account_yes").append(",p1.addtime,p1.verify_time,p1.full_verifytime as full_verifytime,p1.status,p1.pwd").append(",p8.name as province,p9.name as city").append(",p2.username as owner").append(",p3.value as creditjifen,p4.pic as creditpic,link.value as limitValue,p1.tender_times,SUM(t10.account) as sumTender");

    return sb.toString();
  }

  /**
   * Unlike the listing queries, both bounds here are inclusive, so a repayment_time equal to
   * dotime1 or dotime2 is returned.
   */
  public List<BorrowBid> getRepayNflowByDate(BorrowModel bean)
  {
    StringBuilder sb = new StringBuilder();
    String sql = sb.append("select p1.status,p1.borrow_id as borrowid, p1.repayment_time,p1.repayment_account, p2.name as name ").append("from dw_borrow_repayment as p1, dw_borrow as p2").append(" where p1.borrow_id = p2.id and  p2.status in(3,6,7,8) ").append(" and p1.repayment_time>=?").append(" and p1.repayment_time<=?").toString();
    logger.debug(sql);
    // BorrowRepayMapper reads the aliased column names, which getRepayYflowByDate reproduces from
    // differently named columns.
    return getJdbcTemplate().query(sql, new Object[] { bean.getParam().getDotime1(), bean.getParam().getDotime2() }, new BorrowRepayMapper());
  }

  public List<BorrowBid> getRepayYflowByDate(BorrowModel bean)
  {
    StringBuilder sb = new StringBuilder();
    // The collection table is reached through its tender and then the borrow, and only borrows
    // with is_flow 1 are kept; bounds are inclusive.
    String sql = sb.append("select p1.repay_time as repayment_time,p1.status,p1.repay_account as repayment_account, p3.id as borrowid,p3.name as name ").append("from dw_borrow_collection as p1 left join dw_borrow_tender as p2 on p1.tender_id = p2.id ").append("left join dw_borrow as p3 on p3.id = p2.borrow_id ").append(" where  p3.is_flow = 1").append(" and p1.repay_time>=?").append(" and p1.repay_time<=?").toString();
    logger.debug(sql);
    return getJdbcTemplate().query(sql, new Object[] { bean.getParam().getDotime1(), bean.getParam().getDotime2() }, new BorrowRepayMapper());
  }

  /**
   * Any DataAccessException is logged and swallowed, so a failed query returns 0, just as no match
   * does.
   */
  public int countUserInfoByRealInfo(User user)
  {
    String sql = "select count(*) from dw_user where realname=? and card_id=? and username=?";
    logger.debug("SQL:" + sql);
    int count = 0;
    try {
      count = getJdbcTemplate().queryForInt(sql, new Object[] { user.getRealname(), user.getCard_id(), user.getUsername() });
    }
    catch (DataAccessException e) {
      logger.debug("getUserByUsername() " + e.getMessage());
    }
    return count;
  }

  /**
   * Filters on p10.repayment_time, which exists only in the join chosen by flag N; bounds are
   * strict, unlike getRepayNflowByDate.
   */
  public List<BorrowBid> getRepayByDateNFlow(BorrowModel model)
  {
    String selectItem = selectItem();
    String joinStr = repaySqlJoin("N");
    String paramTime = "?";
    String typeSql = model.getTypeSql();
    StringBuffer sb = new StringBuffer(typeSql);
    sb.append(" and p10.repayment_time>" + paramTime).append(" and p10.repayment_time<" + paramTime).append(" group by p1.id");
    String sql = selectItem + joinStr + sb.toString();
    logger.debug("sql:" + sql);
    return getJdbcTemplate().query(sql, new Object[] { model.getParam().getDotime1(), model.getParam().getDotime2() }, new BorrowBidMapper());
  }

  /**
   * Filters on p10.repay_time from the collection join that repaySqlJoin adds for any flag other
   * than N.
   */
  public List<BorrowBid> getRepayByDateYFlow(BorrowModel model)
  {
    String selectItem = selectItem();
    String joinStr = repaySqlJoin("Y");
    String paramTime = "?";
    String typeSql = model.getTypeSql();
    StringBuffer sb = new StringBuffer(typeSql);
    sb.append(" and p10.repay_time>" + paramTime).append(" and p10.repay_time<" + paramTime).append(" group by p1.id");
    String sql = selectItem + joinStr + sb.toString();
    logger.debug("sql:" + sql);
    return getJdbcTemplate().query(sql, new Object[] { model.getParam().getDotime1(), model.getParam().getDotime2() }, new BorrowBidMapper());
  }

  /**
   * Repeats the joins of sqlJoin, then adds p10 as the repayment table keyed by borrow, or else
   * the collection table keyed by tender, before where 1=1.
   */
  private String repaySqlJoin(String flag) {
    StringBuffer sb = new StringBuffer();
    sb.append(" from").append(" dw_borrow as p1 left join dw_user as p2 on p1.user_id=p2.user_id left join dw_user_cache as uca on uca.user_id=p1.user_id").append(" left join dw_user as u on u.user_id=uca.kefu_userid left join dw_credit as p3 on p1.user_id=p3.user_id").append(" left join dw_credit_rank as p4 on p3.value<=p4.point2  and p3.value>=p4.point1 left join dw_userinfo as p5 on p1.user_id=p5.user_id").append(" left join dw_daizi as p6 on p1.id=p6.borrow_id left join dw_linkage p7 on p1.use=p7.id and p7.type_id=19").append(" left join dw_area p8 on p2.province=p8.id left join dw_linkage link on link.id=p1.valid_time").append(" left join dw_linkage_type link_type on link.type_id = link_type.id").append(" left join dw_area as p9 on p9.id=p2.city ").append("left join dw_borrow_tender t10 on t10.borrow_id = p1.id ");
    // Any flag other than N, including null, selects the collection join.
    if ("N".equals(flag)) {
      sb.append("left join dw_borrow_repayment as p10 on p10.borrow_id = p1.id");
    }
    else {
      sb.append("left join dw_borrow_collection as p10 on p10.tender_id = t10.id");
    }
    sb.append(" where 1=1");

    return sb.toString();
  }
}
