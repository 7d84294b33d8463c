/*
 * Records one file waiting to be saved: the column it belongs to, its file name, and the
 * UserDataImpl record whose column gets the saved document ids.
 */
package com.hp.ppm.configuration.model;

import com.mercury.itg.core.impl.UserDataImpl;

public class UserDataToBeSaveDocument {
	private int columnNumber;
	private String fileName;
	private UserDataImpl userData;

	public int getColumnNumber() { return columnNumber; }
	public void setColumnNumber(int value) { columnNumber = value; }
	public String getFileName() { return fileName; }
	public void setFileName(String value) { fileName = value; }
	public UserDataImpl getUserData() { return userData; }
	public void setUserData(UserDataImpl value) { userData = value; }
}
