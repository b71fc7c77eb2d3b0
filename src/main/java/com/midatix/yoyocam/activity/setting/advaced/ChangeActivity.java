/*
 * One two-field form serves four modes, chosen by the ACTIVITY_MODE intent extra: emergency
 * contact, registration, password change and change of registration. onCreate reads the mode and
 * the SHOW_DEL and SHOW_SETTINGS extras, and initView sets the title and pre-fills or hints the
 * fields for that mode. On OK, emergency contact and change of registration save locally at once
 * and password change sends an SMS. Registration sends a registration SMS, and its result is
 * stored only in onSmsSentSuccessfully.
 */
package com.midatix.yoyocam.activity.setting.advaced;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;
import com.midatix.yoyocam.activity.setting.SettingsActivity;
import com.midatix.yoyocam.util.ToastUtil;

public class ChangeActivity extends BaseActivity {

	public static final String ACTIVITY_MODE = "activity_mode";

	public static final int ACTIVITY_MODE_SOS = 2001;
	public static final int ACTIVITY_MODE_REGISTRATION = 2002;
	public static final int ACTIVITY_MODE_PASSWORD = 2003;
	public static final int ACTIVITY_MODE_CHANGE_REGISTER = 2004;

	public static final String SHOW_DEL = "show_del";
	public static final String SHOW_SETTINGS = "show_settings";

	private static final String TAG = ChangeActivity.class.getSimpleName();

	private EditText etChange1;
	private EditText etChange2;

	private int mActivityMode;

	private View btnDel;
	private View btnSettings;

	/**
	 * These tags are handed to sendRegistration and matched in onSmsSentSuccessfully; they are
	 * separate from the ACTIVITY_MODE values.
	 */
	private static final int TYPE_REGISTRATION = 1001;
	private static final int TYPE_DELETE = 1002;

	@Override
	protected void initView() {
		etChange1 = (EditText) findViewById(R.id.etChange1);
		etChange2 = (EditText) findViewById(R.id.etChange2);

		findViewById(R.id.btnOk).setOnClickListener(this);

		btnDel = findViewById(R.id.btnDel);
		btnSettings = findViewById(R.id.btnSettings);

		btnDel.setOnClickListener(this);
		btnSettings.setOnClickListener(this);

		// An unknown mode, such as the -1 default when the extra is missing, matches no case and
		// leaves the title and fields as the layout defines them.
		switch (mActivityMode) {
		case ACTIVITY_MODE_SOS:
			bdTopLayout.setView3Text(getString(R.string.settings_emergency_number));
			etChange1.setText(mCamArgsHelper.getSOS_NAME());
			etChange2.setText(mCamArgsHelper.getSOS_NUM());
			break;
		case ACTIVITY_MODE_REGISTRATION:
			bdTopLayout.setView3Text(getString(R.string.registration));
			break;
		case ACTIVITY_MODE_PASSWORD:
			bdTopLayout.setView3Text(getString(R.string.advanced_change_password));
			etChange1.setHint("old password");
			etChange2.setHint("new password");
			break;
		case ACTIVITY_MODE_CHANGE_REGISTER:
			bdTopLayout.setView3Text(getString(R.string.advanced_change_registration));
			etChange1.setText(mCamArgsHelper.getMOBILE_NAME());
			etChange2.setText(mCamArgsHelper.getMOBILE_NUM());
			break;
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_settings_change);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnOk:
			String change1 = getString(etChange1);
			// Both fields must be non-empty before any mode acts; an empty field makes OK do
			// nothing and shows no message.
			if ("".equals(change1)) {
				return;
			}

			String change2 = getString(etChange2);
			if ("".equals(change2)) {
				return;
			}

			switch (mActivityMode) {
			case ACTIVITY_MODE_SOS:
				mCamArgsHelper.setSos(change1, change2);
				ToastUtil.show(R.string.saved);
				break;
			case ACTIVITY_MODE_REGISTRATION:
				// Sending is skipped when both typed values equal the stored name and number.
				if (change1.equals(mCamArgsHelper.getMOBILE_NAME())
						&& change2.equals(mCamArgsHelper.getMOBILE_NUM())) {
					ToastUtil.show(R.string.unmodified);
					return;
				}
				mSmsSender.sendRegistration(change1, change2, TYPE_REGISTRATION);

				break;
			case ACTIVITY_MODE_PASSWORD:
				mSmsSender.sendSms(SmsCodes.changePassword(change1, change2));
				break;
			case ACTIVITY_MODE_CHANGE_REGISTER:
				if (change1.equals(mCamArgsHelper.getMOBILE_NAME())
						&& change2.equals(mCamArgsHelper.getMOBILE_NUM())) {
					ToastUtil.show(R.string.unmodified);
					return;
				}
				// Change of registration only updates the stored name and number for the current
				// camera number. It then runs the base sent-success handling with a null intent
				// and type -1, although no SMS is sent here.
				mCamArgsHelper.setMobileName(change1, mApp.getCamNum());
				mCamArgsHelper.setMobileNum(change2, mApp.getCamNum());
				ToastUtil.show(R.string.saved);
				super.onSmsSentSuccessfully(null, -1);
				finish();
				break;
			}
			break;
		case R.id.btnDel:
			switch (mActivityMode) {
			// Only the emergency contact mode reacts, and it only clears the two input boxes; the
			// stored values stay as they are.
			case ACTIVITY_MODE_SOS:
				etChange1.setText("");
				etChange2.setText("");

				ToastUtil.show(R.string.deleted);
				break;
			}
			break;
		case R.id.btnSettings:
			if (mCamArgsHelper.isRegistered()) {
				Intent intent = new Intent(this, SettingsActivity.class);
				startActivity(intent);
			} else {
				ToastUtil.show(R.string.unregistered);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// The mode is read before super.onCreate so that it is already set whenever initView
		// switches on it.
		mActivityMode = intent.getIntExtra(ACTIVITY_MODE, -1);

		super.onCreate(savedInstanceState);

		// Both extras default to false, so the delete and settings buttons stay hidden unless the
		// caller asks for them.
		boolean show_del = intent.getBooleanExtra(SHOW_DEL, false);
		btnDel.setVisibility(show_del ? View.VISIBLE : View.GONE);

		boolean show_settings = intent.getBooleanExtra(SHOW_SETTINGS, false);
		btnSettings.setVisibility(show_settings ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onSmsSentSuccessfully(Intent intent, int type) {
		switch (type) {
		// A successful registration send saves the name and number carried by the sent intent and
		// closes the form; the base handler runs afterwards for every type.
		case TYPE_REGISTRATION:
			saveRegistration(intent);
			finish();
			break;
		case TYPE_DELETE:
			delRegistration(intent);
			break;
		default:
			break;
		}
		super.onSmsSentSuccessfully(intent, type);
	}

	private void saveRegistration(Intent intent) {
		// A missing cam_num extra gives -1, and then nothing is saved and no toast is shown.
		int cam_num = intent.getIntExtra("cam_num", -1);
		if (cam_num != -1) {
			String mobile_name = intent.getStringExtra("mobile_name");
			String mobile_num = intent.getStringExtra("mobile_num");
			mCamArgsHelper.setMobileName(mobile_name, cam_num);
			mCamArgsHelper.setMobileNum(mobile_num, cam_num);
			ToastUtil.show(R.string.saved);
		}
	}

	private void delRegistration(Intent intent) {
		int cam_num = intent.getIntExtra("cam_num", -1);
		if (cam_num != -1) {
			mCamArgsHelper.delByCamNum(cam_num);
			etChange1.setText("");
			etChange2.setText("");
		}
	}
}
