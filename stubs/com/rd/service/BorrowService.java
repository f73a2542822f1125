package com.rd.service;

import java.util.List;

import com.rd.model.BorrowTender;
import com.rd.model.borrow.BorrowModel;

/**
 * Stand-in for the lending platform's borrow service.
 */
public interface BorrowService {

	/** null when there is no such borrow */
	BorrowModel getBorrow(long id);

	List<BorrowTender> getTenderList(long borrowId);
}
