package com.ai.ipu.springboot.server;

/**
 * 服务类
 * */
public class IpuServerApplication {
}
