package com.hp.ppm.configuration.model;

import com.mercury.itg.core.impl.UserDataImpl;

/**
 * A document of an attachment field, waiting to be stored for the user data it belongs to.
 */
public class UserDataToBeSaveDocument {
	private int columnNumber;
	private String fileName;
	private UserDataImpl userData;

	public int getColumnNumber() {
		return columnNumber;
	}

	public void setColumnNumber(int columnNumber) {
		this.columnNumber = columnNumber;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public UserDataImpl getUserData() {
		return userData;
	}

	public void setUserData(UserDataImpl userData) {
		this.userData = userData;
	}
}
