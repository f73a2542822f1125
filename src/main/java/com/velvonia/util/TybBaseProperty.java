package com.velvonia.util;

import com.talvimex.common.ApiBaseProperty;
import com.talvimex.common.ApiConstants;
import com.talvimex.common.ApiStringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

import net.sf.json.JSONException;
import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * The velvonia platform's helpers: the sign of ApiBaseProperty, amounts with two decimals and the
 * request for a user key.
 */
public class TybBaseProperty extends ApiBaseProperty {
	private static final Logger logger = Logger.getLogger(TybBaseProperty.class);

	public static String nullToBlank(String str) {
		return ApiStringUtils.nullToBlank(str);
	}

	public static String getTimeStr() {
		return ApiStringUtils.getTimeStr();
	}

	/** two decimals, rounded half up */
	public static String formatDouble2(double d) {
		return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** two decimals, rounded down */
	public static String formatFloordDouble2(double d) {
		return BigDecimal.valueOf(d).setScale(2, RoundingMode.FLOOR).toPlainString();
	}

	/**
	 * Asks the velvonia platform at url for the key of a user of this site, signed with the site's
	 * pid and key.
	 * 
	 * @return the key, or null when no key came back
	 */
	public static String getTybKeyJsonString(String url, String usernameForum, String pid,
			String pkey, String username) {
		Map<String, String> map = new TreeMap<String, String>();
		map.put("pid", pid);
		map.put("skey", pkey);
		map.put("username_forum", usernameForum);
		map.put("username", username);
		map.put("time", getTimeStr());
		String sign = getSign(map);
		map.remove("skey");
		map.put("sign", sign);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(formEncode(map).getBytes(ApiConstants.DEFAULT_ENCODE));
			out.close();
			Scanner scanner = new Scanner(conn.getInputStream(), ApiConstants.DEFAULT_ENCODE).useDelimiter("\\A");
			String body = scanner.hasNext() ? scanner.next() : "";
			scanner.close();
			logger.debug(body);
			String key = JSONObject.fromObject(body).optString("key");
			return key.isEmpty() ? null : key;
		} catch (IOException | JSONException e) {
			logger.info("velvonia key request failed: " + e.getMessage());
			return null;
		}
	}

	private static String formEncode(Map<String, String> map) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : map.entrySet()) {
			sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
					.append(URLEncoder.encode(ApiStringUtils.nullToBlank(e.getValue()), ApiConstants.DEFAULT_ENCODE));
		}
		return sb.toString();
	}
}
