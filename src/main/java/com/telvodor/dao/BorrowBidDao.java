package com.telvodor.dao;

import com.rd.domain.User;
import com.rd.model.borrow.BorrowModel;
import com.telvodor.model.BorrowBid;

import java.util.List;

public abstract interface BorrowBidDao
{
  public abstract List<BorrowBid> getNowBidInfo(BorrowModel paramBorrowModel);

  public abstract List<BorrowBid> getTodayBorrows(BorrowModel paramBorrowModel);

  public abstract List<BorrowBid> getBorrowsByDate(BorrowModel paramBorrowModel);

  public abstract int countUserInfoByRealInfo(User paramUser);

  public abstract List<BorrowBid> getRepayNflowByDate(BorrowModel paramBorrowModel);

  public abstract List<BorrowBid> getRepayYflowByDate(BorrowModel paramBorrowModel);

  public abstract List<BorrowBid> getRepayByDateNFlow(BorrowModel paramBorrowModel);

  public abstract List<BorrowBid> getRepayByDateYFlow(BorrowModel paramBorrowModel);
}
