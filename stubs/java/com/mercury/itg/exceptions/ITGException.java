package com.mercury.itg.exceptions;

// Stand-in for the core's checked exception.
public class ITGException extends Exception {
	public ITGException(String message) {
		super(message);
	}
}
