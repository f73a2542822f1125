package com.rd.web.action;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.SessionAware;

import com.opensymphony.xwork2.ActionSupport;

/**
 * Stand-in for the lending platform's action base: Struts hands it the request and the session.
 */
public class BaseAction extends ActionSupport implements ServletRequestAware, SessionAware {
	/** session key of the verification code that the sign-in page shows */
	public static final String SESSION_VALID_CODE = "valid_code";

	protected HttpServletRequest request;
	protected Map<String, Object> session;

	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	@Override
	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

	/** true when the code matches the one kept in the session */
	protected boolean checkValidImg(String valicode) {
		Object code = session.get(SESSION_VALID_CODE);
		return code != null && code.toString().equalsIgnoreCase(valicode);
	}
}
