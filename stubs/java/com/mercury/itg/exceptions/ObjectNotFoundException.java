package com.mercury.itg.exceptions;

// Stand-in for the core's unknown object exception.
public class ObjectNotFoundException extends ITGException {
	public ObjectNotFoundException(String message) {
		super(message);
	}
}
