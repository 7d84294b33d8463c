/*
 * Keeps codes and meanings in separate column-keyed maps; unset columns return null.
 */
package com.mercury.itg.core.impl;

import com.mercury.itg.core.model.UserData;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the core's user data record: "#@#"-joined codes and visible meanings per column.
public class UserDataImpl implements UserData {
	private final Map<Integer, String> codes = new HashMap<Integer, String>();

	private final Map<Integer, String> meanings = new HashMap<Integer, String>();

	public String getUserData(int columnNumber) {
		return codes.get(columnNumber);
	}

	public void setUserData(int columnNumber, String value) {
		codes.put(columnNumber, value);
	}

	public String getVisibleUserData(int columnNumber) {
		return meanings.get(columnNumber);
	}

	public void setVisibleUserData(int columnNumber, String value) {
		meanings.put(columnNumber, value);
	}
}
