package com.telvodor.service;

import com.rd.domain.User;
import com.rd.model.borrow.BorrowModel;
import com.telvodor.model.BorrowBid;

import java.util.List;

/**
 * Borrow list queries. Each call builds its own BorrowModel before passing it to the DAO.
 */
public interface BorrowBidService {
	
	/**
	 *  获取所有最新投标信息
	 * @return List<BorrowBid>
	 */
	public List<BorrowBid> getNowBidInfo( int limit);
	
	/**
	 * 获取所有当天投标
	 * @return
	 */
	public List<BorrowBid> getTodayBorrows( int limit);
	
	/**
	 * 根据还款时间获取去当天投标
	 * @param model
	 * @return
	 */
	public List<BorrowBid> getBorrowsByDate(BorrowModel model);
	
	/**
	 * Merges the rows from getRepayNflowByDate and getRepayYflowByDate. BorrowBidServiceImpl may
	 * return null or an empty list when there are no rows.
	 */
	public List<BorrowBid> getRepaymentByDate(BorrowModel wrapModel);

	/**
	 * 根据用户真实姓名和身份证查询用户信息
	 * @param user
	 * @return
	 */
	public boolean checkUserInfoByRealInfo(User user);
}
