/*
 * Unchecked exception keyed by a code, which also becomes its message, with optional arguments.
 */
package com.hp.ppm.exception;

public class ServiceException extends RuntimeException {
	private String code;

	private Object[] args;

	public ServiceException(String code) {
		super(code);
		this.code = code;
	}

	public ServiceException(String code, Object[] args) {
		this(code);
		this.args = args;
	}

	/**
	 * This constructor leaves both code and args null.
	 */
	public ServiceException(Throwable cause) {
		super(cause);
	}

	public String getCode() {
		return code;
	}

	public Object[] getArgs() {
		return args;
	}
}
