/*
 * Drives the velvonia page as signed-in user 1 through the base case's call helper, then checks
 * the returned HTML and the dw_velvonia_key rows. setUp seeds the user and the session code 4321,
 * so each test chooses whether the code check passes by the valicode it sends. Key requests go to
 * a local HttpServer held in platform, which tearDown stops.
 */
package com.velvonia.action;

import com.rd.context.Constant;
import com.rd.context.Global;
import com.rd.domain.User;
import com.rd.web.action.BaseAction;
import com.sun.net.httpserver.HttpServer;
import com.talvimex.common.ApiTestCase;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;

import stub.velvonia.KeyServer;

public class VelvoniaPageTest extends ApiTestCase {
	/**
	 * Null in tests that start no server, which is why tearDown checks it.
	 */
	private HttpServer platform;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		db.update("insert into dw_user (user_id, username) values (1, 'alice')");
		User user = new User();
		user.setUser_id(1);
		user.setUsername("alice");
		request.getSession().setAttribute(Constant.SESSION_USER, user);
		request.getSession().setAttribute(BaseAction.SESSION_VALID_CODE, "4321");
	}

	@Override
	protected void tearDown() throws Exception {
		if (platform != null) {
			// Delay 0 closes the listener at once, so a later test can bind the port again.
			platform.stop(0);
		}
		super.tearDown();
	}

	private List<String> keys() {
		return db.queryForList("select user_key from dw_velvonia_key where user_id=1", String.class);
	}

	public void testASignedInUserGetsAKeyFromThePlatform() throws Exception {
		platform = KeyServer.start();
		assertTrue(call("velvonia").contains("name=\"username_forum\""));
		String page = call("velvonia", "username_forum", "alice_forum", "valicode", "4321");
		assertTrue(page, page.contains("投友宝授权申请成功！"));
		assertTrue(page, page.contains("class=\"authorized\""));
		assertEquals(1, keys().size());
		// The stored key must be 32 lowercase hex characters.
		assertTrue(keys().get(0).matches("[0-9a-f]{32}"));
	}

	public void testAWrongVerificationCodeShowsItsError() throws Exception {
		// No server runs here, yet the code error must still appear and no key be stored.
		String page = call("velvonia", "username_forum", "alice_forum", "valicode", "1111");
		assertTrue(page, page.contains("验证码不正确！"));
		assertFalse(page.contains("class=\"authorized\""));
		assertTrue(keys().isEmpty());
	}

	public void testARequestThatGetsNoKeyStoresNothing() throws Exception {
		URI uri = URI.create(Global.getValue("velvonia_url"));
		// Port and path come from velvonia_url, so the page's request reaches this server.
		platform = HttpServer.create(new InetSocketAddress("localhost", uri.getPort()), 0);
		platform.createContext(uri.getPath(), exchange -> {
			byte[] body = "{\"error\":\"1\",\"msg\":\"refused\"}".getBytes("UTF-8");
			// Status 200 means the failure must come from the error field in the body.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		platform.start();
		String page = call("velvonia", "username_forum", "alice_forum", "valicode", "4321");
		assertTrue(page, page.contains("投友宝授权申请失败"));
		assertFalse(page.contains("class=\"authorized\""));
		assertTrue(keys().isEmpty());
	}

	public void testAUserWithAKeySeesTheAuthorizedPageWithoutANewRequest() throws Exception {
		db.update("insert into dw_velvonia_key values (1, 'alicekey', '1797500000')");
		String page = call("velvonia", "username_forum", "alice_forum", "valicode", "4321");
		assertTrue(page, page.contains("class=\"authorized\""));
		assertFalse(page.contains("失败"));
		// A single element, the seeded key, shows that no new row was added.
		assertEquals("[alicekey]", keys().toString());
	}
}
