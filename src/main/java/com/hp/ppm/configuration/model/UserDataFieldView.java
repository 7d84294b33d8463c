package com.hp.ppm.configuration.model;

public class UserDataFieldView {
	private int userDataColumnNumber;
	private String token;
	private boolean attachment;

	public int getUserDataColumnNumber() { return userDataColumnNumber; }
	public void setUserDataColumnNumber(int userDataColumnNumber) { this.userDataColumnNumber = userDataColumnNumber; }

	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }

	public boolean isAttachment() { return attachment; }
	public void setAttachment(boolean attachment) { this.attachment = attachment; }
}
