package com.midatix.yoyocam.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one short toast at a time: each new text replaces the one on screen.
 */
public class ToastUtil {

	private static Context sContext;

	private static Toast sToast;

	public static void init(Context context) {
		sContext = context.getApplicationContext();
	}

	public static void show(int resId) {
		show(sContext.getString(resId));
	}

	public static void show(String text) {
		cancel();
		sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
		sToast.show();
	}

	public static void cancel() {
		if (sToast != null) {
			sToast.cancel();
			sToast = null;
		}
	}
}
