/*
 * Keeps at most one progress dialog alive app-wide in static fields. show always replaces the
 * current dialog, and dismiss closes it from anywhere, for example from SmsReceiver.
 */
package com.midatix.yoyocam.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtil {

	private static ProgressDialog sDialog;

	private static Activity sActivity;

	public static void dismiss() {
		// Does nothing unless a dialog is showing and the activity that created it is not
		// finishing.
		if (sDialog != null && sDialog.isShowing() && sActivity != null
				&& !sActivity.isFinishing()) {
			sDialog.dismiss();
		}
	}

	public static void show(Activity activity, CharSequence message) {
		show(activity, null, message, true, false);
	}

	public static void show(Activity activity, CharSequence title,
			CharSequence message) {
		show(activity, title, message, true, false);
	}

	/**
	 * canceledOnTouchOutside controls whether a touch outside the dialog cancels it.
	 */
	public static void show(Activity activity, CharSequence title,
			CharSequence message, boolean cancelable, boolean canceledOnTouchOutside) {
		// The previous dialog is closed before sActivity is overwritten, so the finishing check
		// runs against that dialog's own activity.
		dismiss();
		sActivity = activity;
		
		sDialog = new ProgressDialog(sActivity);
		if (title != null) {
			sDialog.setTitle(title);
		}
		sDialog.setMessage(message);
		sDialog.setCancelable(cancelable);
		sDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		sDialog.show();
	}
}
