package com.rd.context;

/**
 * Stand-in for the lending platform's constants (the platform is not part of this module).
 */
public class Constant {
	/** borrow type meaning every type */
	public static final int TYPE_ALL = 0;
	/** order of a borrow search: by account, descending */
	public static final int ORDER_ACCOUNT_DOWN = -1;
	/** session key of the signed-in User */
	public static final String SESSION_USER = "session_user";
}
