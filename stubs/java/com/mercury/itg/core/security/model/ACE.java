package com.mercury.itg.core.security.model;

// Stand-in for the core's access control entry: a user and a securable code.
public class ACE {
	private final Long userId;

	private final String code;

	public ACE(Long userId, String code) {
		this.userId = userId;
		this.code = code;
	}

	public Long getUserId() {
		return userId;
	}

	public String getCode() {
		return code;
	}
}
