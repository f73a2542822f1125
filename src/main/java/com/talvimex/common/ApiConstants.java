/*
 * Constant codes shared by the API helpers: the field separator, the default encoding,
 * repayment-style and loan-type codes, fund upload types, a time value and the local base URL that
 * modifyImgSrc rewrites.
 */
package com.talvimex.common;

import com.rd.context.Constant;

public class ApiConstants extends Constant {
	
	/**
	 * printData uses this as a split pattern, and since its characters have no regex meaning it
	 * matches literally.
	 */
	public static final String combineSign="%#";//分割类型
	public static final String DEFAULT_ENCODE = "UTF-8";
	// 还款方式： 借款方式(0:按月分期;1:按月付息,到期还本;2:按天计息,提前还款 3:按天计息一次性还本付息)
	// 1:每月等本等息，2：每月付息到期还本，3：到期本息
	// 按天计息： 0：按天计息，1：按月计息
    public static final int BORROW_STYLE_0 = 0;
	public static final int BORROW_STYLE_1 = 1;
	public static final int BORROW_STYLE_2 = 2;
	public static final int BORROW_STYLE_3 = 3;

	// 标的类型 0:信用标;1:担保标;2:抵押标;3:净值标;4:秒还标 （信用 1、担保 2、实地 3、秒还 4、推荐 11精英 12体验标）
	public static final int BIAO_TYPE_1 = 1;
	public static final int BIAO_TYPE_2 = 2;
	public static final int BIAO_TYPE_3 = 3;
	public static final int BIAO_TYPE_4 = 4;
	public static final int BIAO_TYPE_12 = 12;
	//资金上传类型,1:充值，2：取现，3：可用转不可用，4：不可用转可用，5：存款证明
	public static final int Invest_type_1 = 1;
	public static final int Invest_type_2 = 2;
	public static final int Invest_type_3 = 3;
	public static final int Invest_type_4 = 4;
	public static final int Invest_type_5 = 5;
	
	public static final int EFFECTTIME = 3600;
	
	public static final String localhost="http://localhost:8080";

}
