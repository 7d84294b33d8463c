package com.kintana.core.logging;

// Stand-in for the core's log manager: one logger per class.
public class LogManager {
	public static Logger getLogger(Class<?> type) {
		return new Logger(java.util.logging.Logger.getLogger(type.getName()));
	}
}
