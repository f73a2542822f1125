/*
 * Base for the integration tests. It starts Struts and Spring from the application's configuration
 * and empties every table of the test database before each test. It gives subclasses a
 * JdbcTemplate, an action runner with JSON parsing, a builder for borrow searches over a time
 * span, and the MD5 sign that callers send. Subclasses must call super.setUp() before inserting
 * rows, since the emptying would otherwise delete them.
 */
package com.talvimex.common;

import com.rd.model.SearchParam;
import com.rd.model.borrow.BorrowModel;
import com.telvodor.service.BorrowBidService;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.StrutsSpringTestCase;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/**
 * Runs the actions through struts.xml and applicationContext.xml against the tests' database
 * lending_test (src/test/resources/jdbc.properties), every table emptied before each test.
 */
public abstract class ApiTestCase extends StrutsSpringTestCase {
	protected JdbcTemplate db;
	/**
	 * Epoch seconds, fixed once per test instance.
	 */
	protected final long now = System.currentTimeMillis() / 1000;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// Built on the context's own DataSource, so rows inserted here are the same rows the
		// actions and services read.
		db = new JdbcTemplate(applicationContext.getBean(DataSource.class));
		// Every table is cleared, so no test sees rows left by another. show tables is MySQL
		// syntax, which ties the tests to that database.
		for (String table : db.queryForList("show tables", String.class)) {
			db.update("delete from " + table);
		}
	}

	@Override
	protected void initServletMockObjects() {
		servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
		response = new MockHttpServletResponse();
		request = new MockHttpServletRequest(servletContext);
		pageContext = new MockPageContext(servletContext, request, response);
	}

	protected BorrowBidService borrowBidService() {
		return applicationContext.getBean("borrowBidService", BorrowBidService.class);
	}

	/** a borrow search over the times from..to, in seconds */
	protected static BorrowModel span(String from, String to) {
		BorrowModel model = new BorrowModel();
		model.setParam(new SearchParam());
		model.getParam().setDotime1(from);
		model.getParam().setDotime2(to);
		return model;
	}

	/** runs /action.action with the parameters name, value, ... in the session of the test */
	protected String call(String action, String... params) throws Exception {
		// The session is carried over while the request and response are replaced, so the
		// parameters and output of an earlier call do not leak into this one.
		HttpSession session = request.getSession();
		request = new MockHttpServletRequest(servletContext, "GET", "/" + action + ".action");
		request.setSession(session);
		request.setServletPath("/" + action + ".action");
		response = new MockHttpServletResponse();
		// params must alternate name and value; an odd count makes the last name read past the end
		// of the array.
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		return executeAction("/" + action + ".action");
	}

	protected JSONArray callList(String action, String... params) throws Exception {
		return JSONArray.fromObject(call(action, params));
	}

	protected JSONObject callObject(String action, String... params) throws Exception {
		return JSONObject.fromObject(call(action, params));
	}

	/** the callers' sign: MD5 of name:value joined by "," in the order of the names, upper case */
	protected static String sign(String... pairs) throws Exception {
		// A TreeMap orders the names, and a repeated name keeps its last value. For example,
		// sign("b","2","a","1") hashes the text a:1,b:2.
		Map<String, String> map = new TreeMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		StringBuilder data = new StringBuilder();
		for (Map.Entry<String, String> e : map.entrySet()) {
			data.append(data.length() == 0 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data.toString().getBytes("UTF-8"))) {
			// Each byte becomes two upper-case hex digits, giving 32 characters in all.
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}
}
