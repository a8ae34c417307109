/*
 * Web configuration that registers the mobile UI and data servlets, an index filter over every
 * URL, a forward from the root path to index.html, and static files served from classpath:/web/.
 * The license check is a static helper here rather than a bean, so a caller has to invoke it
 * explicitly.
 */
package com.ai.ipu.springboot.mobile;

import com.ai.ipu.springboot.license.LicenseVertify;

import java.util.List;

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

	private static Logger LOG = Logger.getLogger(IpuMobileConfiguration.class);

	/**
	 * 证书路径
	 */
	public static final String LIC_PATH = "ipu.lic.path";

	public IpuMobileConfiguration() {
	}

	/**
	 * 移动管理平台
	 */
	@Bean
	public ServletRegistrationBean getMobile() {
		return new ServletRegistrationBean(new MobileUiServlet(), "/mobile");
	}

	/**
	 * 移动应用
	 */
	@Bean
	public ServletRegistrationBean getMobiledata() {
		return new ServletRegistrationBean(new MobileDataServlet(), "/mobiledata");
	}

	/**
	 * 证书认证
	 */
	public static void licenseVertify(String licPath, String onlyKey) {
		// Logs the list when verification succeeds; on failure, vertify has already tried to end
		// the process before this line.
		List<String> ipList = new LicenseVertify(licPath, onlyKey).vertify();
		LOG.info("证书授权的地址：" + ipList);
	}

	/**
	 * 首页过滤器
	 */
	@Bean
	public FilterRegistrationBean indexFilterRegistration() {
		FilterRegistrationBean registration = new FilterRegistrationBean();
		registration.setFilter(new IndexFilter());
		// Matches every request, including static resources and both servlet paths.
		registration.addUrlPatterns("/*");
		return registration;
	}

	/**
	 * 默认跳转首页
	 */
	@Override
	public void addViewControllers(ViewControllerRegistry registry) {
		// Uses a forward rather than a redirect, so the browser's URL stays at the root.
		registry.addViewController("/").setViewName("forward:/index.html");
	}

	/**
	 * 设置默认的访问目录
	 */
	@Override
	public void addResourceHandlers(ResourceHandlerRegistry registry) {
		registry.addResourceHandler("/**").addResourceLocations("classpath:/web/");
	}

}
