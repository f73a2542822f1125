package com.rd.context;

import com.rd.domain.BorrowConfig;
import com.rd.util.NumberUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the lending platform's site settings: serves the values of global.properties on the
 * classpath. A borrow config of type N is the pair borrow_config.N.managefee / .daymanagefee.
 */
public class Global {
	private static final Properties settings = new Properties();
	static {
		try (InputStream in = Global.class.getClassLoader().getResourceAsStream("global.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("global.properties is not readable", e);
		}
	}

	public static String getValue(String key) {
		return settings.getProperty(key);
	}

	public static double getDouble(String key) {
		return NumberUtils.getDouble(getValue(key));
	}

	public static String getWebid() {
		return getValue("webid");
	}

	public static BorrowConfig getBorrowConfig(int type) {
		String prefix = "borrow_config." + type + ".";
		if (getValue(prefix + "managefee") == null) {
			return null;
		}
		BorrowConfig cfg = new BorrowConfig();
		cfg.setManagefee(getDouble(prefix + "managefee"));
		cfg.setDaymanagefee(getDouble(prefix + "daymanagefee"));
		return cfg;
	}
}
