package com.rd.service.impl;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

import com.rd.dao.jdbc.BaseDaoImpl;
import com.rd.domain.User;
import com.rd.service.UserService;

/**
 * Stand-in for the lending platform's user service, on dw_user.
 */
public class UserServiceImpl extends BaseDaoImpl implements UserService {

	@Override
	public User getUserByName(String username) {
		List<User> list = getJdbcTemplate().query(
				"select user_id, username, realname, card_id from dw_user where username=?",
				new BeanPropertyRowMapper<User>(User.class), username);
		return list.isEmpty() ? null : list.get(0);
	}
}
