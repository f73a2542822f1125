package com.rd.domain;

/**
 * Stand-in for the lending platform's tender row (dw_borrow_tender).
 */
public class Tender {
	private long id;
	private long site_id;
	private long user_id;
	private int status;
	private long borrow_id;
	private String money;
	private String account;
	private String repayment_account;
	private String interest;
	private String repayment_yesaccount;
	private String wait_account;
	private String wait_interest;
	private String repayment_yesinterest;
	private String addtime;
	private String addip;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getSite_id() {
		return site_id;
	}

	public void setSite_id(long site_id) {
		this.site_id = site_id;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getBorrow_id() {
		return borrow_id;
	}

	public void setBorrow_id(long borrow_id) {
		this.borrow_id = borrow_id;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getRepayment_account() {
		return repayment_account;
	}

	public void setRepayment_account(String repayment_account) {
		this.repayment_account = repayment_account;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getRepayment_yesaccount() {
		return repayment_yesaccount;
	}

	public void setRepayment_yesaccount(String repayment_yesaccount) {
		this.repayment_yesaccount = repayment_yesaccount;
	}

	public String getWait_account() {
		return wait_account;
	}

	public void setWait_account(String wait_account) {
		this.wait_account = wait_account;
	}

	public String getWait_interest() {
		return wait_interest;
	}

	public void setWait_interest(String wait_interest) {
		this.wait_interest = wait_interest;
	}

	public String getRepayment_yesinterest() {
		return repayment_yesinterest;
	}

	public void setRepayment_yesinterest(String repayment_yesinterest) {
		this.repayment_yesinterest = repayment_yesinterest;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getAddip() {
		return addip;
	}

	public void setAddip(String addip) {
		this.addip = addip;
	}
}
