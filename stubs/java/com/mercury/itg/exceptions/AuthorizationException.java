package com.mercury.itg.exceptions;

// Stand-in for the core's refused right exception.
public class AuthorizationException extends ITGException {
	public AuthorizationException(String message) {
		super(message);
	}
}
