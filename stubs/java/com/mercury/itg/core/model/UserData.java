package com.mercury.itg.core.model;

// Stand-in for the core's user data: codes and visible meanings per column.
public interface UserData {
	String getUserData(int columnNumber);

	String getVisibleUserData(int columnNumber);
}
