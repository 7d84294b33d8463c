package com.kintana.core.server;

// Stand-in for the core's server settings: they are read from the system properties.
public class Server {
	public static boolean getBooleanServerProperty(String name) {
		return getBooleanServerProperty(name, false);
	}

	public static boolean getBooleanServerProperty(String name, boolean defaultValue) {
		return Boolean.parseBoolean(System.getProperty(name, String.valueOf(defaultValue)));
	}
}
