package com.ai.ipu.springboot.mobile;

import org.apache.log4j.Logger;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.ViewControllerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * IPU配置类
 */
@Configuration
public class IpuMobileConfiguration extends WebMvcConfigurerAdapter {

	private static Logger LOG;

	/**
	 * 证书路径
	 */
	public static final String LIC_PATH = "ipu.lic.path";

	public IpuMobileConfiguration() {
		throw new Error("Unresolved compilation problems: \n\tThe type javax.servlet.Servlet cannot be resolved. It is indirectly referenced from required .class files\n\tThe type javax.servlet.http.HttpServlet cannot be resolved. It is indirectly referenced from required .class files\n\tThe constructor ServletRegistrationBean(MobileUiServlet) is undefined\n\tThe constructor ServletRegistrationBean(MobileDataServlet) is undefined\n\tThe type javax.servlet.Filter cannot be resolved. It is indirectly referenced from required .class files\n\tThe method setFilter(Filter) from the type FilterRegistrationBean refers to the missing type Filter\n");
	}

	/**
	 * 移动管理平台
	 */
	@Bean
	public ServletRegistrationBean getMobile() {
		throw new Error("Unresolved compilation problems: \n\tThe type javax.servlet.Servlet cannot be resolved. It is indirectly referenced from required .class files\n\tThe type javax.servlet.http.HttpServlet cannot be resolved. It is indirectly referenced from required .class files\n\tThe constructor ServletRegistrationBean(MobileUiServlet) is undefined\n");
	}

	/**
	 * 移动应用
	 */
	@Bean
	public ServletRegistrationBean getMobiledata() {
		throw new Error("Unresolved compilation problem: \n\tThe constructor ServletRegistrationBean(MobileDataServlet) is undefined\n");
	}

	/**
	 * 证书认证
	 */
	public static void licenseVertify(String licPath, String onlyKey) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * 首页过滤器
	 */
	@Bean
	public FilterRegistrationBean indexFilterRegistration() {
		throw new Error("Unresolved compilation problems: \n\tThe type javax.servlet.Filter cannot be resolved. It is indirectly referenced from required .class files\n\tThe method setFilter(Filter) from the type FilterRegistrationBean refers to the missing type Filter\n");
	}

	/**
	 * 默认跳转首页
	 */
	@Override
	public void addViewControllers(ViewControllerRegistry registry) {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * 设置默认的访问目录
	 */
	@Override
	public void addResourceHandlers(ResourceHandlerRegistry registry) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
