/*
 * Lets the user add or remove up to four normal and four emergency sensor entries, switch the
 * wireless siren and unpair remote controls, each by an SMS command. The text fields are filled
 * from slots 1 to 4 in mCamArgsHelper. Add sends the field's text and stores it in the matching
 * slot, and Remove sends a delete command and blanks both the field and the slot. onClick maps
 * each button to a helper with that row's field and slot number, while the siren switch goes
 * through onCheckedChanged.
 */
package com.midatix.yoyocam.activity.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;

import me.imid.view.SwitchButton;

public class ExternalDevicesActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * The eight fields are kept because onClick reads them at tap time. The digit n in a name
     * matches slot n in mCamArgsHelper.
     */
    private EditText etNormal1;
    private EditText etNormal2;
    private EditText etNormal3;
    private EditText etNormal4;
    private EditText etEmergency1;
    private EditText etEmergency2;
    private EditText etEmergency3;
    private EditText etEmergency4;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_external_devices);
    }


    /**
     * Sends an add command for the emergency sensor typed in edt and stores it as emergency slot
     * count. An empty field sends and stores nothing. The field keeps its text, so the same row
     * can be removed later.
     */
    private void addEmergencySensor(EditText edt, int count) {
        String sensor = getString(edt);
        if (!isEmptyText(sensor)) {
            mSmsSender.sendSms(SmsCodes.addEmergencySensor(sensor));
            mCamArgsHelper.setEmergencySensor(sensor, count);
        }
    }

    /**
     * Works like addEmergencySensor but for the normal row: the command comes from
     * SmsCodes.addNormalSensor and the value lands in the normal slot.
     */
    private void addNormalSensor(EditText edt, int count) {
        String sensor = getString(edt);
        if (!isEmptyText(sensor)) {
            mSmsSender.sendSms(SmsCodes.addNormalSensor(sensor));
            mCamArgsHelper.setNormalSensor(sensor, count);
        }
    }

    /**
     * Sends a delete command for the sensor in edt, empties the field and clears the stored
     * sensor of slot count (1 to 4) in the normal or emergency row. A second Remove on the same
     * row therefore finds the field empty and sends nothing.
     */
    private void delSensor(EditText edt, int count, boolean emergency) {
        // The delete command carries only the sensor text, not the row or slot, so the emergency
        // flag only picks which stored slot to clear.
        String sensor = getString(edt);
        if (!isEmptyText(sensor)) {
            mSmsSender.sendSms(SmsCodes.delSensor(sensor));
            edt.setText("");
            if (emergency) {
                mCamArgsHelper.setEmergencySensor("", count);
            } else {
                mCamArgsHelper.setNormalSensor("", count);
            }
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.btnUnpair).setOnClickListener(this);
        findViewById(R.id.btnAddNormal1).setOnClickListener(this);
        findViewById(R.id.btnAddNormal2).setOnClickListener(this);
        findViewById(R.id.btnAddNormal3).setOnClickListener(this);
        findViewById(R.id.btnAddNormal4).setOnClickListener(this);
        findViewById(R.id.btnAddEmergency1).setOnClickListener(this);
        findViewById(R.id.btnAddEmergency2).setOnClickListener(this);
        findViewById(R.id.btnAddEmergency3).setOnClickListener(this);
        findViewById(R.id.btnAddEmergency4).setOnClickListener(this);

        findViewById(R.id.btnRemoveNormal1).setOnClickListener(this);
        findViewById(R.id.btnRemoveNormal2).setOnClickListener(this);
        findViewById(R.id.btnRemoveNormal3).setOnClickListener(this);
        findViewById(R.id.btnRemoveNormal4).setOnClickListener(this);
        findViewById(R.id.btnRemoveEmergency1).setOnClickListener(this);
        findViewById(R.id.btnRemoveEmergency2).setOnClickListener(this);
        findViewById(R.id.btnRemoveEmergency3).setOnClickListener(this);
        findViewById(R.id.btnRemoveEmergency4).setOnClickListener(this);

        etNormal1 = (EditText) findViewById(R.id.etNormal1);
        etNormal2 = (EditText) findViewById(R.id.etNormal2);
        etNormal3 = (EditText) findViewById(R.id.etNormal3);
        etNormal4 = (EditText) findViewById(R.id.etNormal4);
        etEmergency1 = (EditText) findViewById(R.id.etEmergency1);
        etEmergency2 = (EditText) findViewById(R.id.etEmergency2);
        etEmergency3 = (EditText) findViewById(R.id.etEmergency3);
        etEmergency4 = (EditText) findViewById(R.id.etEmergency4);

        // Slots are read as 1 to 4, the same numbers onClick passes to the add and remove helpers.
        // Typing in a field changes nothing stored until Add or Remove is pressed.
        etNormal1.setText(mCamArgsHelper.getNormalSensor(1));
        etNormal2.setText(mCamArgsHelper.getNormalSensor(2));
        etNormal3.setText(mCamArgsHelper.getNormalSensor(3));
        etNormal4.setText(mCamArgsHelper.getNormalSensor(4));
        etEmergency1.setText(mCamArgsHelper.getEmergencySensor(1));
        etEmergency2.setText(mCamArgsHelper.getEmergencySensor(2));
        etEmergency3.setText(mCamArgsHelper.getEmergencySensor(3));
        etEmergency4.setText(mCamArgsHelper.getEmergencySensor(4));

        SwitchButton sbWirelessSiren = (SwitchButton) findViewById(R.id.sbWirelessSiren);
        // The siren switch is restored before its listener is attached, so opening the screen
        // sends no command.
        sbWirelessSiren.setChecked(mCamArgsHelper.isWIRELESS_SIREN());
        sbWirelessSiren.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sbWirelessSiren:
                mSmsSender.sendSms(SmsCodes.enableWirelessSiren(isChecked));
                mCamArgsHelper.setWIRELESS_SIREN(isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Unpairing only sends a command; this screen keeps nothing about remote controls in
            // mCamArgsHelper.
            case R.id.btnUnpair:
                mSmsSender.sendSms(SmsCodes.unpairAllRemoteControl());
                break;
            // Each row's Add and Remove buttons share a field and a slot number. For example,
            // btnRemoveNormal3 calls delSensor(etNormal3, 3, false), which clears normal slot 3
            // after sending the delete.
            case R.id.btnAddNormal1:
                addNormalSensor(etNormal1, 1);
                break;
            case R.id.btnRemoveNormal1:
                delSensor(etNormal1, 1, false);
                break;
            case R.id.btnAddNormal2:
                addNormalSensor(etNormal2, 2);
                break;
            case R.id.btnRemoveNormal2:
                delSensor(etNormal2, 2, false);
                break;
            case R.id.btnAddNormal3:
                addNormalSensor(etNormal3, 3);
                break;
            case R.id.btnRemoveNormal3:
                delSensor(etNormal3, 3, false);
                break;
            case R.id.btnAddNormal4:
                addNormalSensor(etNormal4, 4);
                break;
            case R.id.btnRemoveNormal4:
                delSensor(etNormal4, 4, false);
                break;
            case R.id.btnAddEmergency1:
                addEmergencySensor(etEmergency1, 1);
                break;
            case R.id.btnRemoveEmergency1:
                delSensor(etEmergency1, 1, true);
                break;
            case R.id.btnAddEmergency2:
                addEmergencySensor(etEmergency2, 2);
                break;
            case R.id.btnRemoveEmergency2:
                delSensor(etEmergency2, 2, true);
                break;
            case R.id.btnAddEmergency3:
                addEmergencySensor(etEmergency3, 3);
                break;
            case R.id.btnRemoveEmergency3:
                delSensor(etEmergency3, 3, true);
                break;
            case R.id.btnAddEmergency4:
                addEmergencySensor(etEmergency4, 4);
                break;
            case R.id.btnRemoveEmergency4:
                delSensor(etEmergency4, 4, true);
                break;
        }
    }
}
