/*
 * Carries a list of FieldError entries along with the code passed to ServiceException.
 */
package com.hp.ppm.exception;

import java.util.List;

public class FieldValidationException extends ServiceException {
	private List<FieldError> errors;

	public FieldValidationException(String code, List<FieldError> errors) {
		super(code);
		this.errors = errors;
	}

	public List<FieldError> getErrors() {
		return errors;
	}
}
