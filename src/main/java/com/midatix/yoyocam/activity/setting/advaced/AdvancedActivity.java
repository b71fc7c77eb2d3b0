/*
 * Settings menu that opens the advanced settings screens and sends a password-protected reboot
 * command. Each button set up in initView is handled in onClick, which starts the matching
 * activity. The registration and password buttons both open ChangeActivity and are told apart by
 * the ACTIVITY_MODE extra. onResume closes the menu whenever the camera is no longer registered,
 * and the reboot button opens a password dialog whose OK sends the restart SMS.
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

public class AdvancedActivity extends BaseActivity {

	@Override
	protected void initView() {
		findViewById(R.id.btnAPN).setOnClickListener(this);
		findViewById(R.id.btnMMS).setOnClickListener(this);
		findViewById(R.id.btnPowerAlert).setOnClickListener(this);
		findViewById(R.id.btnFactory).setOnClickListener(this);
		findViewById(R.id.btnImagesSetting).setOnClickListener(this);
		findViewById(R.id.btnChangeRegistration).setOnClickListener(this);
		findViewById(R.id.btnChangePassword).setOnClickListener(this);
		findViewById(R.id.btnReboot).setOnClickListener(this);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_settings_advanced);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btnMMS:
			intent = new Intent(AdvancedActivity.this, MMSActivity.class);
			startActivity(intent);
			break;
		case R.id.btnAPN:
			intent = new Intent(AdvancedActivity.this, APNActivity.class);
			startActivity(intent);
			break;
		case R.id.btnPowerAlert:
			intent = new Intent(AdvancedActivity.this,
					PowerAlertActivity.class);
			startActivity(intent);
			break;
		case R.id.btnFactory:
			intent = new Intent(AdvancedActivity.this,
					FactoryResetActivity.class);
			startActivity(intent);
			break;
		case R.id.btnImagesSetting:
			intent = new Intent(AdvancedActivity.this,
					ImagesSettingActivity.class);
			startActivity(intent);
			break;

		case R.id.btnChangeRegistration:
			intent = new Intent(AdvancedActivity.this, ChangeActivity.class);
			// In this mode ChangeActivity shows the current mobile name and number in its two
			// fields.
			intent.putExtra(ChangeActivity.ACTIVITY_MODE,
					ChangeActivity.ACTIVITY_MODE_CHANGE_REGISTER);
			startActivity(intent);
			break;

		case R.id.btnChangePassword:
			intent = new Intent(AdvancedActivity.this, ChangeActivity.class);
			intent.putExtra(ChangeActivity.ACTIVITY_MODE,
					ChangeActivity.ACTIVITY_MODE_PASSWORD);
			startActivity(intent);
			break;

		case R.id.btnReboot:
			showPasswordDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// This check runs on every resume, not just at creation, so if the registration is lost
		// while another screen is on top, this menu closes as soon as it is back in front.
		if (!mCamArgsHelper.isRegistered()) {
			finish();
		}
	}

	private void showPasswordDialog() {
		// The dialog's input box is built in code with a password input type, so typed characters
		// are masked.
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
						// The password text is read when OK is pressed and passed as it stands to
						// the restart command; Cancel dismisses the dialog without sending
						// anything.
						String password = getString(etPassword);
						mSmsSender.sendSms(SmsCodes.restart(password));
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
