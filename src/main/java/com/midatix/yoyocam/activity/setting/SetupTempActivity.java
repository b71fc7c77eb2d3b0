/*
 * Edits a temperature alert range and its on/off switch. The switch sends and stores its state on
 * every toggle. OK parses both bounds and requires the upper to exceed the lower, then sends the
 * range through mSmsSender and stores it in mCamArgsHelper.
 */
package com.midatix.yoyocam.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;
import com.midatix.yoyocam.util.ToastUtil;
import com.midatix.yoyocam.util.Util;

import me.imid.view.SwitchButton;

public class SetupTempActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private EditText etTempUp, etTempDown;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_setup_temp);
    }

    @Override
    protected void initView() {
        etTempUp = (EditText) findViewById(R.id.etTempUp);
        etTempDown = (EditText) findViewById(R.id.etTempDown);

        findViewById(R.id.btnOk).setOnClickListener(this);

        SwitchButton sbTempAlert = (SwitchButton) findViewById(R.id.sbTempAlert);
        etTempUp.setText(Util.doubleTrans1(mCamArgsHelper.getTEMP_UP()));
        etTempDown.setText(Util.doubleTrans1(mCamArgsHelper.getTEMP_DOWN()));
        // Set before the listener is attached, so restoring the stored state does not resend the
        // command.
        sbTempAlert.setChecked(mCamArgsHelper.isTEMP_ALERT());
        sbTempAlert.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sbTempAlert:
                mSmsSender.sendSms(SmsCodes.needTempAlert(isChecked));
                mCamArgsHelper.setTEMP_ALERT(isChecked);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                float tempUp = 0;
                float tempDown = 0;
                // If either field fails to parse as a float, this shows "input error" and sends
                // nothing, even if the other field is valid.
                try {
                    tempUp = Float.parseFloat(getString(etTempUp));
                    tempDown = Float.parseFloat(getString(etTempDown));
                } catch (Exception e) {
                    ToastUtil.show("input error");
                    e.printStackTrace();
                    break;
                }

                // The upper bound must be strictly greater: 30 and 30 is rejected, while 35.5 and
                // 10 is accepted.
                if (tempUp <= tempDown) {
                    ToastUtil.show("input error");
                    break;
                }

                mSmsSender.sendSms(SmsCodes.setTempAlertRange(tempUp, tempDown));
                // Stored as text from String.valueOf, so an entry of 35 is saved as "35.0".
                mCamArgsHelper.setTempRange(String.valueOf(tempUp), String.valueOf(tempDown));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
