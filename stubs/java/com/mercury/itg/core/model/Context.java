package com.mercury.itg.core.model;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the core's context of a thread: the host puts the logged-on user's connection here.
public class Context {
	private final Map<String, Object> values = new HashMap<String, Object>();

	public Object get(String key) {
		return values.get(key);
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}
}
