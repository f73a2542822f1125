package com.rd.model.borrow;

/**
 * Stand-in for the lending platform's borrow helper: a model of the given borrow type with the
 * status and search parameters of another.
 */
public class BorrowHelper {

	public static BorrowModel getHelper(int type, BorrowModel model) {
		BorrowModel helper = new BorrowModel();
		helper.setType(type);
		helper.setStatus(model.getStatus());
		helper.setParam(model.getParam());
		return helper;
	}
}
