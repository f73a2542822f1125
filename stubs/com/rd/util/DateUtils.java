package com.rd.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the lending platform's date helpers. Times are unix seconds.
 */
public class DateUtils {

	public static String getNowTimeStr() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/** today at 00:00 */
	public static Date getIntegralTime() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/** a date such as 2026-12-01; throws on anything else */
	public static Date valueOf(String date) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		return format.parse(date);
	}
}
