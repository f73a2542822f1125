/*
 * Holds one borrow listing row for display: mappers write columns in through setters and pages
 * read them back through getters, with no logic between. BorrowBidMapper fills the listing fields
 * and BorrowRepayMapper only the repayment ones, so which fields hold data depends on the mapper
 * that built the object. It extends Borrow and overrides several of its getters, so Borrow-typed
 * callers see values from this class.
 */
package com.telvodor.model;

import com.rd.domain.Borrow;

import java.io.Serializable;

public class BorrowBid extends Borrow implements Serializable{
	
	/**
	 * Fixed so serialized BorrowBid objects stay readable after compatible changes to the class;
	 * change it only when the serialized form must break.
	 */
	private static final long serialVersionUID = -4041500302772111792L;
	
	private long borrowid;//借款id
	private long user_id;//发布者id
	private String name;//标的名称
	/**
	 * Amounts such as account and account_yes stay strings as read, while schedule, apr and
	 * partaccount are doubles.
	 */
	private String account;//借款总额
	private double schedule;//完成度
	private double apr;//借款年利率
	/**
	 * isday, timelimit and timelimitday are each filled from their own column; nothing here checks
	 * which term applies.
	 */
	private int isday;//期限类表，1为天标如果为0则按月计算
	private int timelimitday;//按天借款的期限
	private int timelimit;//按月借款的期限
	private int award;//奖励金
	private double partaccount;//每次最小投标金额
	private double funds;//已投库资金
	private int is_mb;//手机借款标识  0为网站借款，1为手机借款
	private int usedDesc;
	private String style;
	private int flow_count;
	private int flow_money;
	private String account_yes;//已投金额
	private String addtime;
	private int status;
	private String pwd;
	private String province;//省,市,区
	private String city;
	private String owner;
	private String creditpic;//信用照片路径
	private String creditjifen;
	
	/**
	 * Neither mapper sets leadingBeacon, so it stays null until a caller assigns it.
	 */
	private String leadingBeacon;//奖励显示
	private String limitValue;//条件显示 关联个人资料审核情况
	private String fullVerifytime;//投资满标审核时间
	private int sumTender;//总投标金额
	
	/**
	 * Set only by BorrowRepayMapper; objects built by BorrowBidMapper leave both null.
	 */
	private String repayment_time; //	最新还款时间
	private String repayment_account;//最新还款金额
	
	
	


	public String getRepayment_time() {
		return repayment_time;
	}


	public void setRepayment_time(String repayment_time) {
		this.repayment_time = repayment_time;
	}


	public String getRepayment_account() {
		return repayment_account;
	}


	public void setRepayment_account(String repayment_account) {
		this.repayment_account = repayment_account;
	}


	public String getLimitValue() {
		return limitValue;
	}


	public void setLimitValue(String limitValue) {
		this.limitValue = limitValue;
	}


	public String getLeadingBeacon() {
		return leadingBeacon;
	}


	public void setLeadingBeacon(String leadingBeacon) {
		this.leadingBeacon = leadingBeacon;
	}


	public long getBorrowid() {
		return borrowid;
	}


	public void setBorrowid(long borrowid) {
		this.borrowid = borrowid;
	}


	public long getUser_id() {
		return user_id;
	}


	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}


	public String getName() {
		return name;
	}
	
	public String getFullVerifytime() {
		return fullVerifytime;
	}


	public void setFullVerifytime(String fullVerifytime) {
		this.fullVerifytime = fullVerifytime;
	}
	public String getAccount_yes() {
		return account_yes;
	}


	public void setAccount_yes(String account_yes) {
		this.account_yes = account_yes;
	}


	public void setName(String name) {
		this.name = name;
	}


	/**
	 * Overrides Borrow's getter, so calls through a Borrow reference also return the string the
	 * mappers set here.
	 */
	@Override
	public String getAccount() {
		return account;
	}


	public void setAccount(String account) {
		this.account = account;
	}


	public double getSchedule() {
		return schedule;
	}


	public void setSchedule(double schedule) {
		this.schedule = schedule;
	}


	public double getApr() {
		return apr;
	}


	public void setApr(double apr) {
		this.apr = apr;
	}


	public int getIsday() {
		return isday;
	}


	public void setIsday(int isday) {
		this.isday = isday;
	}


	public int getTimelimitday() {
		return timelimitday;
	}


	public void setTimelimitday(int timelimitday) {
		this.timelimitday = timelimitday;
	}


	public int getTimelimit() {
		return timelimit;
	}


	public void setTimelimit(int timelimit) {
		this.timelimit = timelimit;
	}


	/**
	 * Like getAccount, this override returns the subclass field, so Borrow-typed callers see the
	 * mapped award.
	 */
	@Override
	public int getAward() {
		return award;
	}


	public void setAward(int award) {
		this.award = award;
	}


	public double getPartaccount() {
		return partaccount;
	}


	public void setPartaccount(double partaccount) {
		this.partaccount = partaccount;
	}


	/**
	 * Same pattern for funds and, below, is_mb.
	 */
	@Override
	public double getFunds() {
		return funds;
	}


	public void setFunds(double funds) {
		this.funds = funds;
	}


	@Override
	public int getIs_mb() {
		return is_mb;
	}


	public void setIs_mb(int is_mb) {
		this.is_mb = is_mb;
	}


	public int getUsedDesc() {
		return usedDesc;
	}


	public void setUsedDesc(int usedDesc) {
		this.usedDesc = usedDesc;
	}


	public String getStyle() {
		return style;
	}


	public void setStyle(String style) {
		this.style = style;
	}


	public int getFlow_count() {
		return flow_count;
	}


	public void setFlow_count(int flow_count) {
		this.flow_count = flow_count;
	}


	public int getFlow_money() {
		return flow_money;
	}


	public void setFlow_money(int flow_money) {
		this.flow_money = flow_money;
	}


	public String getAddtime() {
		return addtime;
	}


	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}


	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public String getPwd() {
		return pwd;
	}


	public void setPwd(String pwd) {
		this.pwd = pwd;
	}


	public String getProvince() {
		return province;
	}


	public void setProvince(String province) {
		this.province = province;
	}


	public String getCity() {
		return city;
	}


	public void setCity(String city) {
		this.city = city;
	}


	public String getOwner() {
		return owner;
	}


	public void setOwner(String owner) {
		this.owner = owner;
	}


	public String getCreditpic() {
		return creditpic;
	}


	public void setCreditpic(String creditpic) {
		this.creditpic = creditpic;
	}


	public String getCreditjifen() {
		return creditjifen;
	}


	public void setCreditjifen(String creditjifen) {
		this.creditjifen = creditjifen;
	}


	public int getSumTender() {
		return sumTender;
	}


	public void setSumTender(int sumTender) {
		this.sumTender = sumTender;
	}
	
	    
}
