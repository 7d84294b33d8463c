package com.mercury.itg.core.user.model;

// Stand-in for the core's user.
public interface User {
	Long getUserId();

	Long getId();

	String getUsername();

	String getFullName();
}
