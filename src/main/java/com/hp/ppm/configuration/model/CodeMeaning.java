package com.hp.ppm.configuration.model;

public class CodeMeaning {
	private String code, meaning;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }

	public String getMeaning() { return meaning; }
	public void setMeaning(String meaning) { this.meaning = meaning; }
}
