/*
 * Factory-resets the current camera by SMS after asking for its password. The reset button opens a
 * password dialog whose OK sends the factoryReset command. When a send is reported as successful,
 * the camera's stored record is deleted and the screen closes.
 */
package com.midatix.yoyocam.activity.setting.advaced;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;

public class FactoryResetActivity extends BaseActivity {

	@Override
	protected void initView() {
		findViewById(R.id.btnFactoryReset).setOnClickListener(this);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_settings_advanced_factory_reset);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnFactoryReset:
			showPasswordDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSmsSentSuccessfully(Intent intent, int type) {
		// Every successful send reaches here, whatever its type, and removes the stored data for
		// the current camera number before the base handler runs.
		mCamArgsHelper.delByCamNum(mApp.getCamNum());
		
		super.onSmsSentSuccessfully(intent, type);
		finish();
	}

	private void showPasswordDialog() {
		final EditText etPassword = new EditText(this);
		etPassword.setBackgroundResource(R.drawable.bg_input_box);
		etPassword.setTextColor(Color.BLACK);
		etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		new AlertDialog.Builder(this).setView(etPassword)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.input_password)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The password is read when OK is pressed; Cancel closes the dialog
						// without sending.
						String password = getString(etPassword);
						mSmsSender.sendSms(SmsCodes.factoryReset(password));
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
