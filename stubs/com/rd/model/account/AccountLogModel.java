package com.rd.model.account;

/**
 * Stand-in for the lending platform's account log row (dw_account_log) with the name of its type.
 */
public class AccountLogModel {
	private long id;
	private String type;
	private String typename;
	private double total;
	private double money;
	private double use_money;
	private double no_use_money;
	private double collection;
	private long to_user;
	private String remark;
	private String addtime;
	private String addip;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public double getUse_money() {
		return use_money;
	}

	public void setUse_money(double use_money) {
		this.use_money = use_money;
	}

	public double getNo_use_money() {
		return no_use_money;
	}

	public void setNo_use_money(double no_use_money) {
		this.no_use_money = no_use_money;
	}

	public double getCollection() {
		return collection;
	}

	public void setCollection(double collection) {
		this.collection = collection;
	}

	public long getTo_user() {
		return to_user;
	}

	public void setTo_user(long to_user) {
		this.to_user = to_user;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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
