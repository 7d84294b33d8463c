/*
 * Raises a ServiceException with a code and its message arguments.
 */
package com.hp.ppm.exception;

public class ResourceNotFoundException extends ServiceException {
	public ResourceNotFoundException(String code, Object[] args) {
		super(code, args);
	}
}
