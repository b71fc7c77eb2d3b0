/*
 * Holds one shared instance wrapping the app's private preferences file and a single editor opened
 * on that file.
 */
package com.midatix.yoyocam.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferMgr {
	
	private static SharedPreferMgr sInstance;
	
	private static final String SP_NAME = "yoyocam_prefs";
	
	public static SharedPreferMgr getInstance(Context context) {

		// The instance is created on the first call only, so contexts passed on later calls are
		// ignored.
		if (sInstance == null) {
			sInstance = new SharedPreferMgr(context);
		}
		return sInstance;
	}
	
	private SharedPreferences mPreferences;
	private SharedPreferences.Editor mEditor;
	
	private SharedPreferMgr(Context context) {
		mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();
	}
	
	
}
