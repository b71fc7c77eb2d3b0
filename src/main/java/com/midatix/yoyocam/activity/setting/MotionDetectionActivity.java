/*
 * Shows the motion-detection switch and the flash-LED mode for darkness, restores both from
 * mCamArgsHelper and sends an SMS command when either changes. The switch reports through
 * onCheckedChanged and the three radio buttons through onClick. Each path sends the command built
 * by SmsCodes and then stores the same value.
 */
package com.midatix.yoyocam.activity.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;

import me.imid.view.SwitchButton;

public class MotionDetectionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    /**
     * Mode codes shared by the stored FLASH_LED_LIGHT_WHEN_DARK value and the argument to
     * SmsCodes.setFlashlight, so in onClick the number saved is the number sent.
     */
    private static final int CONSTANT_OFF   = 0;
    private static final int AUTO_CONTROL   = 1;
    private static final int CONSTANT_LIGHT = 2;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_motion_detection);
    }

    @Override
    protected void initView() {
        SwitchButton sbDetectionEnable = (SwitchButton)findViewById(R.id.sbDetectionEnable);
        RadioGroup rgFlashLedLight = (RadioGroup)findViewById(R.id.rgFlashLedLight);

        findViewById(R.id.rbAutoControl).setOnClickListener(this);
        findViewById(R.id.rbConstantLight).setOnClickListener(this);
        findViewById(R.id.rbConstantOff).setOnClickListener(this);

        sbDetectionEnable.setChecked(mCamArgsHelper.isMOTION_DETECTION());
        // A stored value other than 0, 1 or 2 checks no button here. RadioGroup.check does not
        // trigger the buttons' click listeners, so restoring the mode sends nothing.
        switch (mCamArgsHelper.getFLASH_LED_LIGHT_WHEN_DARK()){
            case CONSTANT_OFF:
                rgFlashLedLight.check(R.id.rbConstantOff);
                break;
            case AUTO_CONTROL:
                rgFlashLedLight.check(R.id.rbAutoControl);
                break;
            case CONSTANT_LIGHT:
                rgFlashLedLight.check(R.id.rbConstantLight);
                break;
        }
        // Attached after setChecked, so the restored state does not resend the motion-detection
        // command.
        sbDetectionEnable.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.sbDetectionEnable:
                mSmsSender.sendSms(SmsCodes.enableMotionDetect(isChecked));
                mCamArgsHelper.setMOTION_DETECTION(isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping a mode that is already selected still arrives here and sends it again.
        switch (v.getId()){
            case R.id.rbConstantLight:
                mSmsSender.sendSms(SmsCodes.setFlashlight(CONSTANT_LIGHT));
                mCamArgsHelper.setFLASH_LED_LIGHT_WHEN_DARK(CONSTANT_LIGHT);
                break;
            case R.id.rbAutoControl:
                mSmsSender.sendSms(SmsCodes.setFlashlight(AUTO_CONTROL));
                mCamArgsHelper.setFLASH_LED_LIGHT_WHEN_DARK(AUTO_CONTROL);
                break;
            case R.id.rbConstantOff:
                mSmsSender.sendSms(SmsCodes.setFlashlight(CONSTANT_OFF));
                mCamArgsHelper.setFLASH_LED_LIGHT_WHEN_DARK(CONSTANT_OFF);
                break;
        }
    }
}
