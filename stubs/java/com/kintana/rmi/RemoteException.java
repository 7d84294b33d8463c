package com.kintana.rmi;

// Stand-in for the core's remote call failure.
public class RemoteException extends Exception {
	public RemoteException(String message) {
		super(message);
	}
}
