package com.hp.ppm.exception;

/**
 * The current user has no right to do what was asked.
 */
public class PPMSecurityException extends ServiceException {
	public PPMSecurityException(String code) {
		super(code);
	}
}
