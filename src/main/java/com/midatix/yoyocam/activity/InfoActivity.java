/*
 * Fills the help screen: setContentView inflates activity_info, then initView writes "Version "
 * plus the installed package's versionName into tvVersion.
 */
package com.midatix.yoyocam.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.quatalin.simpalg4.v2.R;

/**
 * Help screen, opened from the bottom bar; shows the app's version.
 */
public class InfoActivity extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_info);
	}

	@Override
	protected void initView() {
		TextView tvVersion = (TextView) findViewById(R.id.tvVersion);
		try {
			tvVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup only logs the trace, leaving tvVersion as the layout set it.
			e.printStackTrace();
		}
	}
}
