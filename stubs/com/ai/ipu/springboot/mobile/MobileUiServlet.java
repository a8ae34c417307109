package com.ai.ipu.springboot.mobile;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.HtmlUtils;

/**
 * IPU 移动服务端的替身：移动管理平台，回一个写明所请求 action 的页面
 */
public class MobileUiServlet extends HttpServlet {

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String action = HtmlUtils.htmlEscape(String.valueOf(request.getParameter("action")));
		response.setContentType("text/html;charset=UTF-8");
		response.getWriter().write("<html><body><h1>IPU 移动管理平台</h1><p>action: " + action + "</p></body></html>");
	}
}
