/*
 * Serializable holder for one user's name, group, VIP status and four account amounts, filled by
 * AccountBasicMapper from summed account columns.
 */
package com.velvonia.model;

import java.io.Serializable;

public class AccountBasic implements Serializable {

	private static final long serialVersionUID = -4041500302772111792L;

	/**
	 * AccountBasicMapper does not set this, so it stays 0 unless a caller sets it.
	 */
	private long userId;			//用户编号
	/**
	 * Read from the vip_status column of the user cache table; 0 when that column is NULL.
	 */
	private int vip_status;

	private String username;		//用户名
	
	/**
	 * AccountBasicMapper does not set this; it stays null until assigned elsewhere.
	 */
	private String avatarUrl;		//用户头像
	
	/**
	 * Sum of total over the user's account rows; stored as a double, so amounts carry
	 * floating-point rounding.
	 */
	private double accTotal;		//账户总额
	
	private double accUsemoney;		//可用金额
	
	private double accNousemoney;	//冻结金额
	
	private double accCollection;	//待收金额
	
	/**
	 * Filled from the type_id column of the user table.
	 */
	private long userGroup;			//用户类型 

	public int getVip_status() {
		return vip_status;
	}

	public void setVip_status(int vip_status) {
		this.vip_status = vip_status;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public double getAccTotal() {
		return accTotal;
	}

	public void setAccTotal(double accTotal) {
		this.accTotal = accTotal;
	}
	
	public double getAccUsemoney() {
		return accUsemoney;
	}

	public void setAccUsemoney(double accUsemoney) {
		this.accUsemoney = accUsemoney;
	}

	public double getAccNousemoney() {
		return accNousemoney;
	}

	public void setAccNousemoney(double accNousemoney) {
		this.accNousemoney = accNousemoney;
	}

	public double getAccCollection() {
		return accCollection;
	}

	public void setAccCollection(double accCollection) {
		this.accCollection = accCollection;
	}

	public long getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(long userGroup) {
		this.userGroup = userGroup;
	}
	
}
