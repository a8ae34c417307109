package com.ai.ipu.basic.log;

/**
 * ipu-basic 的替身：日志接口，只含本项目调用的方法
 */
public interface ILogger {

	void error(String message);

	void error(String message, Throwable t);
}
