package com.kintana.core.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Stand-in for the core's string utilities.
public class StringUtils {
	private static final Pattern UNICODE_LITERAL = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

	public static boolean isNullOrEmptyOrBlank(String value) {
		return value == null || value.trim().isEmpty();
	}

	/**
	 * Turns each literal such as \u20AC in the text into the character it names.
	 */
	public static String decodeUnicodeStringLiterals(String value) {
		if (value == null) {
			return null;
		}
		Matcher matcher = UNICODE_LITERAL.matcher(value);
		StringBuilder result = new StringBuilder();
		while (matcher.find()) {
			matcher.appendReplacement(result, String.valueOf((char) Integer.parseInt(matcher.group(1), 16)));
		}
		return matcher.appendTail(result).toString();
	}
}
