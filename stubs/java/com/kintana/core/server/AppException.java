package com.kintana.core.server;

// Stand-in for the core's application exception.
public class AppException extends Exception {
	public AppException(String message) {
		super(message);
	}

	public String getMessageWithDetails() {
		return getCause() == null ? getMessage() : getMessage() + ": " + getCause().getMessage();
	}
}
