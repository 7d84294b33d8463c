package com.kintana.core.server;

// Stand-in for the core's connection of a logged-on user.
public class ServerConnectionImpl {
	private final Long userId;

	public ServerConnectionImpl(Long userId) {
		this.userId = userId;
	}

	public Long getUserID() {
		return userId;
	}
}
