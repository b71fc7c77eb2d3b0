/*
 * Shows one switch for the power alert option and copies every toggle both to the device, as an
 * SMS command, and to the locally stored setting.
 */
package com.midatix.yoyocam.activity.setting.advaced;

import android.widget.CompoundButton;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;

import me.imid.view.SwitchButton;

/**
 * 电量提醒
 * 
 */
public class PowerAlertActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_advanced_power_alert);
    }

    @Override
    protected void initView() {
        SwitchButton sbPowerAlert = (SwitchButton) findViewById(R.id.sbPowerAlert);
        // The saved state is applied before the listener is attached, so opening the screen does
        // not fire onCheckedChanged and send a command.
        sbPowerAlert.setChecked(mCamArgsHelper.isSMS_UPON_POWER_FAILURE_RETURN());
        sbPowerAlert.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
        case R.id.sbPowerAlert:
            mSmsSender.sendSms(SmsCodes.needSendSmsWhenElectricChange(isChecked));
            mCamArgsHelper.setSMS_UPON_POWER_FAILURE_RETURN(isChecked);
            break;
        }
    }

}
