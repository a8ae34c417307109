package com.ai.ipu.basic.reflect;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * ipu-basic 的替身：反射工具
 */
public class ReflectUtil {

	/**
	 * 调用类中同名、参数个数相同的公有静态方法
	 */
	public static Object invokeStaticMethod(Class<?> clazz, String methodName, Object[] args) throws Exception {
		for (Method method : clazz.getMethods()) {
			if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
					&& method.getParameterTypes().length == args.length) {
				return method.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(clazz.getName() + "." + methodName);
	}
}
