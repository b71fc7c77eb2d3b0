/*
 * Acts as a menu of settings screens: initView routes each button to onClick, which starts the
 * activity matching the pressed id. Only the SOS button passes extras, opening ChangeActivity with
 * its SOS mode constant and SHOW_DEL set. onResume closes this screen whenever mCamArgsHelper
 * reports no registration, which also applies when returning here from a child screen.
 */
package com.midatix.yoyocam.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.activity.BaseActivity;
import com.midatix.yoyocam.activity.setting.advaced.AdvancedActivity;
import com.midatix.yoyocam.activity.setting.advaced.ChangeActivity;

public class SettingsActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void initView() {
        // Each id registered here needs a matching case in onClick; an id without one falls to the
        // default and does nothing.
        findViewById(R.id.btnUsers).setOnClickListener(this);
        findViewById(R.id.btnSetupEmail).setOnClickListener(this);
        findViewById(R.id.btnSetTempInterval).setOnClickListener(this);
        findViewById(R.id.btnPhoto).setOnClickListener(this);
        findViewById(R.id.btnScheduleAlarm).setOnClickListener(this);
        findViewById(R.id.btnMotionDetection).setOnClickListener(this);
        findViewById(R.id.btnAlarmNotifications).setOnClickListener(this);
        findViewById(R.id.btnNotifications).setOnClickListener(this);
        findViewById(R.id.btnAdvanced).setOnClickListener(this);
        findViewById(R.id.btnSosNum).setOnClickListener(this);
        findViewById(R.id.btnExternalDevices).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the SOS and external-devices cases build their intent in this variable; the other
        // cases create theirs inline.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btnUsers:
                startActivity(new Intent(this, UsersActivity.class));
                break;

            case R.id.btnSetupEmail:
                startActivity(new Intent(this, SetupEmailActivity.class));
                break;

            case R.id.btnSetTempInterval:
                startActivity(new Intent(this, SetupTempActivity.class));
                break;

            case R.id.btnPhoto:
                startActivity(new Intent(this, SchedulePhotoActivity.class));
                break;

            case R.id.btnScheduleAlarm:
                startActivity(new Intent(this, ScheduleAlarmActivity.class));
                break;

            case R.id.btnMotionDetection:
                startActivity(new Intent(this, MotionDetectionActivity.class));
                break;

            case R.id.btnAlarmNotifications:
                startActivity(new Intent(this, AlarmNotificationsActivity.class));
                break;

            case R.id.btnNotifications:
                startActivity(new Intent(this, NotificationsActivity.class));
                break;

            case R.id.btnSosNum:
                intent = new Intent(this, ChangeActivity.class);
                // ChangeActivity is opened with ACTIVITY_MODE set to ACTIVITY_MODE_SOS and
                // SHOW_DEL set to true, so this constant pair selects what that screen is launched
                // for.
                intent.putExtra(ChangeActivity.ACTIVITY_MODE, ChangeActivity.ACTIVITY_MODE_SOS);
                intent.putExtra(ChangeActivity.SHOW_DEL, true);
                startActivity(intent);

                break;

            case R.id.btnAdvanced:
                startActivity(new Intent(this, AdvancedActivity.class));
                break;

            case R.id.btnExternalDevices:
                intent = new Intent(this, ExternalDevicesActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once in onCreate, so if registration is lost while a
        // sub-screen is open, coming back finishes this screen instead of showing the menu.
        if (!mCamArgsHelper.isRegistered()) {
            finish();
        }
    }
}
