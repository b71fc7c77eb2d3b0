/*
 * Formats time as strings. getNowTime uses one reused Time object with strftime-style patterns
 * such as the FORMAT constants, and longToString uses a new SimpleDateFormat on each call.
 */
package com.midatix.yoyocam.util;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	public static String FORMAT_1 = "%Y%m%d_%H%M%S";
	public static String FORMAT_2 = "%Y-%m-%d %H:%M:%S";
	public static String FORMAT_3 = "%m-%d %H:%M:%S";

	private static Time sTime;

	public static String getNowTime(String format) {
		if (sTime == null) {
			sTime = new Time();
		}
		// The shared Time is reset to the current moment on every call.
		sTime.setToNow();
		return sTime.format(format);
	}

	public static String longToString(long milliseconds) {
		Date date = new Date(milliseconds);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		return sdf.format(date);
	}
}
