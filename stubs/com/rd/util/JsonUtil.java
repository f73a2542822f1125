package com.rd.util;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONSerializer;

import org.apache.struts2.ServletActionContext;

/**
 * Stand-in for the lending platform's JSON helper: serializes with json-lib and writes the
 * response of the running action.
 */
public class JsonUtil {

	public static String toJson(Object obj) {
		return JSONSerializer.toJSON(obj).toString();
	}

	public static void printJson(String json) throws IOException {
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("application/json;charset=UTF-8");
		PrintWriter out = response.getWriter();
		out.print(json);
		out.close();
	}
}
