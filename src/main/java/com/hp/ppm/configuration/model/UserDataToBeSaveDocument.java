package com.hp.ppm.configuration.model;

import com.mercury.itg.core.impl.UserDataImpl;

public class UserDataToBeSaveDocument {
	private int columnNumber;
	private String fileName;
	private UserDataImpl userData;

	public int getColumnNumber() { return columnNumber; }
	public void setColumnNumber(int columnNumber) { this.columnNumber = columnNumber; }

	public String getFileName() { return fileName; }
	public void setFileName(String fileName) { this.fileName = fileName; }

	public UserDataImpl getUserData() { return userData; }
	public void setUserData(UserDataImpl userData) { this.userData = userData; }
}
