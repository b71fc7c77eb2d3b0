/*
 * Shows the alarm-notification settings and sends an SMS command whenever one is changed. The
 * three switches and the alarm-image radio group are first set from the values held in
 * mCamArgsHelper, and only then are listeners attached, so restoring the screen sends nothing.
 * Each user change goes through onCheckedChanged or onClick. Both build the command with SmsCodes,
 * hand it to mSmsSender and then store the same value in mCamArgsHelper, so the next time the
 * screen opens it shows the last value sent.
 */
package com.midatix.yoyocam.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;

import me.imid.view.SwitchButton;

public class AlarmNotificationsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_alarm_notifications);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        SwitchButton sbBeepSignal = (SwitchButton)findViewById(R.id.sbBeepSignal);
        SwitchButton sbSMSAlarm = (SwitchButton)findViewById(R.id.sbSMSAlarm);
        SwitchButton sbVoiceCall = (SwitchButton)findViewById(R.id.sbVoiceCall);
        RadioGroup rgAlarmImage = (RadioGroup)findViewById(R.id.rgAlarmImage);

        findViewById(R.id.rbNone).setOnClickListener(this);
        findViewById(R.id.rbMMS).setOnClickListener(this);
        findViewById(R.id.rbEmail).setOnClickListener(this);

        sbBeepSignal.setChecked(mCamArgsHelper.isWARNING_TONE_UPON_ALARM());
        sbSMSAlarm.setChecked(mCamArgsHelper.isSMS_UPON_ALARM());
        sbVoiceCall.setChecked(mCamArgsHelper.isCALL_UPON_ALARM());
        // The stored image mode is 0 for none, 1 for MMS and 2 for email, the same numbers onClick
        // sends and stores. Any other value checks no button here and leaves the group as the
        // layout defines it.
        switch (mCamArgsHelper.getALARM_IMAGE()){
            case 0:
                rgAlarmImage.check(R.id.rbNone);
                break;
            case 1:
                rgAlarmImage.check(R.id.rbMMS);
                break;
            case 2:
                rgAlarmImage.check(R.id.rbEmail);
        }

        // Listeners go on after the setChecked calls above, so restoring the saved state does not
        // fire onCheckedChanged and resend each setting.
        sbBeepSignal.setOnCheckedChangeListener(this);
        sbSMSAlarm.setOnCheckedChangeListener(this);
        sbVoiceCall.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.sbBeepSignal:
                mSmsSender.sendSms(SmsCodes.enableBeep(isChecked));
                mCamArgsHelper.setWARNING_TONE_UPON_ALARM(isChecked);
                break;
            case R.id.sbSMSAlarm:
                mSmsSender.sendSms(SmsCodes.needSendSms(isChecked));
                mCamArgsHelper.setSMS_UPON_ALARM(isChecked);
                break;
            case R.id.sbVoiceCall:
                mSmsSender.sendSms(SmsCodes.needCallUp(isChecked));
                mCamArgsHelper.setCALL_UPON_ALARM(isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The radio buttons report through click listeners rather than through the group, so
        // RadioGroup.check in initView sends no command, while tapping the option that is already
        // selected sends it again.
        switch (v.getId()){
            case R.id.rbNone:
                mSmsSender.sendSms(SmsCodes.needSendPic(0));
                mCamArgsHelper.setALARM_IMAGE(0);
                break;
            case R.id.rbMMS:
                mSmsSender.sendSms(SmsCodes.needSendPic(1));
                mCamArgsHelper.setALARM_IMAGE(1);
                break;
            case R.id.rbEmail:
                mSmsSender.sendSms(SmsCodes.needSendPic(2));
                mCamArgsHelper.setALARM_IMAGE(2);
                break;
        }
    }
}
