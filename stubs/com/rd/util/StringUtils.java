package com.rd.util;

/**
 * Stand-in for the lending platform's string helpers.
 */
public class StringUtils {

	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	/** null as "" */
	public static String isNull(String str) {
		return str == null ? "" : str;
	}
}
