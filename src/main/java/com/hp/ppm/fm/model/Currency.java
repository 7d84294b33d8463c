/*
 * Pairs a currency code with its symbol, both null until set.
 */
package com.hp.ppm.fm.model;

public class Currency {
	private String currencyCode, currencySymbol;

	public String getCurrencyCode() { return currencyCode; }
	public void setCurrencyCode(String value) { currencyCode = value; }
	public String getCurrencySymbol() { return currencySymbol; }
	public void setCurrencySymbol(String value) { currencySymbol = value; }
}
