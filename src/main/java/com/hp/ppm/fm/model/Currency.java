package com.hp.ppm.fm.model;

public class Currency {
	private String currencyCode, currencySymbol;

	public String getCurrencyCode() { return currencyCode; }
	public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }

	public String getCurrencySymbol() { return currencySymbol; }
	public void setCurrencySymbol(String currencySymbol) { this.currencySymbol = currencySymbol; }
}
