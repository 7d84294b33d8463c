package com.hp.ppm.exception;

import java.util.List;

/**
 * One or more fields are not valid; each has its own error.
 */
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
