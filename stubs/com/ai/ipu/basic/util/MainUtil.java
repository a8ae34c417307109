package com.ai.ipu.basic.util;

/**
 * ipu-basic 的替身：记录启动类
 */
public class MainUtil {

	private static Class<?> mainClass;

	public static void saveMainClass(Class<?> clazz) {
		mainClass = clazz;
	}
}
