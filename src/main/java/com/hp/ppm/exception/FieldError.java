package com.hp.ppm.exception;

public class FieldError {
	private String code, field, message;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }

	public String getField() { return field; }
	public void setField(String field) { this.field = field; }

	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
}
