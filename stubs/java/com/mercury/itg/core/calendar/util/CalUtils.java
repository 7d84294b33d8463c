/*
 * Truncates a date to local midnight.
 */
package com.mercury.itg.core.calendar.util;

import java.util.Calendar;
import java.util.Date;

// Stand-in for the core's calendar utilities.
public class CalUtils {
	public static Date clearNonDateFields(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
}
