package com.kintana.core.logging;

// Stand-in for the core platform's log levels.
public enum LogLevel {
	ERROR
}
