/*
 * Edits a camera's GPRS APN settings and its automatic-APN mode through SMS commands. initView
 * fills seven text fields and a switch from mCamArgsHelper, and the OK button sends all seven
 * values in one SMS. The switch works in two steps: a toggle disables it, records the wanted state
 * in switcher_value and sends an SMS tagged R.id.switch_apn_auto. The matching sent-success or
 * sent-fail callback then commits that state or flips the switch back.
 */
package com.midatix.yoyocam.activity.setting.advaced;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;
import com.midatix.yoyocam.widget.SwitchView;

public class APNActivity extends BaseActivity {

	private EditText etAPN;
	private EditText etUsername;
	private EditText etPassword;
	private EditText etMcc;
	private EditText etMnc;
	private EditText etProxy;
	private EditText etPort;

	private SwitchView mApnSwitch;
	/**
	 * Pending switch change: 1 while an enable SMS is in flight, 0 while a disable SMS is, and -1
	 * when none is pending; both SMS callbacks act on it and reset it to -1.
	 */
	int switcher_value = -1;

	@Override
	protected void initView() {
		etAPN = (EditText) findViewById(R.id.etAPN);
		etUsername = (EditText) findViewById(R.id.etUsername);
		etPassword = (EditText) findViewById(R.id.etPassword);
		etMcc = (EditText) findViewById(R.id.etMcc);
		etMnc = (EditText) findViewById(R.id.etMnc);
		etProxy = (EditText) findViewById(R.id.etProxy);
		etPort = (EditText) findViewById(R.id.etPort);

		mApnSwitch = (SwitchView) findViewById(R.id.switch_apn_auto);

		etAPN.setText(mCamArgsHelper.getAPN());
		etUsername.setText(mCamArgsHelper.getAPN_USERNAME());
		etPassword.setText(mCamArgsHelper.getAPN_PASSWORD());
		etMcc.setText(mCamArgsHelper.getAPN_MCC());
		etMnc.setText(mCamArgsHelper.getAPN_MNC());
		etProxy.setText(mCamArgsHelper.getAPN_PROXY());
		etPort.setText(mCamArgsHelper.getAPN_PORT());

		findViewById(R.id.btnOk).setOnClickListener(this);
		findViewById(R.id.btnAPNCheck).setOnClickListener(this);
		findViewById(R.id.btnAPNAuto).setOnClickListener(this);

		if (mApnSwitch != null) {
			String apn_auto = mCamArgsHelper.getAPN_AUTO();
			// The switch shows off only when the stored value is exactly "0"; null, empty or any
			// other value shows it on.
			if (apn_auto != null && apn_auto.length() > 0
					&& apn_auto.equals("0")) {
				mApnSwitch.toggleSwitch(false);
			} else {
				mApnSwitch.toggleSwitch(true);
			}

			mApnSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
				@Override
				public void toggleToOn(View v) {

					// Disabling the switch blocks a second toggle until one of the SMS callbacks
					// re-enables it, so only one change is pending at a time.
					mApnSwitch.setEnabled(false);
					switcher_value = 1;
					mSmsSender
							.sendSms(SmsCodes.openApnAuto(), R.id.switch_apn_auto);
				}

				@Override
				public void toggleToOff(View v) {
					mApnSwitch.setEnabled(false);
					switcher_value = 0;
					mSmsSender
							.sendSms(SmsCodes.closeApnAuto(), R.id.switch_apn_auto);
				}
			});
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_settings_advanced_apn);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnAPNCheck:
			mSmsSender.sendSms(SmsCodes.getGprsArgs());
			break;
		case R.id.btnAPNAuto:
			// Sends the stored auto-APN value back to the camera and writes that same value to
			// storage again.
			String apn_auto = mCamArgsHelper.getAPN_AUTO();
			mSmsSender.sendSms(SmsCodes.setGprsAuto(apn_auto));
			mCamArgsHelper.setAPN_AUTO(apn_auto);
			break;
		case R.id.btnOk:
			// apn,username,password,mcc,mnc,proxy,port

			String apn = getString(etAPN);
			String username = getString(etUsername);
			String password = getString(etPassword);
			String mcc = getString(etMcc);
			String mnc = getString(etMnc);
			String proxy = getString(etProxy);
			String port = getString(etPort);

			// Unlike the switch, the fields are saved locally right after the send is requested,
			// without waiting for a sent result.
			mSmsSender.sendSms(SmsCodes.setGprsArgs(apn, username, password, mcc, mnc, proxy, port));
			mCamArgsHelper.setApn(apn, username, password, mcc, mnc, proxy, port);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onSmsSentSuccessfully(Intent intent, int type) {
		switch (type) {

		case R.id.switch_apn_auto:
			if (mApnSwitch != null) {
				mApnSwitch.setEnabled(true);
			}
			if (switcher_value == 1)
			{

				// Turning on keeps any stored non-zero mode, so "2" stays "2", and only replaces
				// null, empty or "0" with "1", so the stored mode never reads as off after a
				// successful enable.
				String apn = mCamArgsHelper.getAPN_AUTO();
				if (apn == null || apn.length() == 0 || apn.equals("0"))
					apn = "1";
				mCamArgsHelper.setAPN_AUTO(apn);
				mApnSwitch.toggleSwitch(true);
			} else if (switcher_value == 0)
			{
				mCamArgsHelper.setAPN_AUTO("0");
				mApnSwitch.toggleSwitch(false);
			}

			switcher_value = -1;
			break;
		default:
			break;
		}
	}

	@Override
	public void onSmsSentFail(Intent intent, int type) {
		switch (type) {

		case R.id.switch_apn_auto:
			if (mApnSwitch != null) {
				mApnSwitch.setEnabled(true);
			}
			// A failed send undoes the user's toggle, flipping a pending enable back off and a
			// pending disable back on, and leaves the stored value unchanged.
			if (switcher_value == 1) {
				mApnSwitch.toggleSwitch(false);
			} else if (switcher_value == 0) {
				mApnSwitch.toggleSwitch(true);
			}
			switcher_value = -1;
			break;
		default:
			break;
		}
	}
}
