/*
 * Small string helpers for null defaults and a Unix time stamp in seconds.
 */
package com.talvimex.common;

/**
 * 
 * 字符工具类
 * 
 * 
 */
public class ApiStringUtils {

	/**
	 * @param str
	 *            null转成空的""
	 * @return String
	 */
	public static String nullToBlank(String str) {
		if (str == null) {
			str = "";
		}
		return str;
	}

	public static void main(String[] args) throws Exception {

	}

	public static String getTimeStr() {
		return Long.toString(System.currentTimeMillis() / 1000);
	}

	public static String nullToZero(String str) {
		String result = "0";
		// Blank or whitespace-only input gives "0", while other input is returned untrimmed.
		if (str != null && !str.trim().equals("")) {
			return str;
		}
		return result;
	}
}
