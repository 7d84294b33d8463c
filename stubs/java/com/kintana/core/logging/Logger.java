package com.kintana.core.logging;

import java.util.logging.Level;

// Stand-in for the core's logger: writes through java.util.logging.
public class Logger {
	private final java.util.logging.Logger logger;

	Logger(java.util.logging.Logger logger) {
		this.logger = logger;
	}

	public void log(LogLevel level, Throwable error) {
		logger.log(level == LogLevel.ERROR ? Level.SEVERE : Level.INFO, error.getMessage(), error);
	}
}
