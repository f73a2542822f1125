package com.rd.domain;

/**
 * Stand-in for the lending platform's borrow row (dw_borrow).
 */
public class Borrow {
	private long id;
	private String name;
	private String account;
	private int award;
	private double part_account;
	private double funds;
	private String tender_times;
	private String verify_time;
	private int is_fast;
	private int is_jin;
	private int is_xin;
	private int is_flow;
	private int is_project;
	private int is_pledge;
	private int is_charity;
	private int is_art;
	private int is_vouch;
	private int is_student;
	private int is_offvouch;
	private int is_donation;
	private int is_mb;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public int getAward() {
		return award;
	}

	public void setAward(int award) {
		this.award = award;
	}

	public double getPart_account() {
		return part_account;
	}

	public void setPart_account(double part_account) {
		this.part_account = part_account;
	}

	public double getFunds() {
		return funds;
	}

	public void setFunds(double funds) {
		this.funds = funds;
	}

	public String getTender_times() {
		return tender_times;
	}

	public void setTender_times(String tender_times) {
		this.tender_times = tender_times;
	}

	public String getVerify_time() {
		return verify_time;
	}

	public void setVerify_time(String verify_time) {
		this.verify_time = verify_time;
	}

	public int getIs_fast() {
		return is_fast;
	}

	public void setIs_fast(int is_fast) {
		this.is_fast = is_fast;
	}

	public int getIs_jin() {
		return is_jin;
	}

	public void setIs_jin(int is_jin) {
		this.is_jin = is_jin;
	}

	public int getIs_xin() {
		return is_xin;
	}

	public void setIs_xin(int is_xin) {
		this.is_xin = is_xin;
	}

	public int getIs_flow() {
		return is_flow;
	}

	public void setIs_flow(int is_flow) {
		this.is_flow = is_flow;
	}

	public int getIs_project() {
		return is_project;
	}

	public void setIs_project(int is_project) {
		this.is_project = is_project;
	}

	public int getIs_pledge() {
		return is_pledge;
	}

	public void setIs_pledge(int is_pledge) {
		this.is_pledge = is_pledge;
	}

	public int getIs_charity() {
		return is_charity;
	}

	public void setIs_charity(int is_charity) {
		this.is_charity = is_charity;
	}

	public int getIs_art() {
		return is_art;
	}

	public void setIs_art(int is_art) {
		this.is_art = is_art;
	}

	public int getIs_vouch() {
		return is_vouch;
	}

	public void setIs_vouch(int is_vouch) {
		this.is_vouch = is_vouch;
	}

	public int getIs_student() {
		return is_student;
	}

	public void setIs_student(int is_student) {
		this.is_student = is_student;
	}

	public int getIs_offvouch() {
		return is_offvouch;
	}

	public void setIs_offvouch(int is_offvouch) {
		this.is_offvouch = is_offvouch;
	}

	public int getIs_donation() {
		return is_donation;
	}

	public void setIs_donation(int is_donation) {
		this.is_donation = is_donation;
	}

	public int getIs_mb() {
		return is_mb;
	}

	public void setIs_mb(int is_mb) {
		this.is_mb = is_mb;
	}
}
