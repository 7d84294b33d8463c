package com.kintana.core.logging;

// Stand-in for the core's log levels.
public enum LogLevel {
	ERROR
}
