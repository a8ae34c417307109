package com.ai.ipu.springboot.mobile;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * IPU 移动服务端的替身：移动应用数据，以 JSON 回送收到的 action 与 data
 */
public class MobileDataServlet extends HttpServlet {

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		Map<String, String> result = new LinkedHashMap<String, String>();
		result.put("action", request.getParameter("action"));
		result.put("data", request.getParameter("data"));
		response.setContentType("application/json;charset=UTF-8");
		new ObjectMapper().writeValue(response.getWriter(), result);
	}
}
