/*
 * Builds BorrowModel queries for borrow listings, passes them to BorrowBidDao, then trims or
 * merges the lists it returns. The DAO must be injected through setBorrowBidDao before any call.
 */
package com.telvodor.service.impl;

import com.rd.context.Constant;
import com.rd.domain.User;
import com.rd.model.SearchParam;
import com.rd.model.borrow.BorrowModel;
import com.rd.util.DateUtils;
import com.telvodor.dao.BorrowBidDao;
import com.telvodor.model.BorrowBid;
import com.telvodor.service.BorrowBidService;

import java.util.Date;
import java.util.List;

public class BorrowBidServiceImpl implements BorrowBidService{

	private BorrowBidDao borrowBidDao;
	
	public void setBorrowBidDao(BorrowBidDao borrowBidDao) {
		this.borrowBidDao = borrowBidDao;
	}

	@Override
	public List<BorrowBid> getNowBidInfo( int limit) {
		BorrowModel bm = new BorrowModel();
		bm.setStatus(1);
		bm.setParam(new SearchParam());
		List<BorrowBid> list = borrowBidDao.getNowBidInfo(bm);		
		return limited(list, limit);
	}

	/** the first limit rows; Constant.TYPE_ALL, which the action passes, asks for every row */
	private static List<BorrowBid> limited(List<BorrowBid> list, int limit) {
		// subList gives a view of the DAO list, not a copy. With 10 rows, limit 5 returns rows 0
		// to 4 and limit 20 all 10; any other negative limit makes subList throw.
		return limit == Constant.TYPE_ALL || list.size() <= limit ? list : list.subList(0, limit);
	}
	
	@Override
	public List<BorrowBid> getTodayBorrows(int limit) {
		BorrowModel sm = new BorrowModel();
		sm.setStatus(12);
		SearchParam sp = new SearchParam();
		// The window runs from the start of today, in epoch seconds (milliseconds divided by
		// 1000), up to the current time string.
		Date d = DateUtils.getIntegralTime();
		//当天时间00:00:000
		sp.setSucctime1(String.valueOf(d.getTime() / 1000L));
		sp.setSucctime2(DateUtils.getNowTimeStr());
		sm.setParam(sp);
		List<BorrowBid> list = borrowBidDao.getTodayBorrows(sm);		
		return limited(list, limit);
	}

	@Override
	public List<BorrowBid> getBorrowsByDate(BorrowModel model) {
		BorrowModel bm = model.getModel();
		List<BorrowBid> list = borrowBidDao.getBorrowsByDate(bm);		
		return list;
	}

	
	@Override
	public List<BorrowBid> getRepaymentByDate(BorrowModel model) {
		BorrowModel bm = model.getModel();
		List<BorrowBid> nflowlist = borrowBidDao.getRepayNflowByDate(bm);		
		List<BorrowBid> yflowlist = borrowBidDao.getRepayYflowByDate(bm);
		// When both lists have rows, the second is appended into the first, changing the DAO's
		// list; if only the first has rows it is returned, else the second is returned as is,
		// possibly empty or null.
		if(nflowlist!=null&&nflowlist.size()>0&&yflowlist!=null&&yflowlist.size()>0){
			nflowlist.addAll(yflowlist);
			return nflowlist;
		}else{
			if(nflowlist!=null&&!nflowlist.isEmpty())
			{
				if(yflowlist!=null&&!yflowlist.isEmpty())
				{
					return null;
				}else{
					return nflowlist;
				}
			}else{
				return yflowlist;
			}
		}

		
	}
	/**
	 * 根据用户真实姓名和身份证查询用户信息 *
	 */
	@Override
	public boolean checkUserInfoByRealInfo(User user) {
		boolean result = false;
		// Any nonzero count yields true.
		int count = borrowBidDao.countUserInfoByRealInfo(user);
		if(count == 0){
			result = false;
		}else{
			result = true;
		}
		return result;
	}
	
	
	

	
}
