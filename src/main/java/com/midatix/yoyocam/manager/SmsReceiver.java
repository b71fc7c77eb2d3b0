/*
 * Handles the app's own SMS-sent broadcast. It closes any progress dialog, maps the broadcast
 * result code to a toast, and reports success or failure to the activity given through
 * setActivity. The request type travels in the intent as the SmsSender.SEND_TYPE extra and is
 * handed back with the whole intent.
 */
package com.midatix.yoyocam.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.activity.BaseActivity;
import com.midatix.yoyocam.util.ProgressDialogUtil;
import com.midatix.yoyocam.util.ToastUtil;

public class SmsReceiver extends BroadcastReceiver {

	public static final String SMS_SENT_ACTION = SmsReceiver.class.getName() + ".SMS_SENT";
	
	private static final String TAG = SmsReceiver.class.getSimpleName();
	
	private BaseActivity mBaseActivity;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Other actions are ignored, so a progress dialog stays open for them.
		if (SMS_SENT_ACTION.equals(action)) {
			ProgressDialogUtil.dismiss();
			
			switch (getResultCode()) {
			case Activity.RESULT_OK:
				onResultOk(intent);
				break;
			case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
				ToastUtil.show("error:generic failure");
				onResultFailure(intent);
				break;
			case SmsManager.RESULT_ERROR_RADIO_OFF:
				ToastUtil.show("error:radio off");
				onResultFailure(intent);
				break;
			case SmsManager.RESULT_ERROR_NULL_PDU:
				ToastUtil.show("error:null pdu");
				onResultFailure(intent);
				break;
			case SmsManager.RESULT_ERROR_NO_SERVICE:
				ToastUtil.show("error:no service");
				onResultFailure(intent);
				break;
			// Any other result code only closes the dialog, and neither callback runs.
			default:
				break;
			}
		}
	}

	private void onResultOk(Intent intent) {
		// An intent sent without a type reads back as -1.
		int type = intent.getIntExtra(SmsSender.SEND_TYPE, -1);
		ToastUtil.show(R.string.successfully_sent);
		mBaseActivity.onSmsSentSuccessfully(intent, type);
	}

	private void onResultFailure(Intent intent) {
		int type = intent.getIntExtra(SmsSender.SEND_TYPE, -1);
		mBaseActivity.onSmsSentFail(intent, type);
	}

	/**
	 * This must be set before a matching broadcast arrives, because both result paths call into
	 * this activity.
	 */
	public void setActivity(BaseActivity activity) {
		mBaseActivity = activity;
	}
}
