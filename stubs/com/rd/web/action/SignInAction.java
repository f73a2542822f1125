package com.rd.web.action;

import java.util.Random;

import org.apache.struts2.ServletActionContext;

import com.rd.context.Constant;
import com.rd.domain.User;
import com.rd.service.UserService;

/**
 * Stand-in for the lending platform's sign-in (not rebuilt): signs in the user named by
 * "username", with no password, and keeps a new verification code in the session, which it
 * shows in place of the platform's code picture.
 */
public class SignInAction extends BaseAction {
	private UserService userService;

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public String signIn() throws Exception {
		User user = userService.getUserByName(request.getParameter("username"));
		String text = "no such user";
		if (user != null) {
			String code = String.valueOf(1000 + new Random().nextInt(9000));
			session.put(Constant.SESSION_USER, user);
			session.put(SESSION_VALID_CODE, code);
			text = "signed in as " + user.getUsername() + ", verification code " + code;
		}
		ServletActionContext.getResponse().getWriter().print(text);
		return null;
	}
}
