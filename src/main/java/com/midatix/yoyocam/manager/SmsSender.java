/*
 * Builds SMS commands for the camera, opens the system SMS composer with them, and at once
 * broadcasts a status intent that SmsReceiver handles. init must run first, because the camera
 * number comes from the application and the default destination from CamArgsHelper. setActivity
 * must also supply an activity, or every send is dropped. Each public send packs its type and
 * arguments into the status intent, so the receiver's callbacks can tell which request it was.
 */
package com.midatix.yoyocam.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.quatalin.simpalg4.v2.YCApplication;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.db.CamArgsHelper;

public class SmsSender {

	public static final String SEND_TYPE = "send_type";

	public static final String KEY_ADD_FAMILY = "add_family";

	private static SmsSender sSmsSender = new SmsSender();

	public static SmsSender getSingleton() {
		return sSmsSender;
	}

	private YCApplication mApp;

	private CamArgsHelper mCamArgsHelper;

	private SmsSender() {
	}

	public void init(YCApplication application) {
		mApp = application;
		mCamArgsHelper = CamArgsHelper.getInstance(mApp);
	}

	/**
	 * The status broadcast goes out right after the composer starts, without waiting for the user
	 * to send. setPackage keeps the broadcast inside this app.
	 */
	private void send(String dest, String message, Intent intent) {
		// 调用系统自带的短信发送界面发送
		Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + dest));
		it.putExtra("sms_body", message);
		mActivity.startActivity(it);
		intent.setPackage(mActivity.getPackageName());
		mActivity.sendBroadcast(intent);
	}

	public void sendAddFamily(String userNum1, String userNum2, String userNum3, String userNum4,
			String userEmail1, String userEmail2,
			String userEmail3, String userEmail4, int type) {
		Intent intent = new Intent();
		intent.setAction(SmsReceiver.SMS_SENT_ACTION);
		intent.putExtra(SEND_TYPE, type);
		// cam_num records which camera was current when the request was made.
		intent.putExtra("cam_num", mApp.getCamNum());
		intent.putExtra("user1", userNum1);
		intent.putExtra("user2", userNum2);
		intent.putExtra("user3", userNum3);
		intent.putExtra("user4", userNum4);
		intent.putExtra("user_email1", userEmail1);
		intent.putExtra("user_email2", userEmail2);
		intent.putExtra("user_email3", userEmail3);
		intent.putExtra("user_email4", userEmail4);
		sendSms(SmsCodes.addFamily(userNum1, userNum2, userNum3, userNum4, userEmail1, userEmail2,
				userEmail3, userEmail4), intent);
	}
	
	/**
	 * Single-user variant: the user string is echoed back under KEY_ADD_FAMILY.
	 */
	public void sendAddFamily(String user, int type) {
		Intent intent = new Intent();
		intent.setAction(SmsReceiver.SMS_SENT_ACTION);
		intent.putExtra(SEND_TYPE, type);
		intent.putExtra("cam_num", mApp.getCamNum());
		intent.putExtra(KEY_ADD_FAMILY, user);
		sendSms(SmsCodes.addFamily(user), intent);
	}

	public void sendRegistration(String mobileName, String mobileNum, int type) {
		Intent intent = new Intent();
		intent.setAction(SmsReceiver.SMS_SENT_ACTION);
		intent.putExtra(SEND_TYPE, type);
		intent.putExtra("cam_num", mApp.getCamNum());
		intent.putExtra("mobile_name", mobileName);
		intent.putExtra("mobile_num", mobileNum);
		// Unlike the other sends, this command goes to the given mobileNum rather than to the
		// stored number.
		sendSms(mobileNum, SmsCodes.setMaster(), intent);
	}

	public void sendSms(String message) {
		sendSms(message, -1);
	}

	/**
	 * A type of -1 leaves SEND_TYPE unset, and the receiver also reads that as -1.
	 */
	public void sendSms(String message, int type) {
		Intent intent = new Intent();
		intent.setAction(SmsReceiver.SMS_SENT_ACTION);
		intent.putExtra("cam_num", mApp.getCamNum());
		if (type != -1) {
			intent.putExtra(SEND_TYPE, type);
		}
		sendSms(message, intent);
	}

	private void sendSms(String message, Intent intent) {
		// The destination is the number stored in CamArgsHelper.
		String dest = mCamArgsHelper.getMOBILE_NUM();
		sendSms(dest, message, intent);
	}

	private void sendSms(String dest, String message, Intent intent) {
		// With no activity set, the request is dropped without a broadcast, so the receiver never
		// hears of it.
		if (mActivity != null) {
			send(dest, message, intent);
		}
	}

	private Activity mActivity;

	public void setActivity(Activity activity) {
		mActivity = activity;
	}
}
