package com.kintana.rmi;

// Stand-in for the core platform's remote call failure.
public class RemoteException extends Exception {
	public RemoteException(String message) {
		super(message);
	}
}
