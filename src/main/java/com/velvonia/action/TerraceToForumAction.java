/*
 * Links a logged-in user to the velvonia platform, then answers that platform's signed requests
 * for the user's financial records. velvonia() runs in the user's own session. After a captcha
 * check it requests a key through TybBaseProperty and saves it with TerraceToForumService.
 * terraceToForum() is the entry point for the platform. It serves announcements before any user
 * lookup, deletes the stored key on an unauthorized request, and otherwise checks the signature
 * against the stored key before calling one reader per type. Each reader loads rows from a
 * service, maps them to string-keyed maps, writes JSON or a key/value string to the response, and
 * returns null.
 */
package com.velvonia.action;

import com.rd.context.Constant;
import com.rd.context.Global;
import com.rd.domain.AccountCash;
import com.rd.domain.AccountRecharge;
import com.rd.domain.User;
import com.rd.model.DetailCollection;
import com.rd.model.account.AccountLogModel;
import com.rd.service.UserService;
import com.rd.util.JsonUtil;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.velvonia.model.AccountBasic;
import com.velvonia.model.Velvonia;
import com.velvonia.model.TybArticle;
import com.velvonia.model.TybTender;
import com.velvonia.service.AccountBasicService;
import com.velvonia.service.TerraceToForumService;
import com.velvonia.util.TybBaseProperty;
import com.talvimex.common.BaseApiAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This class serves user data to the velvonia platform. Every request except announcements must
 * name an existing user, and each request carries a signature that is checked against the stored
 * user key and this site's pid and key.
 */
public class TerraceToForumAction extends BaseApiAction {
	private static final String Site_id_announce = "22";//服务器数据库中普通公告的 标识
	private static final String access_code = "1";
	private static final String userKeyFlg = "1";//用户已经授权标志
	/**
	 * Separator placed between each name in a keys string and between each value in the matching
	 * values string, so the nth key pairs with the nth value.
	 */
	private static final String combineSign = "%#";

	/**
	 * Injected through the setters below and used without null checks, so each must be set before
	 * a request arrives.
	 */
	private UserService userService;
	private AccountBasicService tybAccountBasicService;
	private TerraceToForumService terraceToForumService;

	private static final Logger logger = Logger
			.getLogger(TerraceToForumAction.class);

	/**
	 * Static finals are read once, when the class is initialized, so later changes to these Global
	 * values are not seen here. pid and pkey go into every signature map; tybURL is used only for
	 * the key request.
	 */
	private final static String pid = Global.getValue("velvonia_pid");
	private final static String pkey = Global.getValue("velvonia_key");
	private final static String tybURL = Global.getValue("velvonia_url");
	public static final int wzd_status_fail_3 = 3; // 失败
	public static final int wzd_status_cancel_4 = 4; // 已撤销

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public void setTybAccountBasicService(
			AccountBasicService tybAccountBasicService) {
		this.tybAccountBasicService = tybAccountBasicService;
	}

	public void setTerraceToForumService(
			TerraceToForumService terraceToForumService) {
		this.terraceToForumService = terraceToForumService;
	}

	/***
	 * 
	 * 投友宝会员信息授权页
	 * 
	 * @return
	 * @throws Exception
	 */
	public String velvonia() throws Exception {
		request.setAttribute("query_type", "velvonia");

		// The session is expected to hold a logged-in user, because getUser_id is called on it
		// directly.
		User user = (User) session.get(Constant.SESSION_USER);

		String userKey = terraceToForumService.getVelvoniaUserKey(user
				.getUser_id());
		// A stored key means the user has already authorized, so any form input is ignored and the
		// page is shown with the flag set.
		if (!StringUtils.isBlank(userKey)) {
			request.setAttribute("userKeyFlg", userKeyFlg);
			return "success";
		}

		String username_forum = request.getParameter("username_forum");
		String valicode = request.getParameter("valicode");
		logger.debug(pid);

		// Without username_forum the request is only a page view and no authorization is
		// attempted.
		if (!StringUtils.isBlank(username_forum)) {
			String msg = "投友宝授权申请成功！";
			// checkPaypwd returns an empty string when the captcha passes, and otherwise returns
			// the message to show.
			String errormsg = checkPaypwd(valicode);
			if (StringUtils.isBlank(errormsg)) {
				String velvoniaKey = TybBaseProperty.getTybKeyJsonString(
						tybURL, username_forum, pid, pkey, user.getUsername());
				// A null key means the platform returned nothing usable, so nothing is stored and
				// the flag stays unset.
				if (velvoniaKey == null) {
					request.setAttribute("errormsg", "投友宝授权申请失败");
				} else {
					// The key row is saved before the flag is set, so a later visit takes the
					// early return above.
					Velvonia bean = new Velvonia();
					bean.setUser_id(user.getUser_id());
					bean.setUser_key(velvoniaKey);
					bean.setAdd_time(TybBaseProperty.getTimeStr());
					// 插入数据库
					terraceToForumService.addVelvoniaKey(bean);
					request.setAttribute("userKeyFlg", userKeyFlg);
					request.setAttribute("sucmsg", msg);
				}
			} else {
				request.setAttribute("errormsg", errormsg);
			}
		}
		return "success";
	}

	/***
	 * 
	 * 数据传输接口
	 * 
	 * @return
	 * @throws Exception
	 */
	public String terraceToForum() throws Exception {

		String type = request.getParameter("type");
		String user_type = request.getParameter("user_type");
		String time = request.getParameter("time");
		String username = request.getParameter("username");
		// Paging defaults: a blank lastid starts from 0 and a blank limit takes 10. Both stay
		// strings here and each reader parses them itself.
		String lastid = StringUtils.isBlank(request.getParameter("lastid")) ? "0"
				: request.getParameter("lastid");
		String limit = StringUtils.isBlank(request.getParameter("limit")) ? "10"
				: request.getParameter("limit");
		String sign = request.getParameter("sign");
		logger.debug("type:" + type);
		logger.debug("user_type:" + user_type);
		logger.debug("time:" + time);
		logger.debug("username:" + username);
		logger.debug("lastid:" + lastid);
		logger.debug("limit:" + limit);
		logger.debug("sign:" + sign);
		logger.debug("==========");

		// 公告接口
		if ("2".equals(user_type) && "announcement".equals(type)) {
			return getAnnouncement(lastid, limit, type, user_type, sign, time);
		}

		User user = userService.getUserByName(username);
		// An unknown user gets error 1 with a message, because every branch below needs a user_id.
		if (null == user) {
			String errormsg = "该用户在此平台不存在";
			logger.info(errormsg);
			String keys = TybBaseProperty.combineStrs("error", combineSign,
					"msg");
			String values = TybBaseProperty.combineStrs("1", combineSign,
					errormsg);
			printData(keys, values);
			return null;
		}
		long user_id = user.getUser_id();

		// Blank when the user never authorized. removeAccess treats that as already removed, while
		// the data branches below refuse it.
		String userKey = terraceToForumService.getVelvoniaUserKey(user_id);

		// 用户解除投友宝授权接口
		if (("unauthorized").equals(type)) {
			return removeAccess(type, user_type, username, sign, userKey,
					user_id, time);
		}

		// A TreeMap gives checkSign the fields in sorted key order, whatever order they are put
		// in. The map holds both the user's stored key and this site's pkey, as skey.
		Map<String, String> map = new TreeMap<String, String>();
		map.put("key", userKey);
		map.put("skey", pkey);
		map.put("pid", pid);
		map.put("username", username);
		map.put("time", time);
		map.put("limit", limit);
		// account requests are checked without lastid; every other type includes it.
		if (!("account").equals(type)) {
			map.put("lastid", lastid);
		}
		map.put("user_type", user_type);
		map.put("type", type);
		String message = TybBaseProperty.checkSign(sign, map);

		// A blank message means the signature matched; a user with no stored key has not authorized
		// and is refused like a failed check. If the check fails, or the type matches no branch
		// below, nothing is written to the response and only a debug line is logged.
		if (StringUtils.isBlank(message) && !StringUtils.isBlank(userKey)) {
			// 账户明细
			if (("account").equals(type)) {
				return getAccount(user_id);
				// 所有资金流水信息
			} else if (("accountlog").equals(type)) {
				return getAccountlog(user_id, lastid, limit);
				// 提现
			} else if (("cash").equals(type)) {
				return getCash(user_id, lastid, limit);
				// 充值
			} else if (("recharge").equals(type)) {
				return getRecharge(user_id, lastid, limit);
				// 投资明细
			} else if (("tender").equals(type)) {
				return getTender(user_id, lastid, limit);
				// 待收明细
			} else if (("collection").equals(type)) {
				return getCollection(user_id, lastid, limit);
			}

		} else {
			logger.debug("投友宝验证失败");
		}

		return null;
	}

	/***
	 * 解除授权接口
	 * 
	 * @param type
	 * @param user_type
	 * @param username
	 * @param sign
	 * @param userKey
	 * @param user_id
	 * @param time
	 * @return
	 * @throws Exception
	 */
	private String removeAccess(String type, String user_type,
			String username, String sign, String userKey, long user_id,
			String time) throws Exception {
		String keys = TybBaseProperty.combineStrs("error", combineSign, "msg");
		String values = "";
		// 用户key不存在
		if (StringUtils.isBlank(userKey)) {
			logger.info("授权key查询结果不存在");
			values = TybBaseProperty.combineStrs("0", combineSign, "成功");
			printData(keys, values);
			return null;
		}

		// Fields checked for unauthorize: the stored key that is about to be removed, pid and
		// skey, plus the request fields except limit and lastid.
		Map<String, String> map = new TreeMap<String, String>();
		map.put("key", userKey);
		map.put("skey", pkey);
		map.put("pid", pid);
		map.put("username", username);
		map.put("user_type", user_type);
		map.put("type", type);
		map.put("time", time);

		if (StringUtils.isBlank(TybBaseProperty.checkSign(sign, map))) {
			try {
				// A failed delete is reported as error 1 with the exception message rather than
				// propagating to the caller.
				terraceToForumService.delete(user_id);
				logger.debug("投友宝授权解除");
				values = TybBaseProperty.combineStrs("0", combineSign, "成功");
			} catch (Exception e) {
				e.printStackTrace();
				logger.info("投友宝授权删除失败：" + e.getMessage());
				values = TybBaseProperty.combineStrs("1", combineSign,
						"投友宝授权删除失败：" + e.getMessage());
			}
		} else {
			values = TybBaseProperty.combineStrs("1", combineSign, "验证信息错误");
		}
		// Every path through this method writes exactly one error/msg pair: 0 on removal or when
		// no key exists, 1 on a bad signature or a failed delete.
		printData(keys, values);
		return null;
	}

	/***
	 * 获取一般公告列表
	 * 
	 * @param lastid
	 * @param limit
	 * @param type
	 * @param user_type
	 * @param sign
	 * @param time
	 * @return
	 * @throws Exception
	 */
	private String getAnnouncement(String lastid, String limit, String type,
			String user_type, String sign, String time) throws Exception {

		// The announcement check uses no user key and no username, only pkey, pid and the request
		// fields.
		Map<String, String> parammap = new TreeMap<String, String>();
		// 数据验证
		parammap.put("skey", pkey);
		parammap.put("pid", pid);
		parammap.put("limit", limit);
		parammap.put("time", time);
		parammap.put("lastid", lastid);
		parammap.put("user_type", user_type);
		parammap.put("type", type);
		String message = TybBaseProperty.checkSign(sign, parammap);

		// On a failed check nothing is written to the response and only a debug line is logged.
		if (!StringUtils.isBlank(message)) {
			logger.debug("公告验证失败");
			return null;
		}
		// jsy 站点的公告使用 site_id 122
		String notice_siteId = Site_id_announce;
		if (Global.getValue("webid").equals("jsy")) {
			notice_siteId = "122";
		}

		// lastid and limit are parsed to longs with NumberUtils.getLong before the service call.
		List<TybArticle> announcementList = terraceToForumService
				.getArticleList(notice_siteId, NumberUtils.getLong(lastid),
						NumberUtils.getLong(limit));
		// json实体类
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		// Text fields go through nullToBlank, while ids, status, order, hits, user_id and addtime
		// are copied as stored.
		for (TybArticle article : announcementList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", article.getId());
			map.put("site_id", article.getSite_id());
			map.put("name", TybBaseProperty.nullToBlank(article.getName()));
			map.put("littitle",
					TybBaseProperty.nullToBlank(article.getLittitle()));
			map.put("status", article.getStatus());
			map.put("litpic", TybBaseProperty.nullToBlank(article.getLitpic()));
			map.put("flag", TybBaseProperty.nullToBlank(article.getFlag()));
			map.put("source", TybBaseProperty.nullToBlank(article.getSource()));
			map.put("publish",
					TybBaseProperty.nullToBlank(article.getPublish()));
			map.put("is_jump",
					TybBaseProperty.nullToBlank(article.getIs_jump()));
			map.put("author", TybBaseProperty.nullToBlank(article.getAuthor()));
			map.put("jumpurl",
					TybBaseProperty.nullToBlank(article.getJumpurl()));
			map.put("summary",
					TybBaseProperty.nullToBlank(article.getSummary()));
			map.put("province",
					TybBaseProperty.nullToBlank(article.getProvince()));
			map.put("city", TybBaseProperty.nullToBlank(article.getCity()));
			map.put("area", TybBaseProperty.nullToBlank(article.getArea()));
			// The content first goes through modifyImgSrc, and the result then goes through
			// nullToBlank.
			map.put("content",
					TybBaseProperty.nullToBlank(modifyImgSrc(article
							.getContent())));
			map.put("order", article.getOrder());
			map.put("hits", article.getHits());
			map.put("comment",
					TybBaseProperty.nullToBlank(article.getComment()));
			map.put("is_comment",
					TybBaseProperty.nullToBlank(article.getIs_comment()));
			map.put("user_id", article.getUser_id());
			map.put("addtime", article.getAddtime());
			map.put("addip", TybBaseProperty.nullToBlank(article.getAddip()));

			jsonList.add(map);

		}
		// Announcements are always written as a list, whatever limit is.
		printJson(jsonList);

		return null;
	}

	/***
	 * 
	 * 待收明细
	 * 
	 * @param user_id
	 * @param lastid
	 * @param limit
	 * @return
	 * @throws Exception
	 */
	private String getCollection(long user_id, String lastid, String limit)
			throws Exception {
		// Rows are fetched by user, lastid and limit; the service decides the order and which rows
		// come after lastid.
		List<DetailCollection> list = terraceToForumService
				.getCollectionList(user_id, NumberUtils.getLong(lastid),
						NumberUtils.getLong(limit));

		// json实体类
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for (DetailCollection collection : list) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", collection.getId());
			map.put("site_id", collection.getSite_id());
			map.put("status", collection.getStatus());
			map.put("order", collection.getOrder());
			map.put("tender_id", collection.getTender_id());
			// Blank repayment times are sent as the string 0 rather than as an empty value.
			map.put("repay_time",
					StringUtils.isBlank(collection.getRepay_time()) ? "0"
							: collection.getRepay_time());
			map.put("repay_yestime",
					StringUtils.isBlank(collection.getRepay_yestime()) ? "0"
							: collection.getRepay_yestime());
			// Each amount is parsed with NumberUtils.getDouble and then formatted by
			// formatDouble2; late_days and the ids are copied unchanged.
			map.put("repay_account", TybBaseProperty
					.formatDouble2(NumberUtils.getDouble(collection
							.getRepay_account())));
			map.put("repay_yesaccount", TybBaseProperty
					.formatDouble2(NumberUtils.getDouble(collection
							.getRepay_yesaccount())));
			map.put("interest", TybBaseProperty
					.formatDouble2(NumberUtils.getDouble(collection
							.getInterest())));
			map.put("capital", TybBaseProperty
					.formatDouble2(NumberUtils.getDouble(collection
							.getCapital())));
			map.put("late_days", collection.getLate_days());
			map.put("late_interest", TybBaseProperty
					.formatDouble2(NumberUtils.getDouble(collection
							.getLate_interest())));
			map.put("addtime", collection.getAddtime());
			map.put("addip", TybBaseProperty.nullToBlank(collection.getAddip()));
			jsonList.add(map);
		}
		// limit为1时 返回单个对象
		if ("1".equals(limit) && !jsonList.isEmpty()) {
			// The test is on the string, so only a literal 1 gives a bare object, written through
			// JsonUtil. An empty result with limit 1 still goes to printJson as an empty list.
			Map<String, Object> map = jsonList.get(0);
			JsonUtil.printJson(JsonUtil.toJson(map));
		} else {
			printJson(jsonList);
		}

		return null;
	}

	/***
	 * 
	 * 投资明细
	 * 
	 * @param user_id
	 * @param lastid
	 * @param limit
	 * @return
	 * @throws Exception
	 */
	private String getTender(long user_id, String lastid, String limit)
			throws Exception {
		// Only some amounts are formatted. money and repayment_yesaccount go out raw, and
		// wait_account is passed as stored with blank replaced by 0.
		List<TybTender> list = terraceToForumService.getInvestTendedListByUserid(user_id, NumberUtils.getLong(lastid),
				NumberUtils.getLong(limit));
		// json实体类
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for (TybTender tender : list) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", tender.getId());
			map.put("site_id", tender.getSite_id());
			map.put("user_id", tender.getUser_id());
			map.put("status", tender.getStatus());
			map.put("borrow_id", tender.getBorrow_id());
			map.put("borrow_name", tender.getBorrow_name());
			map.put("money", tender.getMoney());
			map.put("account", TybBaseProperty.formatDouble2(NumberUtils
					.getDouble(tender.getAccount())));
			map.put("repayment_account", TybBaseProperty.formatDouble2(NumberUtils
					.getDouble(tender.getRepayment_account())));
			map.put("interest", TybBaseProperty.formatDouble2(NumberUtils.getDouble(tender
					.getInterest())));
			map.put("repayment_yesaccount", tender.getRepayment_yesaccount());
			map.put("wait_account",
					StringUtils.isBlank(tender.getWait_account()) ? "0" : tender
							.getWait_account());
			map.put("wait_interest", TybBaseProperty.formatDouble2(NumberUtils
					.getDouble(tender.getWait_interest())));
			map.put("repayment_yesinterest", TybBaseProperty.formatDouble2(NumberUtils
					.getDouble(tender.getRepayment_yesinterest())));
			map.put("addtime", tender.getAddtime());
			map.put("addip", TybBaseProperty.nullToBlank(tender.getAddip()));
			jsonList.add(map);
		}
		// limit为1时 返回单个对象
		if ("1".equals(limit) && !jsonList.isEmpty()) {
			Map<String, Object> map = jsonList.get(0);
			JsonUtil.printJson(JsonUtil.toJson(map));
		} else {
			printJson(jsonList);
		}
		return null;
	}

	/***
	 * 提现信息
	 * 
	 * @param user_id
	 * @param lastid
	 * @param limit
	 * @return
	 * @throws Exception
	 */
	private String getCash(long user_id, String lastid, String limit)
			throws Exception {
		// total, credited, fee and verify_userid go out as stored, and the text fields go through
		// nullToBlank.
		List<AccountCash> cashList = terraceToForumService
				.getAccountCashList(user_id, NumberUtils.getLong(lastid),
						NumberUtils.getLong(limit));
		// json实体类
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for (AccountCash cash : cashList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", cash.getId());
			map.put("user_id", cash.getUser_id());
			map.put("status", cash.getStatus());
			map.put("account", TybBaseProperty.nullToBlank(cash.getAccount()));
			map.put("bank", TybBaseProperty.nullToBlank(cash.getBankname()));
			map.put("branch", TybBaseProperty.nullToBlank(cash.getBranch()));
			map.put("total", cash.getTotal());
			map.put("credited", cash.getCredited());
			map.put("fee", cash.getFee());
			map.put("verify_userid", cash.getVerify_userid());
			map.put("verify_time",
					TybBaseProperty.nullToBlank(cash.getVerify_time()));
			map.put("verify_remark",
					TybBaseProperty.nullToBlank(cash.getVerify_remark()));
			map.put("addtime", TybBaseProperty.nullToBlank(cash.getAddtime()));
			map.put("addip", TybBaseProperty.nullToBlank(cash.getAddip()));
			// hongbao is formatted with NumberUtils.format2, not with TybBaseProperty like the
			// other amounts.
			map.put("hongbao", NumberUtils.format2(cash.getHongbao()));
			jsonList.add(map);
		}
		// limit为1时 返回单个对象
		if ("1".equals(limit) && !jsonList.isEmpty()) {
			Map<String, Object> map = jsonList.get(0);
			JsonUtil.printJson(JsonUtil.toJson(map));
		} else {
			printJson(jsonList);
		}
		return null;
	}

	/***
	 * 充值信息
	 * 
	 * @param user_id
	 * @param lastid
	 * @param limit
	 * @return
	 * @throws Exception
	 */
	private String getRecharge(long user_id, String lastid, String limit)
			throws Exception {

		// Read once per request and used only in the bonus calculation below.
		String hongbao_apr = Global.getValue("hongbao_apr");
		List<AccountRecharge> list = terraceToForumService
				.getReachrgeList(user_id, NumberUtils.getLong(lastid),
						NumberUtils.getLong(limit));
		// json实体类
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for (AccountRecharge recharge : list) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", recharge.getId());
			map.put("trade_no", recharge.getTrade_no());
			map.put("user_id", recharge.getUser_id());
			// A stored status of 2 is reported as -1, and every other status passes through
			// unchanged.
			map.put("status", recharge.getStatus() == 2 ? -1 : recharge.getStatus());
			map.put("money", TybBaseProperty.formatDouble2(recharge.getMoney()));
			map.put("payment", recharge.getPayment());
			map.put("type", recharge.getType());
			map.put("remark", TybBaseProperty.nullToBlank(recharge.getRemark()));
			map.put("fee", recharge.getFee());
			map.put("verify_userid", recharge.getVerify_userid());
			map.put("verify_time",
					TybBaseProperty.nullToBlank(recharge.getVerify_time()));
			map.put("verify_remark",
					TybBaseProperty.nullToBlank(recharge.getVerify_remark()));
			map.put("addtime", recharge.getAddtime());
			map.put("addip", TybBaseProperty.nullToBlank(recharge.getAddip()));
			// The bonus stays 0 unless webid is wzdai, the recharge type parses to 2, and payment
			// is not 50. Example: money 1000 with hongbao_apr 0.01 gives 1000 × 0.01 = 10, passed
			// through format2.
			double hongbao_add = 0;
			if (Global.getWebid().equals("wzdai")
					&& 2 == NumberUtils.getInt(recharge.getType())
					&& !"50".equals(recharge.getPayment())) {
				hongbao_add = NumberUtils.format2(recharge.getMoney()
						* NumberUtils.getDouble(hongbao_apr));// 红包奖励
			}
			map.put("hongbao", NumberUtils.format2(hongbao_add));
			// reward is always an empty string in this output.
			map.put("reward", "");
			jsonList.add(map);
		}
		// limit为1时 返回单个对象
		if ("1".equals(limit) && !jsonList.isEmpty()) {
			Map<String, Object> map = jsonList.get(0);
			JsonUtil.printJson(JsonUtil.toJson(map));
		} else {
			printJson(jsonList);
		}
		return null;
	}

	/**
	 * 所有资金流水信息
	 * 
	 * @param user_id
	 * @param lastid
	 * @param limit
	 * @throws Exception
	 */
	private String getAccountlog(long user_id, String lastid, String limit)
			throws Exception {
		// Unlike the other readers, lastid and limit go to the service as strings, and the result
		// is always printed as a list, even when limit is 1.
		List<AccountLogModel> resultList = terraceToForumService
				.getAccountLogList(user_id, lastid, limit);
		// json实体类
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for (AccountLogModel accountLog : resultList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("id", accountLog.getId());
			map.put("user_id", user_id);
			// Log types are renamed before sending. recharge_success becomes recharge, a plain
			// recharge becomes recharge_false, four fee types become fee, cash_success becomes
			// case, and three award types become reward. Any other type, or null, is sent
			// unchanged.
			String type = accountLog.getType();
			if (type != null) {
				if ("recharge_success".equals(type)) {
					type = "recharge";
				} else if ("recharge".equals(type)) {
					type = "recharge_false";
				} else if ("borrow_fee".equals(type)
						|| "recharge_fee".equals(type)
						|| "transaction_fee".equals(type)
						|| "manage_fee".equals(type)) { // 各类手续费对应type类型均为 "fee"
					type = "fee";
				} else if ("cash_success".equals(type)) {
					type = "case";
				} else if ("award_add".equals(type)
						|| "huikuan_award".equals(type)
						|| "offrecharge_awar".equals(type)) { // 对应 type 类型均为
															// "reward"(奖励)
					type = "reward";
				}
			}
			map.put("type", type);
			// A missing type name is replaced by a fixed error text instead of being sent blank.
			map.put("type_name",
					(StringUtils.isEmpty(accountLog.getTypename()) ? "错误类型！" : accountLog
							.getTypename()));
			// Balances here use formatFloordDouble2, where the other readers use formatDouble2.
			map.put("total", TybBaseProperty.formatFloordDouble2(accountLog.getTotal()));
			map.put("money", TybBaseProperty.formatFloordDouble2(accountLog.getMoney()));
			map.put("use_money", TybBaseProperty.formatFloordDouble2(accountLog.getUse_money()));
			map.put("no_use_money", TybBaseProperty.formatFloordDouble2(accountLog.getNo_use_money()));
			map.put("collection", TybBaseProperty.formatFloordDouble2(accountLog.getCollection()));
			map.put("to_user", accountLog.getTo_user());
			map.put("remark", TybBaseProperty.nullToBlank(accountLog.getRemark()));
			map.put("addtime", accountLog.getAddtime());
			map.put("addip", TybBaseProperty.nullToBlank(accountLog.getAddip()));
			jsonList.add(map);
		}
		printJson(jsonList);

		return null;
	}

	/***
	 * 获取账户信息
	 * 
	 * @param userId
	 *            用户id
	 * @throws Exception
	 */
	private String getAccount(long userId) throws Exception {

		// The service takes the user id as a string. When no account row exists nothing is
		// written, so the platform receives an empty response.
		AccountBasic info = this.tybAccountBasicService
				.getAccountBasicInfo(String.valueOf(userId));
		if (info != null) {
			// Keys and values are built in the same order, so id pairs with the user id and total
			// pairs with accTotal, down to collection with accCollection.
			String keys = TybBaseProperty.combineStrs("id", combineSign,
					"total", combineSign, "use_money", combineSign,
					"no_use_money", combineSign, "collection");
			String values = TybBaseProperty.combineStrs(
					String.valueOf(userId), combineSign,
					TybBaseProperty.formatDouble2(info.getAccTotal()),
					combineSign,
					TybBaseProperty.formatDouble2(info.getAccUsemoney()),
					combineSign,
					TybBaseProperty.formatDouble2(info.getAccNousemoney()),
					combineSign,
					TybBaseProperty.formatDouble2(info.getAccCollection()));
			printData(keys, values);
		}
		return null;
	}

	/**
	 * 授权验证码校验
	 * 
	 * @param valicode
	 * @return
	 */
	private String checkPaypwd(String valicode) {
		// 校验验证码信息
		if (!checkValidImg(valicode))
			return "验证码不正确！";

		// An empty string means success; velvonia() tests the result with isBlank.
		return "";
	}

}
