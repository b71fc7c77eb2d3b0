/*
 * Edits the device's MMS settings through text fields and pushes each change out as an SMS
 * command. initView fills every field from mCamArgsHelper, so the screen opens with the values
 * last stored on the phone. A button press in onClick builds a command through SmsCodes and hands
 * it to mSmsSender. It then writes the same values back into mCamArgsHelper, so the next opening
 * shows them.
 */
package com.midatix.yoyocam.activity.setting.advaced;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;

/**
 * MMS
 * 
 */
public class MMSActivity extends BaseActivity {

    /**
     * One field per MMS parameter; the first seven travel together in one command, while etMMSAuto
     * is sent on its own by a separate button.
     */
    private EditText etMmsc;
    private EditText etIp;
    private EditText etWapPort;
    private EditText etHttpPort;
    private EditText etApn;
    private EditText etUser;
    private EditText etPassword;
    private EditText etMMSAuto;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_advanced_mms);
    }

    @Override
    protected void initView() {
        etMmsc = (EditText) findViewById(R.id.etMmsc);
        etIp = (EditText) findViewById(R.id.etIp);
        etWapPort = (EditText) findViewById(R.id.etWapPort);
        etHttpPort = (EditText) findViewById(R.id.etHttpPort);
        etApn = (EditText) findViewById(R.id.etApn);
        etUser = (EditText) findViewById(R.id.etUser);
        etPassword = (EditText) findViewById(R.id.etPassword);
        etMMSAuto = (EditText) findViewById(R.id.etMMSAuto);

        etMmsc.setText(mCamArgsHelper.getMMSC());
        etIp.setText(mCamArgsHelper.getMMS_IP());
        etWapPort.setText(mCamArgsHelper.getMMS_WAP_PORT());
        etHttpPort.setText(mCamArgsHelper.getMMS_HTTP_PORT());
        etApn.setText(mCamArgsHelper.getMMS_APN());
        etUser.setText(mCamArgsHelper.getMMS_USER());
        etPassword.setText(mCamArgsHelper.getMMS_PASSWORD());
        etMMSAuto.setText(mCamArgsHelper.getMMS_AUTO());

        // All three buttons share this activity's onClick, which tells them apart by view id.
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnMMSCheck).setOnClickListener(this);
        findViewById(R.id.btnMMSAuto).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnOk: {
            String mmsc = getString(etMmsc);
            String ip = getString(etIp);
            String wapPort = getString(etWapPort);
            String httpPort = getString(etHttpPort);
            String apn = getString(etApn);
            String user = getString(etUser);
            String password = getString(etPassword);
            // The stored values are written right after this call, with no check of its outcome,
            // so the phone's copy reflects what was typed rather than a reply from the device.
            mSmsSender.sendSms(SmsCodes.setMmsArgs(mmsc, ip, wapPort, httpPort, apn, user, password));
            mCamArgsHelper.setMms(mmsc, ip, wapPort, httpPort, apn, user, password);
            break;
        }
        case R.id.btnMMSCheck: {
            // Only sends the query command; nothing here reads a reply or refreshes the fields.
            mSmsSender.sendSms(SmsCodes.getMmsArgs());
            break;
        }
        case R.id.btnMMSAuto: {
            String mmsAuto = getString(etMMSAuto);
            mSmsSender.sendSms(SmsCodes.setMmsAuto(mmsAuto));
            mCamArgsHelper.setMMS_AUTO(mmsAuto);
            break;
        }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
