package com.rd.model;

/**
 * Stand-in for the lending platform's collection row (dw_borrow_collection): what a lender is to receive.
 */
public class DetailCollection {
	private long id;
	private long site_id;
	private int status;
	private int order;
	private long tender_id;
	private String repay_time;
	private String repay_yestime;
	private String repay_account;
	private String repay_yesaccount;
	private String interest;
	private String capital;
	private int late_days;
	private String late_interest;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public long getTender_id() {
		return tender_id;
	}

	public void setTender_id(long tender_id) {
		this.tender_id = tender_id;
	}

	public String getRepay_time() {
		return repay_time;
	}

	public void setRepay_time(String repay_time) {
		this.repay_time = repay_time;
	}

	public String getRepay_yestime() {
		return repay_yestime;
	}

	public void setRepay_yestime(String repay_yestime) {
		this.repay_yestime = repay_yestime;
	}

	public String getRepay_account() {
		return repay_account;
	}

	public void setRepay_account(String repay_account) {
		this.repay_account = repay_account;
	}

	public String getRepay_yesaccount() {
		return repay_yesaccount;
	}

	public void setRepay_yesaccount(String repay_yesaccount) {
		this.repay_yesaccount = repay_yesaccount;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getCapital() {
		return capital;
	}

	public void setCapital(String capital) {
		this.capital = capital;
	}

	public int getLate_days() {
		return late_days;
	}

	public void setLate_days(int late_days) {
		this.late_days = late_days;
	}

	public String getLate_interest() {
		return late_interest;
	}

	public void setLate_interest(String late_interest) {
		this.late_interest = late_interest;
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
