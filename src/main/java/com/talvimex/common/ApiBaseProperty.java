/*
 * Static helpers that turn loan records into the numeric codes and fees the API returns, and that
 * sign request parameters. The flag-based mappers test the loan's flags in a fixed order, so the
 * first flag set to 1 decides the code. Signing joins a map into "key:value" pairs, hashes them
 * with getMD5Str and compares the result in checkSign. getManageFee reuses getBorrowType to pick
 * the fee configuration.
 */
package com.talvimex.common;

import com.rd.context.Global;
import com.rd.domain.Borrow;
import com.rd.domain.BorrowConfig;
import com.rd.util.DateUtils;
import com.rd.util.NumberUtils;
import com.telvodor.model.BorrowBid;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 包装，将页面需要字段加入
 * 
 * 
 */
public class ApiBaseProperty {
	private static final Logger logger = Logger
			.getLogger(ApiBaseProperty.class);

	/**
	 * md5加密
	 * 
	 * @param str
	 * @return
	 */
	public static String getMD5Str(String str) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(str.getBytes("UTF-8"));

		} catch (Exception e) {
			// On any failure the caller gets this fixed message instead of a hex digest.
			return "md5 加密异常";
		}

		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		// Each of the 16 digest bytes becomes two lowercase hex digits, so the result is 32
		// characters; a byte such as 0x0A gives "a" and is padded to "0a".
		for (int i = 0; i < byteArray.length; i++) {
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(
						Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		return md5StrBuff.toString();
	}

	/**
	 * 拼接多个字符串
	 * 
	 * @param strs
	 * @return
	 */
	public static String combineStrs(String... strs) {
		if(strs==null||strs.length==0){
			return "";
		}
		StringBuilder keyBuff = new StringBuilder();
		// Null arguments are skipped, so ("a", null, "b") gives "ab".
		for (int i = 0; i < strs.length; i++) {
			if(strs[i]!=null){
				keyBuff.append(strs[i]);
			}
		}
		return keyBuff.toString();
	}

	/**
	 * 还款方式 借款方式(0:按月分期;1:按月付息,到期还本;2:按天计息,提前还款 3:按天计息一次性还本付息)
	 * 1:每月等本等息，2：每月付息到期还本，3：到期本息
	 * 
	 * @param borrow
	 * @return
	 */
	public static int chgBorrowStyle(BorrowBid borrow) {
		int typeId = NumberUtils.getInt(borrow.getStyle());
		// The day flag beats the monthly-interest flag, which beats the flow flag; only when none
		// is set does the parsed style value stand.
		if (borrow.getIsday() == 1) {
			typeId = ApiConstants.BORROW_STYLE_1;
		} else if (borrow.getIs_mb() == 1) {
			typeId = 4;
		} else if (borrow.getIs_flow() == 1) {
			typeId = ApiConstants.BORROW_STYLE_2;
		}
		return typeId;
	}

	public static int getBiaoType(BorrowBid model) {
		int biaoType = 0;
		// The first flag set wins in this order; a loan with no flag set gets 0.
		if (model.getIs_fast() == 1) {
			biaoType = ApiConstants.BIAO_TYPE_1;
		} else if (model.getIs_jin() == 1) {
			biaoType = ApiConstants.BIAO_TYPE_2;
		} else if (model.getIs_mb() == 1) {
			biaoType = ApiConstants.BIAO_TYPE_3;
		} else if (model.getIs_flow() == 1) {
			biaoType = ApiConstants.BIAO_TYPE_4;
		} else if (model.getIs_xin() == 1) {
			biaoType = 5;
		}else if (model.getIs_pledge() == 1) {
			biaoType = 6;
		}else if (model.getIs_charity() == 1) {
			biaoType = 7;
		}else if(model.getIs_project()==1){
			biaoType = 8;
		}else if (model.getIs_art() == 1) {
			biaoType = 9;
		}else if (model.getIs_vouch() == 1) {
			biaoType = 10;
		}
		return biaoType;
	}

	/**
	 * 获取借款类型
	 * 
	 * @param model
	 * @return
	 */
	public static int getBorrowType(Borrow model) {
		// With several flags set the first match wins; with none the result is 100, the same code
		// as the guarantee flag.
		if (model.getIs_mb() == 1) {// 每月还息
			return 101;
		} else if (model.getIs_jin() == 1) {// 净值
			return 104;
		} else if (model.getIs_fast() == 1) {// 秒标
			return 103;
		} else if (model.getIs_vouch() == 1) {// 担保标
			return 100;
		} else if (model.getIs_xin() == 1) {// 信用
			return 102;
		} else if (model.getIs_art() == 1) {// 精英
			return 106;
		} else if (model.getIs_charity() == 1) {// 公益标
			return 107;
		}else if (model.getIs_project() == 1){//项目标
			return 109;
		}else if(model.getIs_flow()==1){//流转标
			return 110;
		}else if(model.getIs_student()==1){//学生标
			return 111;
		}else if(model.getIs_offvouch()==1){//线下担保标
			return 112;
		}else if(model.getIs_donation()==1){//捐赠标
			return 114;
		}
		return 100;
	}

	/**
	 * 改变状态
	 * 
	 * @param model
	 * @return
	 */
	public static int changeStatus(BorrowBid model) {
		int status = model.getStatus();
		int result = 0;
		if (status == 0) {
			result = 0;// "初始0";
		} else if (status == 1) {// "招标中";
			result = 1;// "招标中";
			long limitTime = 0;
			if (model.getLimitValue() != null) {
				limitTime = NumberUtils.getLong(model.getLimitValue());
			}
			// The limit is in days and becomes seconds, so the current time and addtime are read
			// as seconds too; a limit of 3 gives 259200, and if 300000 seconds have passed
			// leave_time is -40800, giving 2 for a non-flow loan.
			long timeLimit = limitTime * 24 * 60 * 60;
			long leave_time = timeLimit
					- (NumberUtils.getLong(DateUtils.getNowTimeStr()) - NumberUtils
							.getLong(model.getAddtime()));
			if (model.getIs_flow() != 1) {
				if (leave_time <= 0) {// 非流转标已过期
					result = 2;// "流标"
				}
			}
		} else if (status == 2) {// "流标"
			result = 3;
		} else if (model.getIs_flow() != 1
				&& (status == 3
						|| status == 6 || status == 7)) {// "还款中"
			// Statuses 3, 6 and 7 are split by the flow flag: non-flow loans map to 4 here and
			// flow loans to 6 below.
			result = 4;
		} else if (status == 8) {// "已还完"
			result = 5;
		} else if (model.getIs_flow() == 1
				&& (status == 3
						|| status == 6 || status == 7)) {// 流转标还款中
			result = 6;
		} else if (status == 4
				|| status == 49) {
			result = 8;
		} else if (status == 5
				|| status == 59) {
			result = 9;
		}
		return result;
	}

	/**
	 * 得到签名
	 * 
	 * @param map
	 * @return
	 */
	public static String getSign(Map<String, String> map) {
		String data = "";
		// Pairs follow the map's own iteration order, so both sides must build the same order for
		// the signs to match.
		Set<String> keySet = map.keySet();
		Iterator<String> iter = keySet.iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			data = data + "," + key + ":" + map.get(key);
		}
		// Drops the leading comma, so {a=1, b=2} is hashed as "a:1,b:2"; an empty map leaves data
		// empty and substring(1, 0) throws.
		data = data.substring(1, data.length());
		logger.debug(data);
		String result = getMD5Str(data);
		logger.debug("md5:" + result);
		return result.toUpperCase();
	}

	/**
	 * 验证用户签名
	 * 
	 * @param sign
	 * @param map
	 * @return
	 */
	public static String checkSign(String sign, Map<String, String> map) {
		String signTyb = getSign(map);
		Charset charset = Charset.forName("UTF-8");
		// The computed sign is uppercase and the byte comparison is exact, so a lowercase sign
		// fails; an empty string means success.
		if (sign == null
				|| !MessageDigest.isEqual(signTyb.getBytes(charset),
						sign.getBytes(charset))) {
			logger.debug("验证信息错误");
			return "验证信息错误";
		}
		return "";
	}

	/**
	 * 计算交易管理费
	 * 
	 * @param borrow
	 * @return
	 */
	public static double getTransactionFee(Borrow borrow) {
		double fee = 0;
		// Only credit, charity and fast loans pay this fee, which is the account times the global
		// transaction_fee rate.
		if (borrow.getIs_xin() == 1
				|| borrow.getIs_charity() == 1
				|| borrow.getIs_fast() == 1) {
			fee = NumberUtils.getDouble(borrow.getAccount())
					* Global.getDouble("transaction_fee");
		}
		return fee;
	}

	/**
	 * 获取管理费
	 * 
	 * @param borrow
	 * @return
	 */
	public static double getManageFee(BorrowBid borrow) {
		double fee = 0d;
		double account = NumberUtils.getDouble(borrow.getAccount());
		int borrowtype = getBorrowType(borrow);
		BorrowConfig cfg = Global
				.getBorrowConfig(borrowtype);
		if (cfg != null) {
			if (borrow.getIsday() == 1) {// 天标
				// A day loan with account 10000, daily rate 1 and 30 days gives 10000*1*30/3000 =
				// 100.
				fee = account * cfg.getDaymanagefee()
						* borrow.getTimelimitday() / 3000;
			} else {// 非天标
				// A month loan with account 10000, rate 0.5 and 3 months gives 10000*0.5*3/100 =
				// 150.
				fee = account * cfg.getManagefee() * borrow.getTimelimit() / 100;
			}
		}
		return fee;
	}
}
