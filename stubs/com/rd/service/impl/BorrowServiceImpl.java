package com.rd.service.impl;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.model.BorrowTender;
import com.rd.model.borrow.BorrowModel;
import com.rd.service.BorrowService;

/**
 * Stand-in for the lending platform's borrow service, on dw_borrow and dw_borrow_tender.
 */
public class BorrowServiceImpl extends BaseDaoImpl implements BorrowService {

	@Override
	public BorrowModel getBorrow(long id) {
		List<BorrowModel> list = getJdbcTemplate().query("select * from dw_borrow where id=?",
				new BeanPropertyRowMapper<BorrowModel>(BorrowModel.class), id);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<BorrowTender> getTenderList(long borrowId) {
		return getJdbcTemplate().query("select t.id, t.borrow_id, u.username, t.money, t.account,"
				+ " t.is_auto_tender, t.addtime from dw_borrow_tender t left join dw_user u on u.user_id=t.user_id"
				+ " where t.borrow_id=? order by t.id", new BeanPropertyRowMapper<BorrowTender>(BorrowTender.class), borrowId);
	}
}
