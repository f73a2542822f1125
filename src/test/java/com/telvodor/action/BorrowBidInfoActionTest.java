/*
 * Runs the borrow-listing actions through Struts against seeded rows. It checks which borrows each
 * action lists, the values mapped for them, the date checks of getBorrowsByDate, and the appkey
 * and sign checks. setUp seeds a 7-day valid-time linkage, two areas, two users, a credit score
 * and a credit rank that the listings join on. borrow() inserts either a month credit borrow or a
 * day flow borrow, tender() adds user 2's tenders, and signed() adds appkey, ts and the sign
 * computed with the secret.
 */
package com.telvodor.action;

import com.rd.model.borrow.BorrowModel;
import com.rd.util.DateUtils;
import com.talvimex.common.ApiTestCase;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class BorrowBidInfoActionTest extends ApiTestCase {
	/**
	 * This pair and the wdld-site pair are both accepted, as the last test shows.
	 */
	private static final String KEY = "listing-site-key", SECRET = "listing-site-secret";
	/**
	 * Fourteen placeholders; user 1, valid_time 1 and style 3 are fixed for every borrow.
	 */
	private static final String BORROW = "insert into dw_borrow (id, user_id, name, status, account, account_yes,"
			+ " isday, time_limit, time_limit_day, valid_time, style, is_xin, is_flow, flow_count, flow_money,"
			+ " addtime, verify_time) values (?,1,?,?,?,?,?,?,?,1,'3',?,?,?,?,?,?)";

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		db.update("insert into dw_linkage_type (id, nid) values (1, 'borrow_valid_time')");
		db.update("insert into dw_linkage (id, type_id, name, value) values (1, 1, '7 days', '7')");
		db.update("insert into dw_area values (1, 'Zhejiang'), (2, 'Hangzhou')");
		db.update("insert into dw_user (user_id, username, province, city) values (1, 'alice', 1, 2), (2, 'bob', 1, 2)");
		db.update("insert into dw_credit values (1, 50)");
		db.update("insert into dw_credit_rank (point1, point2, pic) values (0, 100, 'c1.gif')");
	}

	/** a month borrow of 10000 (credit type) or a day flow borrow of 5000 in 50 shares of 100 */
	private void borrow(int id, boolean flow, int status, String accountYes, long addtime, long verifyTime) {
		// A month borrow gets isday 0, time_limit 3 and is_xin 1. A flow borrow gets isday 1, 30
		// days, 50 shares of 100 and account 5000.
		db.update(BORROW, id, "borrow " + id, status, flow ? "5000" : "10000", accountYes, flow ? 1 : 0, flow ? 0 : 3,
				flow ? 30 : 0, flow ? 0 : 1, flow ? 1 : 0, flow ? 50 : 0, flow ? 100 : 0, addtime, verifyTime);
	}

	private void tender(int borrowId, String account) {
		db.update("insert into dw_borrow_tender (user_id, borrow_id, money, account, addtime) values (2,?,?,?,?)",
				borrowId, account, account, now);
	}

	private String signed(String action, String key, String secret, String... params) throws Exception {
		// The sign covers the caller's params plus appkey, appsecret and a fixed ts. The request
		// actually sent carries appkey, ts and sign instead, so appsecret is never sent and the
		// action must rebuild it from the appkey.
		String[] signPairs = Arrays.copyOf(params, params.length + 6);
		System.arraycopy(new String[] { "appkey", key, "appsecret", secret, "ts", "1797500000" }, 0, signPairs,
				params.length, 6);
		String[] all = Arrays.copyOf(params, params.length + 6);
		System.arraycopy(new String[] { "appkey", key, "ts", "1797500000", "sign", sign(signPairs) }, 0, all,
				params.length, 6);
		return call(action, all);
	}

	private static Map<Long, JSONObject> byId(JSONArray rows, String idName) {
		Map<Long, JSONObject> map = new HashMap<Long, JSONObject>();
		for (Object row : rows) {
			// Rows sharing an id collapse to the last one, so the map's size counts distinct ids.
			map.put(((JSONObject) row).getLong(idName), (JSONObject) row);
		}
		return map;
	}

	public void testLogin() throws Exception {
		String result = callObject("login", "username", "alice", "password", "secret").getString("result");
		// Expects app: and a 32-digit hex hash, then time and digits, then pass: and another hash;
		// the two hashes must differ.
		assertTrue(result, result.matches("app:[0-9a-f]{32}time\\d+pass:[0-9a-f]{32}"));
		assertFalse(result.substring(4, 36).equals(result.substring(result.length() - 32)));
	}

	public void testGetNowBorrowsListsTheBorrowsOpenForTenders() throws Exception {
		// Of five borrows only 1 and 2 are listed. Borrow 3 was added 8 days ago against its 7-day
		// valid time and has no verify time, 4 is repaying, and 5 has account_yes equal to its
		// account. Flow borrow 2, added 30 days ago, is still listed.
		borrow(1, false, 1, "2000", now - 3600, now - 3000);
		tender(1, "1500");
		tender(1, "500");
		borrow(2, true, 1, "1000", now - 30 * 86400, now - 30 * 86400);
		borrow(3, false, 1, "0", now - 8 * 86400, 0); // expired
		borrow(4, false, 3, "10000", now - 3600, now - 60); // repaying
		borrow(5, false, 1, "10000", now - 3600, 0); // full
		Map<Long, JSONObject> rows = byId(JSONArray.fromObject(signed("getNowBorrows", KEY, SECRET)), "borrowid");
		assertEquals(rows.keySet().toString(), 2, rows.size());
		assertEquals(1, borrowBidService().getNowBidInfo(1).size());

		JSONObject month = rows.get(1L);
		assertEquals(3, month.getInt("repaymentType"));
		assertEquals(5, month.getInt("type"));
		assertEquals(1, month.getInt("status"));
		// schedule is account_yes over account in percent: 2000 / 10000 * 100 = 20. sumTender adds
		// the two tenders, 1500 + 500.
		assertEquals(20.0, month.getDouble("schedule"));
		assertEquals(2000, month.getInt("sumTender"));
		assertEquals(120.0, month.getDouble("revenue"), 1e-9); // fee 10000*0.003 + manage 10000*0.3*3/100
		assertEquals("alice", month.getString("owner"));
		assertEquals("Hangzhou", month.getString("city"));
		assertEquals("http://localhost/data/images/credit/c1.gif", month.getString("creditPic"));
		assertEquals("http://localhost/invest/detail.html?borrowid=1", month.getString("url"));

		JSONObject flow = rows.get(2L);
		assertEquals(1, flow.getInt("repaymentType"));
		assertEquals(4, flow.getInt("type"));
		assertEquals(1, flow.getInt("status"));
		assertEquals(100, flow.getInt("minFlowMoney"));
		// With shares of 100, account_yes 1000 means 10 shares taken and 50 - 10 = 40 left, which
		// is 20 percent of 50.
		assertEquals(10, flow.getInt("alreadyFlow"));
		assertEquals(40, flow.getInt("laveFlow"));
		assertEquals(20.0, flow.getDouble("schedule"), 1e-9);
		assertEquals(10.0, flow.getDouble("revenue"), 1e-9); // manage 5000*0.2*30/3000
	}

	public void testGetTodayBorrowsListsTheBorrowsVerifiedToday() throws Exception {
		long today = DateUtils.getIntegralTime().getTime() / 1000;
		// Halfway between midnight and now, so the verify time falls inside today whenever the
		// test runs.
		long verified = (today + now) / 2;
		borrow(1, false, 3, "10000", today - 86400, verified);
		borrow(2, true, 1, "1000", today - 86400, verified);
		borrow(3, false, 3, "10000", today - 3 * 86400, today - 3600); // verified yesterday
		borrow(4, false, 1, "0", today - 86400, verified); // still open
		Map<Long, JSONObject> rows = byId(JSONArray.fromObject(signed("getTodayBorrows", KEY, SECRET)), "borrowid");
		assertEquals(rows.keySet().toString(), 2, rows.size());
		assertEquals(1, borrowBidService().getTodayBorrows(1).size());
		// A repaying borrow verified today is sent with status 4, the same code that changeStatus
		// gives for status 3.
		assertEquals(4, rows.get(1L).getInt("status"));
		assertEquals(1, rows.get(2L).getInt("status"));
	}

	public void testGetBorrowsByDateListsTheBorrowsVerifiedInTheSpan() throws Exception {
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Verify times sit at 00:30 on the first day and 23:30 on the last day of the requested
		// span, and one hour outside it on each side. So both ends of the span count as whole
		// days. Borrow 5 failed inside the span and is not listed.
		borrow(1, false, 8, "10000", 0, time.parse("2026-12-01 00:30").getTime() / 1000);
		borrow(2, true, 1, "1000", 0, time.parse("2026-12-05 23:30").getTime() / 1000);
		borrow(3, false, 3, "10000", 0, time.parse("2026-11-30 23:30").getTime() / 1000);
		borrow(4, false, 3, "10000", 0, time.parse("2026-12-06 00:30").getTime() / 1000);
		borrow(5, false, 2, "0", 0, time.parse("2026-12-03 00:30").getTime() / 1000); // failed
		borrow(6, false, 2, "0", 0, time.parse("2026-11-03 00:30").getTime() / 1000); // failed before
		Map<Long, JSONObject> rows = byId(JSONArray.fromObject(signed("getBorrowsByDate", KEY, SECRET, "starttime", "2026-12-01",
				"endtime", "2026-12-05")), "borrowid");
		assertEquals(rows.keySet().toString(), 2, rows.size());
		assertEquals(5, rows.get(1L).getInt("status"));
		assertEquals(1, rows.get(2L).getInt("status"));

		// The service, asked for status 3 over the same span ending at midnight after its last
		// day, returns only failed borrow 5. Failed borrow 6 lies a month earlier.
		BorrowModel failed = span(String.valueOf(time.parse("2026-12-01 00:00").getTime() / 1000),
				String.valueOf(time.parse("2026-12-06 00:00").getTime() / 1000));
		failed.setStatus(3);
		assertEquals(1, borrowBidService().getBorrowsByDate(failed).size()); // borrow 5
	}

	private String dateError(String start, String end) throws Exception {
		String answer = signed("getBorrowsByDate", KEY, SECRET, "starttime", start, "endtime", end);
		// A JSON array means the dates were accepted, which is shown as an empty message.
		return answer.startsWith("[") ? "" : JSONObject.fromObject(answer).getString("msg");
	}

	public void testGetBorrowsByDateRefusesBadDates() throws Exception {
		assertEquals("日期格式不正确!", dateError("2026-13-01", "2026-12-05"));
		assertEquals("日期格式不正确!", dateError("2026-12-01", "12/05/2026"));
		assertEquals("查询开始时间不能大于结束时间!", dateError("2026-12-06", "2026-12-05"));
		// Dates 50 days apart are refused while dates 49 days apart pass, as does a span of a
		// single day.
		assertEquals("查询结束时间和开始时间不能超过50天!", dateError("2026-01-01", "2026-02-20"));
		assertEquals("", dateError("2026-01-01", "2026-02-19"));
		assertEquals("", dateError("2026-12-05", "2026-12-05"));
	}

	public void testGetInvestorByBorrowIdListsTheTendersWithTheAwardOfTheBorrow() throws Exception {
		borrow(1, false, 1, "2000", now, 0);
		borrow(2, false, 1, "2000", now, 0);
		// Borrow 1 has award 2 and funds 50, and each of its tenders, of 1500 and of 500, gets
		// award 50. Borrow 2 has award 1 and part_account 30, and its single tender of the full
		// 2000 gets 30.
		db.update("update dw_borrow set award=2, funds=50 where id=1");
		db.update("update dw_borrow set award=1, part_account=30 where id=2");
		tender(1, "1500");
		tender(1, "500");
		tender(2, "2000");
		Map<Long, JSONObject> rows = byId(JSONArray.fromObject(signed("getInvestorByBorrowId", KEY, SECRET, "borrowId", "1")), "id");
		assertEquals(2, rows.size());
		for (JSONObject row : rows.values()) {
			assertEquals(1, row.getInt("borrowid"));
			assertEquals("bob", row.getString("username"));
			assertEquals(50.0, row.getDouble("award"));
		}
		JSONArray second = JSONArray.fromObject(signed("getInvestorByBorrowId", KEY, SECRET, "borrowId", "2"));
		assertEquals(30.0, second.getJSONObject(0).getDouble("award"));
		assertEquals(2000.0, second.getJSONObject(0).getDouble("tenderaccount"));
		// An unknown borrow gives an empty array, not an error.
		assertEquals("[]", signed("getInvestorByBorrowId", KEY, SECRET, "borrowId", "99"));
	}

	public void testSignedRequestsRefuseAWrongAppkeyOrSign() throws Exception {
		String wrongKey = "appkey不正确，请确认!", wrongSign = "验证失败!";
		// With no appkey, the appkey message comes back. With the right appkey but no sign, the
		// verify message comes back.
		assertEquals(wrongKey, callObject("getNowBorrows", "ts", "1", "sign", "x").getString("msg"));
		assertEquals(wrongKey, JSONObject.fromObject(signed("getNowBorrows", "other-key", SECRET)).getString("msg"));
		assertEquals(wrongSign, JSONObject.fromObject(signed("getNowBorrows", KEY, "other-secret")).getString("msg"));
		assertEquals(wrongSign, callObject("getTodayBorrows", "appkey", KEY, "ts", "1").getString("msg"));
		// a named parameter left out of the sign
		String unsigned = sign("appkey", KEY, "appsecret", SECRET, "ts", "1");
		JSONObject answer = callObject("getInvestorByBorrowId", "appkey", KEY, "ts", "1", "sign", unsigned,
				"borrowId", "1");
		assertEquals("1", answer.getString("error"));
		assertEquals(wrongSign, answer.getString("msg"));
	}

	public void testSignedRequestsPassForBothAppkeys() throws Exception {
		borrow(1, false, 1, "0", now, 0);
		assertEquals(1, JSONArray.fromObject(signed("getNowBorrows", KEY, SECRET)).size());
		assertEquals(1, JSONArray.fromObject(signed("getNowBorrows", "wdld-site-key", "wdld-site-secret")).size());
	}
}
