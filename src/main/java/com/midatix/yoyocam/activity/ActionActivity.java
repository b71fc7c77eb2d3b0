/*
 * Shows the command buttons for the currently selected camera. Six buttons send one fixed SmsCodes
 * command through the shared SmsSender, two place a phone call after a confirmation dialog, and
 * one opens ImageToOthersActivity. The title shows the stored name for the camera number held by
 * YCApplication.
 */
package com.midatix.yoyocam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.util.AlertDialogUtil;

public class ActionActivity extends BaseActivity{
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_action);
	}

	@Override
	protected void initView() {
		findViewById(R.id.btnLock).setOnClickListener(this);
		findViewById(R.id.btnUnLock).setOnClickListener(this);
		findViewById(R.id.btnMMS).setOnClickListener(this);
		findViewById(R.id.btnEmail).setOnClickListener(this);
		findViewById(R.id.btnSOS).setOnClickListener(this);
		findViewById(R.id.btnOthers).setOnClickListener(this);
		findViewById(R.id.btnStatus).setOnClickListener(this);
		findViewById(R.id.btnListen).setOnClickListener(this);
		findViewById(R.id.btnCheckTemp).setOnClickListener(this);
		
		//标题显示设备名
		String deviceName = mCamArgsHelper.getMobileName(mApp.getCamNum());
		bdTopLayout.setView3Text(deviceName);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnLock:
			sendSms(SmsCodes.lock());
			break;
		case R.id.btnUnLock:
			sendSms(SmsCodes.unLock());
			break;
		case R.id.btnEmail:
			sendSms(SmsCodes.getPicToEmail());
			break;
		case R.id.btnMMS:
			sendSms(SmsCodes.getMms());
			break;
		case R.id.btnSOS:
			String callNum = mCamArgsHelper.getSOS_NUM();
			// No dialog is shown when no SOS number is stored, whether it is null or empty.
			if(!isEmptyText(callNum)){
				callPhone(callNum);
			}
			break;
		case R.id.btnOthers:
			startActivity(new Intent(this, ImageToOthersActivity.class));
			break;
		case R.id.btnStatus:
			sendSms(SmsCodes.getStatus());
			break;
		case R.id.btnListen:
			callPhone(mCamArgsHelper.getMOBILE_NUM());
			break;
		case R.id.btnCheckTemp:
			mSmsSender.sendSms(SmsCodes.getTemp());
			break;
		}
	}
	
	private void callPhone(final String num){
		// The Intent is started only inside the dialog's click listener, so nothing is dialled
		// until that dialog button is pressed.
		AlertDialogUtil.show(this, "call " +num +" ?", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// ACTION_CALL dials at once instead of opening the dialer, which Android allows
				// only with the CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
			}
		}, null);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Closes this screen whenever isRegistered() reports false on return, so these buttons are
		// not used for an unregistered camera.
		if(!mCamArgsHelper.isRegistered()){
			finish();
		}
	}
	
	private void sendSms(String msg){
		mSmsSender.sendSms(msg);
	}
}
