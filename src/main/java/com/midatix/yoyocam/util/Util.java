/*
 * Formats a numeric string: whole values lose their decimals ("3.0" gives "3"), others get two
 * places ("2.5" gives "2.50"), and unparsable input gives "".
 */
package com.midatix.yoyocam.util;

import java.text.DecimalFormat;

public class Util {
	
	public static String doubleTrans1(String num) {
		float f = 0f;
		try {
			f = Float.parseFloat(num);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		
		String result;
		if (f % 1.0 == 0) {
			result = String.valueOf((long) f);
		} else {
			DecimalFormat df = new DecimalFormat("0.00");
			result = df.format(f);
		}
		return result;
	}
}
