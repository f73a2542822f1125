/*
 * Checks three static mappings in ApiBaseProperty from a borrow's fields to the codes sent out:
 * status, repayment style and biao type. borrow() fixes the limit value at 7, so an open borrow's
 * status turns on how many days ago it was added.
 */
package com.talvimex.common;

import static org.junit.Assert.assertEquals;

import com.telvodor.model.BorrowBid;

import org.junit.Test;

public class ApiBasePropertyTest {
	/**
	 * Epoch seconds, the same unit that addtime is stored in.
	 */
	private final long now = System.currentTimeMillis() / 1000;

	private static BorrowBid borrow(int status, int isFlow, long addtime) {
		BorrowBid b = new BorrowBid();
		b.setStatus(status);
		b.setIs_flow(isFlow);
		b.setLimitValue("7");
		b.setAddtime(String.valueOf(addtime));
		return b;
	}

	@Test
	public void changeStatusMapsThePlatformStatuses() {
		assertEquals(0, ApiBaseProperty.changeStatus(borrow(0, 0, now)));
		// An open borrow added 6 days ago stays 1. Added 8 days ago, past the 7 of limitValue, it
		// becomes 2, unless it is a flow borrow, which stays 1.
		assertEquals(1, ApiBaseProperty.changeStatus(borrow(1, 0, now - 6 * 86400)));
		assertEquals(2, ApiBaseProperty.changeStatus(borrow(1, 0, now - 8 * 86400)));
		assertEquals(1, ApiBaseProperty.changeStatus(borrow(1, 1, now - 8 * 86400)));
		assertEquals(3, ApiBaseProperty.changeStatus(borrow(2, 0, now)));
		// Statuses 3, 6 and 7 share code 4 for ordinary borrows and code 6 for flow borrows.
		for (int status : new int[] { 3, 6, 7 }) {
			assertEquals(4, ApiBaseProperty.changeStatus(borrow(status, 0, now)));
			assertEquals(6, ApiBaseProperty.changeStatus(borrow(status, 1, now)));
		}
		assertEquals(5, ApiBaseProperty.changeStatus(borrow(8, 1, now)));
		assertEquals(8, ApiBaseProperty.changeStatus(borrow(49, 0, now)));
		assertEquals(9, ApiBaseProperty.changeStatus(borrow(59, 0, now)));
	}

	@Test
	public void chgBorrowStyleGivesDayMobileAndFlowBorrowsTheirOwnStyle() {
		BorrowBid b = borrow(1, 0, now);
		b.setStyle("3");
		assertEquals(3, ApiBaseProperty.chgBorrowStyle(b));
		b.setIs_flow(1);
		// Each flag is set on top of the earlier ones and changes the result. So isday outranks
		// is_mb, which outranks is_flow, which outranks the style field.
		assertEquals(ApiConstants.BORROW_STYLE_2, ApiBaseProperty.chgBorrowStyle(b));
		b.setIs_mb(1);
		assertEquals(4, ApiBaseProperty.chgBorrowStyle(b));
		b.setIsday(1);
		assertEquals(ApiConstants.BORROW_STYLE_1, ApiBaseProperty.chgBorrowStyle(b));
	}

	@Test
	public void getBiaoTypeTakesTheFirstFlagInItsOrder() {
		BorrowBid b = borrow(1, 0, now);
		assertEquals(0, ApiBaseProperty.getBiaoType(b));
		// Flags accumulate here too, so precedence runs is_fast, is_flow, is_xin, is_pledge,
		// is_vouch, with 0 when none is set.
		b.setIs_vouch(1);
		assertEquals(10, ApiBaseProperty.getBiaoType(b));
		b.setIs_pledge(1);
		assertEquals(6, ApiBaseProperty.getBiaoType(b));
		b.setIs_xin(1);
		assertEquals(5, ApiBaseProperty.getBiaoType(b));
		b.setIs_flow(1);
		assertEquals(ApiConstants.BIAO_TYPE_4, ApiBaseProperty.getBiaoType(b));
		b.setIs_fast(1);
		assertEquals(ApiConstants.BIAO_TYPE_1, ApiBaseProperty.getBiaoType(b));
	}
}
