/*
 * Plain user-reference bean with a numeric id plus login and name fields. Setters store values as
 * given and nothing is derived, so the full name is not built from the first and last names.
 */
package com.hp.ppm.rm.model;

public class SimpleUser {
	private Long userId;
	private String userName, fullName, firstName, lastName;

	public Long getUserId() { return userId; }
	public void setUserId(Long value) { userId = value; }
	public String getUserName() { return userName; }
	public void setUserName(String value) { userName = value; }
	public String getFullName() { return fullName; }
	public void setFullName(String value) { fullName = value; }
	public String getFirstName() { return firstName; }
	public void setFirstName(String value) { firstName = value; }
	public String getLastName() { return lastName; }
	public void setLastName(String value) { lastName = value; }
}
