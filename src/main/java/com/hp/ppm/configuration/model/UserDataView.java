/*
 * Bundles field definitions with their values and a version number, each null until set; the two
 * lists have the element types UserDataHelper takes as definitions and values.
 */
package com.hp.ppm.configuration.model;

import java.util.List;

public class UserDataView {
	private List<UserDataFieldView> userDataFields;
	private Long version;
	private List<UserDataFieldValue> data;

	public List<UserDataFieldView> getUserDataFields() { return userDataFields; }
	public void setUserDataFields(List<UserDataFieldView> value) { userDataFields = value; }
	public Long getVersion() { return version; }
	public void setVersion(Long value) { version = value; }
	public List<UserDataFieldValue> getData() { return data; }
	public void setData(List<UserDataFieldValue> value) { data = value; }
}
