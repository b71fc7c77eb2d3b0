/*
 * Sets the camera's picture size and picture count by SMS. initView selects the radio buttons that
 * match the stored values. Each radio button click in onClick sends one SMS and stores the new
 * value at once, without waiting for a sent result.
 */
package com.midatix.yoyocam.activity.setting.advaced;

import android.view.View;
import android.widget.RadioGroup;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;

public class ImagesSettingActivity extends BaseActivity {

    /**
     * These codes are passed to setPicSize and stored as IMAGES_SIZE; 1 to 3 are the only sizes
     * this screen handles.
     */
    private static final int SIZE_320_240 = 1;
    private static final int SIZE_640_384 = 2;
    private static final int SIZE_1280_768 = 3;

    @Override
    protected void initView() {
        RadioGroup rgImagesSize = (RadioGroup) findViewById(R.id.rgImagesSize);
        RadioGroup rgImagesQuantity = (RadioGroup) findViewById(R.id.rgImagesQuantity);
        
        // Clicks are handled per button rather than through group change listeners, so the check
        // calls below select buttons without sending any SMS.
        findViewById(R.id.rbSize320_480).setOnClickListener(this);
        findViewById(R.id.rbSize640_384).setOnClickListener(this);
        findViewById(R.id.rbSize1280_768).setOnClickListener(this);
        
        findViewById(R.id.rbQuantity1).setOnClickListener(this);
        findViewById(R.id.rbQuantity2).setOnClickListener(this);
        findViewById(R.id.rbQuantity3).setOnClickListener(this);
        findViewById(R.id.rbQuantity4).setOnClickListener(this);
        findViewById(R.id.rbQuantity5).setOnClickListener(this);

        // A stored size outside 1 to 3 matches no case and leaves the size group with nothing
        // selected.
        switch (mCamArgsHelper.getIMAGES_SIZE()) {
            case SIZE_320_240:
                rgImagesSize.check(R.id.rbSize320_480);
                break;
            case SIZE_640_384:
                rgImagesSize.check(R.id.rbSize640_384);
                break;
            case SIZE_1280_768:
                rgImagesSize.check(R.id.rbSize1280_768);
                break;
        }

        // The stored count maps one to one onto the five buttons, so 3 checks rbQuantity3; any
        // other value leaves the group unchecked.
        switch (mCamArgsHelper.getIMAGES_QUANTITY()) {
            case 1:
                rgImagesQuantity.check(R.id.rbQuantity1);
                break;
            case 2:
                rgImagesQuantity.check(R.id.rbQuantity2);
                break;
            case 3:
                rgImagesQuantity.check(R.id.rbQuantity3);
                break;
            case 4:
                rgImagesQuantity.check(R.id.rbQuantity4);
                break;
            case 5:
                rgImagesQuantity.check(R.id.rbQuantity5);
                break;
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_advanced_images_setting);
    }

    @Override
    public void onClick(View v) {
        // Clicking the button that is already selected still sends its SMS again, because the
        // click listener fires on every click.
        switch (v.getId()) {
            case R.id.rbSize1280_768:
                mSmsSender.sendSms(SmsCodes.setPicSize(SIZE_1280_768));
                mCamArgsHelper.setIMAGES_SIZE(SIZE_1280_768);
                break;
            case R.id.rbSize640_384:
                mSmsSender.sendSms(SmsCodes.setPicSize(SIZE_640_384));
                mCamArgsHelper.setIMAGES_SIZE(SIZE_640_384);
                break;
            // rbSize320_480 sends and stores size code 1, the same code that initView maps back to
            // this button.
            case R.id.rbSize320_480:
                mSmsSender.sendSms(SmsCodes.setPicSize(SIZE_320_240));
                mCamArgsHelper.setIMAGES_SIZE(SIZE_320_240);
                break;
            case R.id.rbQuantity1:
                mSmsSender.sendSms(SmsCodes.setPicCount(1));
                mCamArgsHelper.setIMAGES_QUANTITY(1);
                break;
            case R.id.rbQuantity2:
                mSmsSender.sendSms(SmsCodes.setPicCount(2));
                mCamArgsHelper.setIMAGES_QUANTITY(2);
                break;
            case R.id.rbQuantity3:
                mSmsSender.sendSms(SmsCodes.setPicCount(3));
                mCamArgsHelper.setIMAGES_QUANTITY(3);
                break;
            case R.id.rbQuantity4:
                mSmsSender.sendSms(SmsCodes.setPicCount(4));
                mCamArgsHelper.setIMAGES_QUANTITY(4);
                break;
            case R.id.rbQuantity5:
                mSmsSender.sendSms(SmsCodes.setPicCount(5));
                mCamArgsHelper.setIMAGES_QUANTITY(5);
                break;
        }
    }
}
