package com.ai.ipu.basic.util;

/**
 * ipu-basic 的替身：抛出非受检异常
 */
public class IpuUtility {

	public static void error(String message) {
		throw new RuntimeException(message);
	}

	public static void error(Throwable t) {
		throw new RuntimeException(t);
	}
}
