/*
 * Runs the terraceToForum action as the platform calls it, with PID and SKEY read from the global
 * settings. setUp adds users 1 and 2 and gives user 2 a stored key, while user 1 has none. forum()
 * builds user 2's request and signs it with the stored key, SKEY and PID, none of which is sent;
 * it can leave lastid out of the sign. The tests cover paging by lastid and limit, two-decimal
 * amounts, type mapping, the sign rules and deleting the key.
 */
package com.velvonia.action;

import com.rd.context.Global;
import com.talvimex.common.ApiTestCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class TerraceToForumActionTest extends ApiTestCase {
	private static final String PID = Global.getValue("velvonia_pid"), SKEY = Global.getValue("velvonia_key");

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		db.update("insert into dw_user (user_id, username) values (1, 'alice'), (2, 'bob')");
		// User 2 has vip_status 1 and user 1 has 0.
		db.update("insert into dw_user_cache (user_id, vip_status) values (1, 0), (2, 1)");
		db.update("insert into dw_velvonia_key values (2, 'bobkey', '1797500000')");
	}

	/** a request of bob's, signed as the platform signs it, with lastid 0 and limit 10 unless given */
	private String forum(String type, boolean signLastid, String... extra) throws Exception {
		// Defaults. Extra pairs may only override names already in this list, and their values are
		// replaced in place.
		List<String> params = new ArrayList<String>(Arrays.asList("type", type, "user_type", "1", "username", "bob",
				"time", "1797500000", "lastid", "0", "limit", "10"));
		for (int i = 0; i < extra.length; i += 2) {
			params.set(params.indexOf(extra[i]) + 1, extra[i + 1]);
		}
		List<String> signed = new ArrayList<String>(params);
		signed.addAll(Arrays.asList("key", "bobkey", "skey", SKEY, "pid", PID));
		if (!signLastid) {
			// Indexes 8 and 9 hold lastid and its value. They are cut from the signed copy only,
			// so lastid is still sent.
			signed.subList(8, 10).clear();
		}
		params.add("sign");
		params.add(sign(signed.toArray(new String[0])));
		return call("terraceToForum", params.toArray(new String[0]));
	}

	private JSONArray list(String type, String... extra) throws Exception {
		return JSONArray.fromObject(forum(type, true, extra));
	}

	private static List<Object> column(JSONArray rows, String name) {
		List<Object> values = new ArrayList<Object>();
		for (Object row : rows) {
			values.add(((JSONObject) row).get(name));
		}
		return values;
	}

	public void testAnnouncementListsTheSiteArticlesAfterLastid() throws Exception {
		db.update("insert into dw_article (id, site_id, name, content) values (1, 22, 'a', 'x'),"
				+ " (2, 22, 'b', '<img src=\"/data/b.png\"><img src=\"/data/b.png\"><img src=\"https://cdn.example.org/c.png\">'),"
				+ " (3, 1, 'other site', 'x'), (4, 22, 'c', 'x')");
		// Announcements use user_type 2 and no username. The test expects the sign to cover limit
		// 10 even though no limit is sent.
		String sign = sign("skey", SKEY, "pid", PID, "limit", "10", "time", "1", "lastid", "1", "user_type", "2",
				"type", "announcement");
		JSONArray rows = callList("terraceToForum", "type", "announcement", "user_type", "2", "time", "1", "lastid",
				"1", "sign", sign);
		// lastid 1 skips article 1, and row 3 belongs to another site, leaving 2 and 4.
		assertEquals(Arrays.asList(2, 4), column(rows, "id"));
		// Every relative image source gets the site's base address prepended, including repeats;
		// an absolute source is left alone.
		assertEquals("<img src=\"http://localhost/data/b.png\"><img src=\"http://localhost/data/b.png\">"
				+ "<img src=\"https://cdn.example.org/c.png\">", rows.getJSONObject(0).getString("content"));
		// Without lastid the signed values no longer match, and the answer is empty.
		assertEquals("", call("terraceToForum", "type", "announcement", "user_type", "2", "time", "1", "sign", sign));
	}

	public void testAccountGivesTheSummedBalances() throws Exception {
		db.update("insert into dw_account (user_id, total, use_money, no_use_money, collection) values"
				+ " (2, 1000.5, 800, 200.5, 0), (2, 500, 500, 0, 100.25), (1, 9, 9, 0, 0)");
		// Only user 2's two rows are summed, with two decimals: 1000.5 + 500 = 1500.50 and 800 +
		// 500 = 1300.00. id is the user id.
		JSONObject account = JSONObject.fromObject(forum("account", false));
		assertEquals("2", account.getString("id"));
		assertEquals("1500.50", account.getString("total"));
		assertEquals("1300.00", account.getString("use_money"));
		assertEquals("200.50", account.getString("no_use_money"));
		assertEquals("100.25", account.getString("collection"));
	}

	public void testTheSignCoversLastidExceptForAccount() throws Exception {
		db.update("insert into dw_account (user_id, total) values (2, 1)");
		db.update("insert into dw_account_log (user_id, type) values (2, 'recharge')");
		// account is refused when lastid is in its sign, accountlog is refused when lastid is not,
		// and a wrong sign also gives an empty answer.
		assertEquals("", forum("account", true));
		assertEquals("", forum("accountlog", false));
		assertEquals(1, JSONArray.fromObject(forum("accountlog", true)).size());
		assertEquals("", call("terraceToForum", "type", "accountlog", "user_type", "1", "username", "bob", "time",
				"1797500000", "sign", "wrong"));
	}

	public void testAccountlogMapsTheLogTypes() throws Exception {
		db.update("insert into dw_linkage_type (id, nid) values (5, 'account_type')");
		db.update("insert into dw_linkage (type_id, name, value) values (5, 'Recharged', 'recharge_success')");
		String[] types = { "recharge_success", "recharge", "borrow_fee", "manage_fee", "cash_success", "award_add",
				"huikuan_award", "tender" };
		for (String type : types) {
			db.update("insert into dw_account_log (user_id, type, money) values (2, ?, 10.25)", type);
		}
		db.update("insert into dw_account_log (user_id, type) values (1, 'recharge')");
		JSONArray rows = list("accountlog");
		// recharge_success maps to recharge, recharge to recharge_false, both fee types to fee,
		// cash_success to case, both award types to reward, and tender stays tender. User 1's row
		// is skipped.
		assertEquals(Arrays.asList("recharge", "recharge_false", "fee", "fee", "case", "reward", "reward", "tender"),
				column(rows, "type"));
		assertEquals("Recharged", rows.getJSONObject(0).getString("type_name"));
		// The name comes from the account_type linkage; a type without a linkage row gets the
		// error-type text.
		assertEquals("错误类型！", rows.getJSONObject(1).getString("type_name"));
		assertEquals("10.25", rows.getJSONObject(0).getString("money"));
	}

	public void testCashListsTheWithdrawalsAndOneObjectForLimit1() throws Exception {
		db.update("insert into dw_account_cash (id, user_id, status, bank, total, hongbao) values"
				+ " (1, 2, 1, 'ICBC', '100', 2.5), (2, 1, 1, 'ICBC', '1', 0), (3, 2, 0, 'BOC', '50', 0)");
		JSONArray rows = list("cash");
		assertEquals(Arrays.asList(1, 3), column(rows, "id"));
		assertEquals("ICBC", rows.getJSONObject(0).getString("bank"));
		assertEquals(2.5, rows.getJSONObject(0).getDouble("hongbao"));
		// With limit 1 the answer is a single object rather than an array, but past the last row
		// it is still an empty array.
		JSONObject one = JSONObject.fromObject(forum("cash", true, "lastid", "1", "limit", "1"));
		assertEquals(3, one.getInt("id"));
		assertEquals("BOC", one.getString("bank"));
		assertEquals("[]", forum("cash", true, "lastid", "3", "limit", "1"));
	}

	public void testRechargeSendsStatus2AsMinus1AndTheBonusOfThisSite() throws Exception {
		db.update("insert into dw_account_recharge (user_id, status, money, payment, type) values"
				+ " (2, 1, 1000, '32', '2'), (2, 2, 1000, '50', '2'), (2, 1, 1000, '32', '1'), (1, 1, 5, '32', '2')");
		JSONArray rows = list("recharge");
		// Status 2 is sent as -1. Of user 2's recharges, only the first (status 1, payment 32,
		// type 2) gets a bonus of 5.
		assertEquals(Arrays.asList(1, -1, 1), column(rows, "status"));
		assertEquals("[5, 0, 0]", column(rows, "hongbao").toString());
		assertEquals("1000.00", rows.getJSONObject(0).getString("money"));
		String last = db.queryForObject("select max(id) from dw_account_recharge", String.class);
		assertEquals("[]", forum("recharge", true, "lastid", last, "limit", "1"));
	}

	public void testTenderListsTheTendersWithTheBorrowName() throws Exception {
		db.update("insert into dw_borrow (id, user_id, name) values (7, 1, 'shop loan')");
		db.update("insert into dw_borrow_tender (id, user_id, borrow_id, account, interest) values"
				+ " (1, 2, 7, '100', '1.5'), (2, 2, 7, '200', '3'), (3, 1, 7, '1', '0'), (4, 2, 7, '300', '4.5')");
		// lastid 1 skips tender 1, and tender 3 belongs to user 1. account and interest come back
		// with two decimals.
		JSONArray rows = list("tender", "lastid", "1");
		assertEquals(Arrays.asList(2, 4), column(rows, "id"));
		assertEquals("shop loan", rows.getJSONObject(0).getString("borrow_name"));
		assertEquals("200.00", rows.getJSONObject(0).getString("account"));
		assertEquals("4.50", rows.getJSONObject(1).getString("interest"));
		assertEquals("[]", forum("tender", true, "lastid", "4", "limit", "1"));
	}

	public void testCollectionListsWhatTheUserIsToReceive() throws Exception {
		db.update("insert into dw_borrow_tender (id, user_id, borrow_id) values (1, 2, 7), (2, 1, 7), (3, 2, 8)");
		db.update("insert into dw_borrow_collection (id, tender_id, repay_time, repay_account) values"
				+ " (1, 1, 1797600000, '101'), (2, 2, 1797600000, '1'), (3, 3, null, '55.5')");
		JSONArray rows = list("collection");
		// Collection 2 hangs on user 1's tender and is skipped. A null repay_time is sent as 0,
		// and 55.5 as 55.50.
		assertEquals(Arrays.asList(1, 3), column(rows, "id"));
		assertEquals("1797600000", rows.getJSONObject(0).getString("repay_time"));
		assertEquals("0", rows.getJSONObject(1).getString("repay_time"));
		assertEquals("55.50", rows.getJSONObject(1).getString("repay_account"));
		assertEquals("[]", forum("collection", true, "lastid", "3", "limit", "1"));
	}

	private JSONObject unauthorized(String key) throws Exception {
		// Signed with the given key, which itself is not sent.
		String sign = sign("key", key, "skey", SKEY, "pid", PID, "username", "bob", "user_type", "1", "type",
				"unauthorized", "time", "1");
		return callObject("terraceToForum", "type", "unauthorized", "user_type", "1", "username", "bob", "time", "1",
				"sign", sign);
	}

	public void testUnauthorizedDeletesTheKeyWhenTheSignMatches() throws Exception {
		// A wrong key is refused with error 1 and the stored key is kept. The right key deletes
		// the row, after which an empty key also passes.
		assertEquals("1", unauthorized("otherkey").getString("error"));
		assertEquals("bobkey", db.queryForObject("select user_key from dw_velvonia_key", String.class));
		assertEquals("0", unauthorized("bobkey").getString("error"));
		assertEquals(0, (int) db.queryForObject("select count(*) from dw_velvonia_key", Integer.class));
		assertEquals("0", unauthorized("").getString("error"));
	}

	public void testAnUnknownUserIsRefused() throws Exception {
		// An unknown username is refused with error 1 and its message, even though no sign is
		// sent.
		JSONObject answer = callObject("terraceToForum", "type", "account", "user_type", "1", "username", "carol");
		assertEquals("1", answer.getString("error"));
		assertEquals("该用户在此平台不存在", answer.getString("msg"));
	}

	public void testAUserWhoNeverAuthorizedGetsNoData() throws Exception {
		db.update("insert into dw_account (user_id, total) values (1, 1)");
		String sign = sign("key", "", "skey", SKEY, "pid", PID, "username", "alice", "time", "1", "limit", "10",
				"user_type", "1", "type", "account");
		// User 1 has no stored key. A request signed with an empty key still gets an empty answer,
		// unlike the unauthorized type.
		assertEquals("", call("terraceToForum", "type", "account", "user_type", "1", "username", "alice", "time", "1",
				"sign", sign));
	}
}
