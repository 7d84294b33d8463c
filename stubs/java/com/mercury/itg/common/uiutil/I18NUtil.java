package com.mercury.itg.common.uiutil;

import java.util.ResourceBundle;

// Stand-in for the core's localization: reads the resource bundle of that name.
public class I18NUtil {
	public static String getResource(String key, String bundle) {
		return ResourceBundle.getBundle(bundle).getString(key);
	}
}
