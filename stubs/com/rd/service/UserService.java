package com.rd.service;

import com.rd.domain.User;

/**
 * Stand-in for the lending platform's user service.
 */
public interface UserService {

	/** null when no user has that name */
	User getUserByName(String username);
}
