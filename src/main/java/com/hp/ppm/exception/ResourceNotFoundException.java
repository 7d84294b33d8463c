package com.hp.ppm.exception;

/**
 * The object asked for does not exist; the arguments name it.
 */
public class ResourceNotFoundException extends ServiceException {
	public ResourceNotFoundException(String code, Object[] args) {
		super(code, args);
	}
}
