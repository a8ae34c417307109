package com.ai.ipu.basic.log;

import org.apache.log4j.Logger;

/**
 * ipu-basic 的替身：日志工厂，经 org.apache.log4j.Logger 输出
 */
public class IpuLoggerFactory {

	public static ILogger createLogger(Class<?> clazz) {
		final Logger logger = Logger.getLogger(clazz);
		return new ILogger() {
			@Override
			public void error(String message) {
				logger.error(message);
			}

			@Override
			public void error(String message, Throwable t) {
				logger.error(message, t);
			}
		};
	}
}
