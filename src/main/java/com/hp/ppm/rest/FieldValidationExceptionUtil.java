/*
 * Builds a FieldError from a code, a field and an array of message argument keys. Each key and the
 * code are looked up in the bundle, and the code's text is used as a MessageFormat pattern filled
 * with the looked-up labels in key order.
 */
package com.hp.ppm.rest;

import com.hp.ppm.exception.FieldError;
import com.mercury.itg.common.uiutil.I18NUtil;

import java.text.MessageFormat;

/**
 * Builds field errors whose messages and argument labels come from one resource bundle.
 */
public class FieldValidationExceptionUtil {
	private final String bundle;

	public FieldValidationExceptionUtil(String bundle) {
		this.bundle = bundle;
	}

	public FieldError generateFieldError(String code, String field, String[] args) {
		Object[] labels = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			labels[i] = I18NUtil.getResource(args[i], bundle);
		}
		FieldError error = new FieldError();
		error.setCode(code);
		error.setField(field);
		error.setMessage(MessageFormat.format(I18NUtil.getResource(code, bundle), labels));
		return error;
	}
}
