package com.mercury.itg.core.settings;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the core's settings container: a version and a map of values.
public class Container {
	private long version = 1;

	private final Map<String, Object> values = new HashMap<String, Object>();

	public Long getVersion() {
		return version;
	}

	/**
	 * Raises the version at once, so a reload shows the new version.
	 */
	public void forceDirty() {
		version++;
	}

	public Object get(String key) {
		return values.get(key);
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public Map<String, Object> getValues() {
		return values;
	}
}
