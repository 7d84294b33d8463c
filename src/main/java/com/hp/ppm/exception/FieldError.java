/*
 * Describes one field-level error as three strings: an error code, the field it concerns, and a
 * message.
 */
package com.hp.ppm.exception;

public class FieldError {
	private String code, field, message;

	public String getCode() { return code; }
	public void setCode(String value) { code = value; }
	public String getField() { return field; }
	public void setField(String value) { field = value; }
	public String getMessage() { return message; }
	public void setMessage(String value) { message = value; }
}
