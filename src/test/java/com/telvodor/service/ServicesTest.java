/*
 * Calls beans straight from the Spring context (BorrowBidService, BorrowBidDao and LinkageService)
 * over hand-inserted rows. It covers repayments within a time span, the real-name check, and
 * linkage lookups by id, type nid and value.
 */
package com.telvodor.service;

import com.rd.domain.Linkage;
import com.rd.domain.User;
import com.rd.model.borrow.BorrowModel;
import com.talvimex.common.ApiTestCase;
import com.telvodor.dao.BorrowBidDao;
import com.telvodor.model.BorrowBid;

import java.util.ArrayList;
import java.util.List;

/** The service calls that no action makes, as the Spring context wires them. */
public class ServicesTest extends ApiTestCase {

	/**
	 * Each row becomes its name, time and amount in one string, so whole results compare as one
	 * list.
	 */
	private List<String> repayments(String from, String to) {
		List<String> rows = new ArrayList<String>();
		for (BorrowBid row : borrowBidService().getRepaymentByDate(span(from, to))) {
			rows.add(row.getName() + " " + row.getRepayment_time() + " " + row.getRepayment_account());
		}
		return rows;
	}

	public void testGetRepaymentByDateMergesRepaymentsAndFlowCollections() throws Exception {
		// The open borrow 3 and the collection of tender 2, which belongs to the non-flow borrow
		// 1, are inserted so the expected lists show them left out.
		db.update("insert into dw_borrow (id, user_id, name, status, is_flow) values"
				+ " (1, 1, 'month', 3, 0), (2, 1, 'flow', 1, 1), (3, 1, 'open', 1, 0)");
		db.update("insert into dw_borrow_repayment (borrow_id, repayment_time, repayment_account) values"
				+ " (1, 1000, '101'), (1, 2000, '102'), (3, 1000, '9')");
		db.update("insert into dw_borrow_tender (id, user_id, borrow_id) values (1, 2, 2), (2, 2, 1)");
		db.update("insert into dw_borrow_collection (tender_id, repay_time, repay_account) values"
				+ " (1, 1500, '55'), (2, 1500, '66')");
		// The span includes both ends, 1000 and 2000, and repayments come before flow collections.
		assertEquals("[month 1000 101, month 2000 102, flow 1500 55]", repayments("1000", "2000").toString());
		// 900 to 1400 catches only the repayment at 1000, and 1400 to 1600 catches only the flow
		// collection at 1500.
		assertEquals("[month 1000 101]", repayments("900", "1400").toString());
		assertEquals("[flow 1500 55]", repayments("1400", "1600").toString());
		assertEquals("[]", repayments("3000", "4000").toString());
	}

	public void testGetRepayByDateFlowsListTheBorrowsRepaidInTheSpan() throws Exception {
		db.update("insert into dw_borrow (id, user_id, name) values (1, 1, 'a'), (2, 1, 'b'), (3, 1, 'c')");
		db.update("insert into dw_borrow_repayment (borrow_id, repayment_time) values (1, 1000), (2, 1000), (3, 5000)");
		db.update("insert into dw_borrow_tender (id, user_id, borrow_id) values (1, 2, 1), (2, 2, 3)");
		// NFlow matches repayment times, giving a and b at 1000 but not c at 5000. YFlow matches
		// collection times, giving c through tender 2 at 1000 but not a at 5000.
		db.update("insert into dw_borrow_collection (tender_id, repay_time) values (1, 5000), (2, 1000)");
		BorrowModel model = span("900", "2000");
		BorrowBidDao dao = applicationContext.getBean("borrowBidDao", BorrowBidDao.class);
		List<String> names = new ArrayList<String>();
		for (BorrowBid row : dao.getRepayByDateNFlow(model)) {
			names.add(row.getName());
		}
		for (BorrowBid row : dao.getRepayByDateYFlow(model)) {
			names.add(row.getName());
		}
		assertEquals("[a, b, c]", names.toString());
	}

	public void testCheckUserInfoByRealInfo() throws Exception {
		db.update("insert into dw_user (username, realname, card_id) values ('alice', 'Alice Li', '330100199001011234')");
		User user = new User();
		user.setUsername("alice");
		user.setRealname("Alice Li");
		user.setCard_id("330100199001011234");
		// Username, real name and card id all match here; changing the card id's last digits makes
		// the check fail.
		assertTrue(borrowBidService().checkUserInfoByRealInfo(user));
		user.setCard_id("330100199001019999");
		assertFalse(borrowBidService().checkUserInfoByRealInfo(user));
	}

	public void testLinkageLookups() throws Exception {
		db.update("insert into dw_linkage_type (id, nid) values (1, 'borrow_style'), (2, 'biao_type')");
		db.update("insert into dw_linkage (id, type_id, name, value) values (1, 1, 'monthly', '0'), (2, 1, 'at end', '3'),"
				+ " (3, 2, 'credit', '1'), (4, 2, 'vouch', '2'), (5, 2, 'flow', '4')");
		LinkageService linkageService = applicationContext.getBean("linkageService", LinkageService.class);
		assertEquals("vouch", linkageService.getLinkageById(4).getName());
		assertEquals("at end", linkageService.getLinkageForBorrowStyle("borrow_style", "3").getName());
		// Value 3 exists under borrow_style but not under biao_type, so the lookup uses type nid
		// and value together, and a miss gives null.
		assertNull(linkageService.getLinkageForBorrowStyle("biao_type", "3"));
		List<String> names = new ArrayList<String>();
		// The values come as one comma-separated string; 1 and 4 give credit and flow and skip
		// vouch, whose value is 2.
		for (Linkage linkage : linkageService.getBiaoTypeList("biao_type", "1,4")) {
			names.add(linkage.getName());
		}
		assertEquals("[credit, flow]", names.toString());
	}
}
