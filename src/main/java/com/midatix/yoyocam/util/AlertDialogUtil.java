package com.midatix.yoyocam.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Confirm dialog: OK runs the first listener, Cancel the second; a null listener just closes it.
 */
public class AlertDialogUtil {

	public static void show(Activity activity, String message, DialogInterface.OnClickListener ok,
			DialogInterface.OnClickListener cancel) {
		show(activity, null, message, ok, cancel);
	}

	public static void show(Activity activity, String title, String message,
			DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, ok)
				.setNegativeButton(android.R.string.cancel, cancel).show();
	}
}
