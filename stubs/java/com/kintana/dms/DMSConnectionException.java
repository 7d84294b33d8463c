package com.kintana.dms;

// Stand-in for the core's document store connection failure.
public class DMSConnectionException extends Exception {
	public DMSConnectionException(String message) {
		super(message);
	}
}
