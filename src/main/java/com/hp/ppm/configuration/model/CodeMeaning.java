package com.hp.ppm.configuration.model;

/**
 * A stored code and the meaning shown for it.
 */
public class CodeMeaning {
	private String code;
	private String meaning;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}
}
