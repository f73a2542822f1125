package com.rd.model;

/**
 * Stand-in for the lending platform's tender of a borrow, with the lender's username.
 */
public class BorrowTender {
	private long id;
	private long borrow_id;
	private String username;
	private String money;
	private String account;
	private int is_auto_tender;
	private String addtime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getBorrow_id() {
		return borrow_id;
	}

	public void setBorrow_id(long borrow_id) {
		this.borrow_id = borrow_id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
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

	public int getIs_auto_tender() {
		return is_auto_tender;
	}

	public void setIs_auto_tender(int is_auto_tender) {
		this.is_auto_tender = is_auto_tender;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
