/*
 * Pairs a code with its meaning; UserDataHelper stores codes in user data and meanings in visible
 * user data.
 */
package com.hp.ppm.configuration.model;

public class CodeMeaning {
	private String code, meaning;

	public String getCode() { return code; }
	public void setCode(String value) { code = value; }
	public String getMeaning() { return meaning; }
	public void setMeaning(String value) { meaning = value; }
}
