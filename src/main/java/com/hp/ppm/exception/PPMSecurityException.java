/*
 * Raises a ServiceException with only a code and no arguments.
 */
package com.hp.ppm.exception;

public class PPMSecurityException extends ServiceException {
	public PPMSecurityException(String code) {
		super(code);
	}
}
