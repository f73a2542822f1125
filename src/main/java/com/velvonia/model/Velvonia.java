/*
 * Carries one row of the key table: a user id, the user's key and the time it was added, which is
 * held as a string.
 */
package com.velvonia.model;

import java.io.Serializable;

/**
 * A user's key for the velvonia platform (dw_velvonia_key).
 */
public class Velvonia implements Serializable {

	/**
	 * Fixed so that serialized instances stay compatible when the class is recompiled.
	 */
	private static final long serialVersionUID = 5071265832291574213L;

	private long user_id;
	private String user_key;
	private String add_time;

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public String getUser_key() {
		return user_key;
	}

	public void setUser_key(String user_key) {
		this.user_key = user_key;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
}
