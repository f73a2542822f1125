package com.rd.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the lending platform's number helpers: a blank or bad string reads as 0.
 */
public class NumberUtils {

	public static int getInt(String str) {
		return (int) getDouble(str);
	}

	public static long getLong(String str) {
		try {
			return Long.parseLong(str.trim());
		} catch (RuntimeException e) {
			return (long) getDouble(str);
		}
	}

	public static double getDouble(String str) {
		try {
			return Double.parseDouble(str.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** rounded half up to two decimals */
	public static double format2(double d) {
		return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}
}
