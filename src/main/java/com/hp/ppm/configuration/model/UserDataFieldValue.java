/*
 * Holds one user-data column's entries as CodeMeaning pairs, with the column number and a token.
 */
package com.hp.ppm.configuration.model;

import java.util.ArrayList;
import java.util.List;

public class UserDataFieldValue {
	private int columnNumber;
	private String token;
	/**
	 * Starts as an empty list so addValue works at once; setValues swaps in the given list itself.
	 */
	private List<CodeMeaning> values = new ArrayList<CodeMeaning>();

	public int getColumnNumber() { return columnNumber; }
	public void setColumnNumber(int value) { columnNumber = value; }
	public String getToken() { return token; }
	public void setToken(String value) { token = value; }
	public List<CodeMeaning> getValues() { return values; }
	public void setValues(List<CodeMeaning> value) { values = value; }

	public void addValue(CodeMeaning value) {
		values.add(value);
	}
}
