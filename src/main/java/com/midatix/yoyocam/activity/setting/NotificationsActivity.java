/*
 * Holds four on/off settings, each mirrored in a flag of mCamArgsHelper and sent by SMS when the
 * user flips its switch. Each switch gets its stored state before its listener is attached, so
 * only user changes reach onCheckedChanged. That method sends the matching SmsCodes command and
 * then stores the new state.
 */
package com.midatix.yoyocam.activity.setting;

import android.widget.CompoundButton;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;

import me.imid.view.SwitchButton;

public class NotificationsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_notifications);
    }

    @Override
    protected void initView() {
        // Each switch is set before it gets a listener. Moving setOnCheckedChangeListener above
        // setChecked would send a command every time the screen opens.
        SwitchButton sbSmsUponArm = (SwitchButton)findViewById(R.id.sbSmsUponArm);
        sbSmsUponArm.setChecked(mCamArgsHelper.isSMS_UPON_ARM_DISARM_BY_RC());
        sbSmsUponArm.setOnCheckedChangeListener(this);
        SwitchButton sbForwardSms = (SwitchButton)findViewById(R.id.sbForwardSms);
        sbForwardSms.setChecked(mCamArgsHelper.isFORWARD_SMS_FROM_UNKNOWN());
        sbForwardSms.setOnCheckedChangeListener(this);
        SwitchButton sbIndicatorLed = (SwitchButton)findViewById(R.id.sbIndicatorLed);
        sbIndicatorLed.setChecked(mCamArgsHelper.isLED_INDICATOR());
        sbIndicatorLed.setOnCheckedChangeListener(this);
        SwitchButton sbPowerAlert = (SwitchButton)findViewById(R.id.sbPowerAlert);
        sbPowerAlert.setChecked(mCamArgsHelper.isSMS_UPON_POWER_FAILURE_RETURN());
        sbPowerAlert.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case sends first and stores second. A switch id not listed here is ignored, so a
        // new switch needs both a listener in initView and a case here.
        switch (buttonView.getId()){
            case R.id.sbPowerAlert:
                mSmsSender.sendSms(SmsCodes.needSendSmsWhenElectricChange(isChecked));
                mCamArgsHelper.setSMS_UPON_POWER_FAILURE_RETURN(isChecked);
                break;
            case R.id.sbSmsUponArm:
                mSmsSender.sendSms(SmsCodes.needSendSmsWhenArming(isChecked));
                mCamArgsHelper.setSMS_UPON_ARM_DISARM_BY_RC(isChecked);
                break;
            case R.id.sbForwardSms:
                mSmsSender.sendSms(SmsCodes.forwardSmsFromUnknown(isChecked));
                mCamArgsHelper.setFORWARD_SMS_FROM_UNKNOWN(isChecked);
                break;
            case R.id.sbIndicatorLed:
                mSmsSender.sendSms(SmsCodes.enableIndicatorLight(isChecked));
                mCamArgsHelper.setLED_INDICATOR(isChecked);
                break;
        }
    }
}
