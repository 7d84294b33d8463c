package com.hp.ppm.configuration.model;

import java.util.List;

public class UserDataView {
	private List<UserDataFieldView> userDataFields;
	private Long version;
	private List<UserDataFieldValue> data;

	public List<UserDataFieldView> getUserDataFields() { return userDataFields; }
	public void setUserDataFields(List<UserDataFieldView> userDataFields) { this.userDataFields = userDataFields; }

	public Long getVersion() { return version; }
	public void setVersion(Long version) { this.version = version; }

	public List<UserDataFieldValue> getData() { return data; }
	public void setData(List<UserDataFieldValue> data) { this.data = data; }
}
