/*
 * Holds the setup shared by every screen. onCreate fetches the application, the SmsSender
 * singleton and CamArgsHelper, lets the subclass set its layout and views, and registers a
 * receiver for SMS-sent broadcasts, which onDestroy removes. Each onResume hands the current
 * activity to SmsSender and redraws the top bar icon.
 */
package com.midatix.yoyocam.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quatalin.simpalg4.v2.R;
import com.quatalin.simpalg4.v2.YCApplication;
import com.midatix.yoyocam.db.CamArgsHelper;
import com.midatix.yoyocam.manager.SmsReceiver;
import com.midatix.yoyocam.manager.SmsSender;
import com.midatix.yoyocam.widget.BdTopLayout;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
	protected YCApplication mApp;
	protected SmsSender mSmsSender;
	protected CamArgsHelper mCamArgsHelper;
	protected BdTopLayout bdTopLayout;
	
	private SmsReceiver mSmsReceiver;
	
	protected abstract void setContentView();
	protected abstract void initView();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApp = (YCApplication) getApplication();
		mSmsSender = SmsSender.getSingleton();
		mCamArgsHelper = CamArgsHelper.getInstance(mApp);
		// Order matters: the layout must exist before bdTopLayout is looked up, and initView runs
		// afterwards so subclasses can already use bdTopLayout, mApp and mCamArgsHelper.
		setContentView();
		bdTopLayout = (BdTopLayout) findViewById(R.id.bdTopLayout);
		initView();
		registerSmsReceiver();
	}
	
	@Override
	protected void onDestroy() {
		unregisterSmsReceiver();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Set on every resume, so the SmsSender singleton holds the activity now in front.
		mSmsSender.setActivity(this);
		super.onResume();
		refreshTopIcon();
	}

	@Override
	public void onClick(View v) {
	}
	
	/**
	 * This overload takes a TextView and returns its text trimmed, so input made only of spaces
	 * counts as empty in isEmptyText.
	 */
	protected String getString(TextView tv){
		return tv.getText().toString().trim();
	}
	
	protected boolean isEmptyText(CharSequence str){
		return TextUtils.isEmpty(str);
	}
	
	/**
	 * Redraws the top bar after a successful sent report; the failure callback below does nothing
	 * unless a subclass overrides it.
	 */
	public void onSmsSentSuccessfully(Intent intent,int type) {
		refreshTopIcon();
	}
	public void onSmsSentFail(Intent intent,int type) {
	}
	
	protected void refreshTopIcon() {
		// A layout without a bdTopLayout view leaves the field null.
		if (bdTopLayout != null) {
			bdTopLayout.setView2Res(mApp.getCamNum(),mCamArgsHelper);
		}
	}
	
	private void registerSmsReceiver() {
		mSmsReceiver = new SmsReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(SmsReceiver.SMS_SENT_ACTION);
		registerReceiver(mSmsReceiver, intentFilter);
		// Only SMS_SENT_ACTION broadcasts are received, and the receiver is handed this activity
		// once it is registered.
		mSmsReceiver.setActivity(this);
	}

	private void unregisterSmsReceiver() {
		if (mSmsReceiver != null) {
			unregisterReceiver(mSmsReceiver);
		}
	}
}
