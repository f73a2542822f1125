/*
 * Serves read-only loan data to API clients as JSON, writing straight to the response, so every
 * public endpoint returns null. Each data endpoint first calls checkMethod, which accepts the
 * request only if its appkey matches one of two configured keys and its sign checks out over the
 * sorted request parameters. The endpoint then queries BorrowBidService or BorrowService and hands
 * the result to printByJson or printTenderlistByJson. These turn each record into a HashMap of
 * output fields before printJson writes it. The key/secret pairs and addTime are static, set once
 * when the class is loaded and shared by all requests.
 */
package com.telvodor.action;

import com.rd.context.Constant;
import com.rd.domain.Borrow;
import com.rd.model.BorrowTender;
import com.rd.model.SearchParam;
import com.rd.model.borrow.BorrowHelper;
import com.rd.model.borrow.BorrowModel;
import com.rd.service.BorrowService;
import com.rd.util.DateUtils;
import com.rd.util.NumberUtils;
import com.rd.util.StringUtils;
import com.velvonia.util.TybBaseProperty;
import com.talvimex.common.ApiBaseProperty;
import com.talvimex.common.ApiConstants;
import com.talvimex.common.ApiStringUtils;
import com.talvimex.common.BaseApiAction;
import com.talvimex.common.CommonProperty;
import com.telvodor.model.BorrowBid;
import com.telvodor.service.BorrowBidService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * 
 * 功能描述：标信息接口Action<br>
 */
public class BorrowBidInfoAction extends BaseApiAction {
	/**
	 * Injected dependency, read only by getInvestorByBorrowId for the borrow and its tender list.
	 */
	public void setBorrowService(BorrowService borrowService) {
		this.borrowService = borrowService;
	}

	private static final Logger logger = Logger.getLogger(BorrowBidInfoAction.class);

	// 标信息service
	private BorrowBidService borrowBidService;

	// 用户投标信息
	private BorrowService borrowService;
	/**
	 * Filled by the static block below; checkMethod accepts a request only when its appkey equals
	 * appkey or wdld_appkey.
	 */
	private static String appkey = null;
	private static String appsec = null;
	private static String wdld_appkey = null;
	private static String wdld_appsec = null;
	/**
	 * Fixed at class load, so md5AppParam gives the same digest for the same input for as long as
	 * the class stays loaded.
	 */
	private final static String addTime = DateUtils.getNowTimeStr();
	
	/**
	 * Maps each accepted appkey to its secret. If both configured keys are equal, the second put
	 * replaces the first secret.
	 */
	private static Map<String, String> appmap = new HashMap<String, String>();
	static {
		logger.debug("di yi ci start");
		// Values are trimmed, so spaces around them in the properties file do not affect key
		// comparison or signing.
		appkey = CommonProperty.getProperty("appkey").trim();
		appsec = CommonProperty.getProperty("appsec").trim();
		wdld_appkey = CommonProperty.getProperty("wdldappkey").trim();
		wdld_appsec = CommonProperty.getProperty("wdldappsec").trim();
		appmap.put(appkey, appsec);
		appmap.put(wdld_appkey, wdld_appsec);
		logger.debug("di yi ci end");
	}
	
	
	/**
	 * Prints, under key "result", a string holding the current time and MD5 digests of the
	 * username and password, each combined with addTime. No appkey or sign check runs first.
	 */
	public String login() throws Exception{
		String username = request.getParameter("username");
		String password = request.getParameter("password");
		String keys = "result";
		String currentTime = DateUtils.getNowTimeStr();
		// These locals hide the static appkey/appsec fields; the configured keys are left
		// untouched.
		String appkey =md5AppParam(username);
		String appsec = md5AppParam(password);
		String values = new StringBuilder("app:").append(appkey).append("time").append(currentTime).append("pass:").append(appsec).toString();
		printData(keys, values);
		return null;
	}
	
	
	/**
	 * 
	 * 功能描述：校验系统参数
	 * @param strs 用户参数
	 * @return true 校验成功，false 校验失败
	 * @throws Exception
	 */
	private boolean checkMethod(String... strs) throws Exception {
		// A missing appkey becomes "", so the empty check below catches it without a null test.
		String paramAppkey = ApiStringUtils.nullToBlank(request.getParameter("appkey"));
        //校验身份
		if (paramAppkey.equals("") || (!paramAppkey.equals(appkey) && !paramAppkey.equals(wdld_appkey))){
			// appkey为空或不正确
			String keys = TybBaseProperty.combineStrs("error", ApiConstants.combineSign, "msg");
			String values = TybBaseProperty.combineStrs("1", ApiConstants.combineSign,
						 "appkey不正确，请确认!");
			printData(keys, values);
			return false;
		}else {
			String sign = request.getParameter("sign"); // 接收加密串
			String curtimestamp = request.getParameter("ts"); // 时间戳
			// TreeMap iterates in key order, so the map given to checkSign is ordered by parameter
			// name, whatever order the entries were put in.
			Map<String, String> map = new TreeMap<String, String>();
			map.put("appkey", paramAppkey);
			// The secret is looked up by the appkey the caller sent, so each of the two clients is
			// verified with its own secret.
			map.put("appsecret", appmap.get(paramAppkey));
			map.put("ts", curtimestamp);

			// Only listed parameters with a non-empty value join the signed set. checkMethod("")
			// adds nothing beyond appkey, appsecret and ts unless the request has a parameter with
			// an empty name.
			for (int i = 0; i < strs.length; i++) {
				if (!StringUtils.isEmpty(request.getParameter(strs[i]))) {
					map.put(strs[i], request.getParameter(strs[i]));
				}
			}
			
			// A blank message means the signature matched; any other text rejects the request.
			String message = ApiBaseProperty.checkSign(sign, map);
			if (!StringUtils.isBlank(message)) {
				String keys = TybBaseProperty.combineStrs("error", ApiConstants.combineSign, "msg");
				String values = TybBaseProperty.combineStrs("1", ApiConstants.combineSign,
						"验证失败!");
				logger.debug("验证失败");
				printData(keys, values);
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * 功能描述：查询当前所有借款
	 * @return String
	 */
	@SuppressWarnings("unchecked")
	public String getNowBorrows() throws Exception {

		// 身份校验
		if (!checkMethod("")) {
			// checkMethod has already written the error response, so the endpoint just stops.
			return null;
		}

		// 查询借款
		List<BorrowBid> borrowList = borrowBidService.getNowBidInfo(Constant.TYPE_ALL);
		// 返回json串
		printByJson(borrowList);
		return null;
	}

	/**
	 * 
	 * 功能描述：查询当天所有借款
	 * @return String
	 */
	@SuppressWarnings("unchecked")
	public String getTodayBorrows() throws Exception {

		// 身份校验
		if (!checkMethod("")) {
			return null;
		}

		// 查询借款
		List<BorrowBid> borrowList = borrowBidService.getTodayBorrows(Constant.TYPE_ALL);
		// 返回json串
		printByJson(borrowList);
		return null;
	}

	/**
	 * 
	 * 功能描述：查询时间段内的所有借款列表
	 * @return String
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public String getBorrowsByDate() throws Exception {

		// 身份校验
		if (!checkMethod("starttime", "endtime")) {
			return null;
		}

		String starttime = StringUtils.isNull(request.getParameter("starttime"));
		String endtime = StringUtils.isNull(request.getParameter("endtime"));

		long dotime1, dotime2;

		try {
			// Dates are turned into epoch seconds, the unit the search parameters carry.
			dotime1 = DateUtils.valueOf(starttime).getTime() / 1000;
			dotime2 = DateUtils.valueOf(endtime).getTime() / 1000;
			// The end is pushed one day later, so equal start and end dates give a span of 86400
			// seconds, not 0, and pass the check below.
			dotime2 += 24 * 60 * 60;
		} catch (Exception e) {
			// 日期格式不正确
			String keys = TybBaseProperty.combineStrs("error", ApiConstants.combineSign, "msg");
			String values = TybBaseProperty.combineStrs("1", ApiConstants.combineSign,
					"日期格式不正确!");
			printData(keys, values);
			return null;
		}

		// 50 days is 4,320,000 seconds. Because of the extra day, dates 49 days apart give exactly
		// 50 days and pass, while dates 50 days apart give 51 days and fail.
		long limittime = 50 * 24 * 60 * 60;
		// An end date one day before the start gives 0 after the added day and is rejected here
		// too.
		if (dotime2 - dotime1 <= 0) {
			// 开始时间不能大于结束时间
			String keys = TybBaseProperty.combineStrs("error", ApiConstants.combineSign, "msg");
			String values = TybBaseProperty.combineStrs("1", ApiConstants.combineSign,
					"查询开始时间不能大于结束时间!");
			printData(keys, values);
			return null;
		}

		if ((dotime2 - dotime1) > limittime) {
			// 相隔时间不能超过50天
			String keys = TybBaseProperty.combineStrs("error", ApiConstants.combineSign, "msg");
			String values = TybBaseProperty.combineStrs("1", ApiConstants.combineSign,
					"查询结束时间和开始时间不能超过50天!");
			printData(keys, values);
			return null;
		}

		BorrowModel model = new BorrowModel();
		model.setStatus(4);

		// 查询
		model.setParam(getParam(dotime1, dotime2));
		// Only the wrapped model built by the helper is passed to the service.
		BorrowModel wrapModel = BorrowHelper.getHelper(Constant.TYPE_ALL, model);
		List<BorrowBid> borrowList = borrowBidService.getBorrowsByDate(wrapModel);
		// 返回json串
		printByJson(borrowList);
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public String getInvestorByBorrowId() throws Exception
	{
		// The parsed long is used for the queries; checkMethod signs the raw borrowId string.
		long borrowID = NumberUtils.getLong(request.getParameter("borrowId"));
		// 身份校验
		if (!checkMethod("borrowId")) {
			return null;
		}
		BorrowModel borrow = borrowService.getBorrow(borrowID);
		List<BorrowTender> list = new ArrayList<BorrowTender>();
		// If no borrow is found, the list stays empty, so printTenderlistByJson prints an empty
		// array and never reads the null borrow.
		if (borrow != null)
		{
			list = borrowService.getTenderList(borrowID);
		}
		printTenderlistByJson(borrow,list);
		return null;
	}
	
	/**
	 * Builds one map per tender. The award value comes from the borrow, so it is the same for
	 * every tender: award 0 gives 0, 1 gives part_account, 2 gives funds, and any other value
	 * leaves the key out.
	 */
	private void printTenderlistByJson(Borrow borrow,List<BorrowTender> list) throws IOException{
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		for (BorrowTender bTender : list) 
		{
			HashMap<String,Object> map = new HashMap<String,Object>();
			map.put("id", bTender.getId());
			map.put("borrowid", bTender.getBorrow_id());
			map.put("username", bTender.getUsername());
			map.put("money", bTender.getMoney());
			map.put("tenderaccount", NumberUtils.getDouble(bTender.getAccount()));
			map.put("tendType", bTender.getIs_auto_tender());			
			int award = borrow.getAward();
			if(award == 0){
				map.put("award", 0);
			}else if (award == 1){
				map.put("award", borrow.getPart_account());
			}else if(award == 2){
				map.put("award", borrow.getFunds());
			}
			map.put("tendType", bTender.getIs_auto_tender());	
			map.put("addtime", bTender.getAddtime());
			jsonList.add(map);
		}
		printJson(jsonList);
	}

	/**
	 * 
	 * 功能描述：返回标列表
	 * @param borrowList
	 * @throws IOException void
	 */
	private void printByJson(List<BorrowBid> borrowList) throws IOException {
		// A null or empty list still produces an empty JSON array.
		List<HashMap<String, Object>> jsonList = new ArrayList<HashMap<String, Object>>();
		if (borrowList != null && borrowList.size() > 0) {
			for (BorrowBid model : borrowList) {

				HashMap<String,Object> map = new HashMap<String,Object>();
				int biaoType=0;
	            {
		            map.put("borrowid", model.getBorrowid());//标ID
				    map.put("name", model.getName());//标名称
				    map.put("url", getWebsiteUrl()+ "/invest/detail.html?borrowid="+model.getBorrowid());//标URL
				    map.put("isday",model.getIsday());	//按天标		
				    map.put("timelimit",model.getTimelimit());	//标的期限[天标／月标]	
				    map.put("timelimitday",model.getTimelimitday());	//期限天数	
				    map.put("account",model.getAccount());	//借款总额
				    map.put("owner",model.getOwner());	//标的用户名称
				    map.put("apr",model.getApr());	//年利率
				    map.put("award",model.getAward());				
				    map.put("partaccount",model.getPartaccount());
				    map.put("funds",model.getFunds());
				    //还款方式
				    map.put("repaymentType", ApiBaseProperty.chgBorrowStyle(model)); 
				    biaoType=ApiBaseProperty.getBiaoType(model);
				    map.put("type", biaoType);
			    //流转标结构属性
				    int minFlowMoney=0;
				 	int alreadyFlow=0;
				 	int laveFlow=0;
				    // Flow fields are computed only for BIAO_TYPE_4 and stay 0 otherwise. The
				    // double is cast to int before dividing, so the division truncates:
				    // account_yes 2550.0 with flow_money 100 gives 25 shares, and laveFlow is
				    // flow_count minus 25.
				    if (biaoType==ApiConstants.BIAO_TYPE_4) {
					    minFlowMoney=model.getFlow_money();//起投金额
					    alreadyFlow=(int) NumberUtils.getDouble(model.getAccount_yes())/minFlowMoney;//已经投份数
					    laveFlow=model.getFlow_count()-alreadyFlow;	//可投份数	
					}
				    map.put("minFlowMoney", minFlowMoney);
				    map.put("alreadyFlow", alreadyFlow);
				    map.put("laveFlow", laveFlow);
				    //借款人信息
				    String dataPath= getImagePath(model.getUser_id());			   			    
				    map.put("headPic", dataPath);   
					map.put("addtime",ApiStringUtils.nullToBlank(model.getVerify_time()));		
					map.put("province", ApiStringUtils.nullToBlank(model.getProvince()));
					map.put("city", ApiStringUtils.nullToBlank(model.getCity()));
					map.put("creditPic", getCreditPicUrl(model.getCreditpic()));					
					map.put("creditJifen", model.getCreditjifen());
					
					
					
				     //借款进度
				    map.put("schedule", model.getSchedule()*100);
				    // For BIAO_TYPE_4, the share-based progress replaces schedule*100. For
				    // example, 25 of 50 shares gives 50.0.
				    if (biaoType==ApiConstants.BIAO_TYPE_4) {
				    	map.put("schedule",((double) alreadyFlow/model.getFlow_count())*100);
					}
				    //是否设置了密码
				    int hasPwd=0;
				    // leadingBeacon is 1 when the bid has any non-empty password, and 0 otherwise.
				    if(!StringUtils.isEmpty(model.getPwd())){
				    	hasPwd=1;
				    }
				    map.put("leadingBeacon", hasPwd);		    
					
					map.put("verifytime",ApiStringUtils.nullToBlank(model.getFullVerifytime()));
					int result=ApiBaseProperty.changeStatus(model);
					//返回标的状态
				    map.put("status", result);
				    double transactionFee=ApiBaseProperty.getTransactionFee(model);
				    double manageFee=ApiBaseProperty.getManageFee(model);
				    // Revenue is the sum of the transaction fee and the management fee.
				    map.put("revenue", transactionFee+manageFee);//交易费用
					map.put("tenderTimes", ApiStringUtils.nullToZero(model.getTender_times()));//投标次数
					map.put("sumTender", model.getSumTender());
				}							
				jsonList.add(map);				
			
			}
		}
		printJson(jsonList);
	}

	
	/**
	 * 
	 * 功能描述：完成查询条件逻辑
	 * @param dotime1
	 * @param dotime2
	 * @return
	 * SearchParam
	 */
	private SearchParam getParam(long dotime1, long dotime2) {
		// Optional filters are read from the request; the time bounds are epoch seconds passed in
		// as strings.
		String sUse = StringUtils.isNull(request.getParameter("use"));// 使用类型
		String sKeywords = StringUtils.isNull(request.getParameter("keywords"));// 关键字
		String sBorrowType = StringUtils.isNull(request.getParameter("biaoType"));// 标类型
		String sLimit = StringUtils.isNull(request.getParameter("time_limit"));// 借款期限
		String borrow_style = StringUtils.isNull(request.getParameter("borrow_style"));
		String sOrder = StringUtils.isNull(request.getParameter("order"));
		SearchParam param = new SearchParam(sUse, sLimit, sKeywords);
		param.setType(sBorrowType);
		param.setBorrow_style(borrow_style);
		param.setKeywords(sKeywords);

		String starttime = String.valueOf(dotime1);
		String endtime = String.valueOf(dotime2);

		param.setDotime1(starttime);
		param.setDotime2(endtime);

		// A blank order falls back to ORDER_ACCOUNT_DOWN; anything else is parsed as an int code.
		if (StringUtils.isBlank(sOrder)) {
			param.setOrder(Constant.ORDER_ACCOUNT_DOWN);
		} else {
			param.setOrder(NumberUtils.getInt(sOrder));
		}

		return param;
	}

	// 权限校验，始终通过
	private boolean checkAuthority() {
		return true;
	}

	/**
	 * Writes no response and returns no result name.
	 */
	public String getContent() throws Exception {

		return null;
	}

	/**
	 * @param borrowBidService the borrowBidService to set
	 */
	public void setBorrowBidService(BorrowBidService borrowBidService) {
		this.borrowBidService = borrowBidService;
	}
	
	/**
	 * Joins param with the class-load time addTime and returns the MD5 digest of the result.
	 */
	protected String md5AppParam(String param)
	{
		String originStr = ApiBaseProperty.combineStrs(param,addTime);
		return ApiBaseProperty.getMD5Str(originStr);
	}

}
