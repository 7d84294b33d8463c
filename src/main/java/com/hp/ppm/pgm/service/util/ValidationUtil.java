/*
 * Checks that the weights of the enabled health indicators in program settings add up to 100. If
 * they do not, it throws a field validation error on the field "weight", with its text taken from
 * the ProgramResources bundle.
 */
package com.hp.ppm.pgm.service.util;

import com.hp.ppm.exception.FieldValidationException;
import com.hp.ppm.pgm.model.ProgramSettings;
import com.hp.ppm.pgm.service.constant.ErrorCodes;
import com.hp.ppm.rest.FieldValidationExceptionUtil;

import java.util.Collections;

public class ValidationUtil {
	private static final FieldValidationExceptionUtil fieldErrorUtil = new FieldValidationExceptionUtil("ProgramResources");

	/**
	 * The weights of the enabled health indicators must add up to 100; a missing weight counts as 0.
	 */
	public static void validationWeight(ProgramSettings settings) {
		// When no indicator is enabled the sum is never checked, so settings with everything
		// disabled pass with a total of 0.
		boolean anyEnabled = Boolean.TRUE.equals(settings.getIssueEnabled()) || Boolean.TRUE.equals(settings.getRiskEnabled())
				|| Boolean.TRUE.equals(settings.getScopeChangeEnabled());
		// Example: issue enabled with 60, risk enabled with null and scope disabled with 40 gives
		// 60 + 0 + 0 = 60, which fails.
		int total = weight(settings.getIssueEnabled(), settings.getIssueWeight())
				+ weight(settings.getRiskEnabled(), settings.getRiskWeight())
				+ weight(settings.getScopeChangeEnabled(), settings.getScopeChangeWeight());
		if (anyEnabled && total != 100) {
			throw new FieldValidationException(ErrorCodes.FIELD_VALIDATION_ERROR.code(), Collections.singletonList(
					fieldErrorUtil.generateFieldError(ErrorCodes.FIELD_VALIDATION_ERROR.code(), "weight",
							new String[] { "pgm.ws.exception.health.weight" })));
		}
	}

	/**
	 * A null flag counts as disabled, because Boolean.TRUE.equals(null) is false.
	 */
	private static int weight(Boolean enabled, Integer weight) {
		return Boolean.TRUE.equals(enabled) && weight != null ? weight : 0;
	}
}
