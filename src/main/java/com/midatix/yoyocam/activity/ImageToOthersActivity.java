/*
 * Lets the user send a picture request to one other phone number or e-mail address, prefilled with
 * the values saved last time. Each OK button sends its SmsCodes command and then stores the value
 * in CamArgsHelper.
 */
package com.midatix.yoyocam.activity;

import android.view.View;
import android.widget.EditText;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;

public class ImageToOthersActivity extends BaseActivity{

	private EditText etPhoneNum,etEmailAddress;
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_image_to_others);
	}

	@Override
	protected void initView() {
		etPhoneNum = (EditText) findViewById(R.id.etPhoneNum);
		etEmailAddress = (EditText) findViewById(R.id.etEmailAddress);
		findViewById(R.id.btnOkPhone).setOnClickListener(this);
		findViewById(R.id.btnOkEmail).setOnClickListener(this);
		
		bdTopLayout.setView3Text(getString(R.string.action_image_to_others));
		
		//设置上次保存的号码或邮箱
		String mobileNum = mCamArgsHelper.getIMAGE_TO_MOBILE_PHONE();
		String email = mCamArgsHelper.getIMAGE_TO_EMAIL();
		etPhoneNum.setText(mobileNum);
		etEmailAddress.setText(email);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnOkPhone:{
			String mobileNum = getString(etPhoneNum);
			// Input that is empty after trimming is ignored: nothing is sent and the saved value
			// is kept.
			if(!isEmptyText(mobileNum)){
				mSmsSender.sendSms(SmsCodes.setStranger(mobileNum));
				mCamArgsHelper.setIMAGE_TO_MOBILE_PHONE(mobileNum);
			}
			break;
		}
		// E-mail follows the same order: the getPicToEmail(String) command is sent first, then the
		// address is saved for next time.
		case R.id.btnOkEmail:
			String email = getString(etEmailAddress);
			if(!isEmptyText(email)){
				mSmsSender.sendSms(SmsCodes.getPicToEmail(email));
				mCamArgsHelper.setIMAGE_TO_EMAIL(email);
			}
			break;
		}
	}
}
