/*
 * Starts the Spring Boot application after checking for a --server.port argument and recording
 * which class called start.
 */
package com.ai.ipu.springboot.mobile;

import com.ai.ipu.basic.util.IpuUtility;
import com.ai.ipu.basic.util.MainUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 移动应用类
 * */
@SpringBootApplication
public class IpuMobileApplication {

	public static void main(String[] args) {
		start(args);
	}

	public static void start(String[] args) {
		boolean hasPort = false;
		for (String arg : args) {
			if (arg.contains("--server.port")) {
				hasPort = true;
			}
		}
		if (!hasPort) {
			IpuUtility.error("需要指定[--server.port]参数");
		}

		init();


		SpringApplication.run(IpuMobileApplication.class, args);
	}

	private static void init() {
		// Stack index 0 is init and index 1 is start, so index 2 is start's caller: this class's
		// main when launched here, or another class's main that calls start directly.
		Throwable trace = new Throwable();
		StackTraceElement[] stackElements = trace.getStackTrace();
		if (null != stackElements && stackElements.length > 2) {
			try {
				MainUtil.saveMainClass(Class.forName(stackElements[2].getClassName()));
			} catch (ClassNotFoundException e) {
				IpuUtility.error(e);
			}
		}
	}

}
