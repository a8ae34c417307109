package com.ai.ipu.springboot.server;

import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * IPU配置类
 */
public class IpuServerConfiguration extends WebMvcConfigurerAdapter {
}
