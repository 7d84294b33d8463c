/*
 * Describes one user-data field by column number and token, flagged as an attachment or not.
 */
package com.hp.ppm.configuration.model;

public class UserDataFieldView {
	private int userDataColumnNumber;
	private String token;
	/**
	 * Defaults to false, so a field counts as an attachment only when set true.
	 */
	private boolean attachment;

	public int getUserDataColumnNumber() { return userDataColumnNumber; }
	public void setUserDataColumnNumber(int value) { userDataColumnNumber = value; }
	public String getToken() { return token; }
	public void setToken(String value) { token = value; }
	public boolean isAttachment() { return attachment; }
	public void setAttachment(boolean value) { attachment = value; }
}
