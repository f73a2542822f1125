/*
 * Declares the borrow and repayment lookups, each taking a BorrowModel that carries filters and a
 * date range, plus one user count.
 */
package com.telvodor.dao;

import com.rd.domain.User;
import com.rd.model.borrow.BorrowModel;
import com.telvodor.model.BorrowBid;

import java.util.List;

public interface BorrowBidDao
{
  public List<BorrowBid> getNowBidInfo(BorrowModel model);

  public List<BorrowBid> getTodayBorrows(BorrowModel model);

  public List<BorrowBid> getBorrowsByDate(BorrowModel model);

  /**
   * Counts users whose real name, card id and username all match the given user.
   */
  public int countUserInfoByRealInfo(User user);

  public List<BorrowBid> getRepayNflowByDate(BorrowModel model);

  public List<BorrowBid> getRepayYflowByDate(BorrowModel model);

  public List<BorrowBid> getRepayByDateNFlow(BorrowModel model);

  public List<BorrowBid> getRepayByDateYFlow(BorrowModel model);
}
