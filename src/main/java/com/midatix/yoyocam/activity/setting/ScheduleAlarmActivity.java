/*
 * Edits the scheduled alarm. Its on/off switch sends a command at once, while the day choice and
 * the begin and end times are sent only when OK is pressed. The day is picked from two radio
 * groups that act as one: single days in radioGroup1, and rbDaily, rbMoFr and rbSaSu in
 * radioGroup2. onCheckedChanged keeps just one selection across both groups and records it in
 * mDay. onClick fills empty time fields with the defaults, stops on times that fail isLegalTime,
 * then sends the day and times by SMS and stores them in mCamArgsHelper.
 */
package com.midatix.yoyocam.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.SmsCodes;
import com.midatix.yoyocam.activity.BaseActivity;

import me.imid.view.SwitchButton;

public class ScheduleAlarmActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Used both as hints in the empty fields and as the values sent when a field is left empty, so
     * the hint shows what OK will send.
     */
    private static final String DEFAULT_BEGIN_TIME = "2100";
    private static final String DEFAULT_END_TIME = "0800";

    /**
     * Day code kept between taps: 0 for rbDaily, 1 to 7 for rbMon through rbSun, 8 for rbMoFr and
     * 9 for rbSaSu. It reaches the SMS and storage only through OK.
     */
    private int mDay = 0;
    private RadioGroup radioGroup1;
    private RadioGroup radioGroup2;
    private EditText etBeginTime;
    private EditText etEndTime;
    private View btnOk;
    private boolean mIsChangedGroup = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_schedule_alarm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        etBeginTime = (EditText) findViewById(R.id.etBeginTime);
        etEndTime = (EditText) findViewById(R.id.etEndTime);
        btnOk = findViewById(R.id.btnOk);
        SwitchButton sbScheduleAlarm = (SwitchButton) findViewById(R.id.sbScheduleAlarm);

        // A stored code outside 0 to 9 checks no button, but mDay still holds it and OK sends it
        // unchanged.
        mDay = mCamArgsHelper.getSCHEDULE_ALARM_DAY();
        switch (mDay) {
            case 0:
                radioGroup2.check(R.id.rbDaily);
                break;
            case 1:
                radioGroup1.check(R.id.rbMon);
                break;
            case 2:
                radioGroup1.check(R.id.rbTue);
                break;
            case 3:
                radioGroup1.check(R.id.rbWed);
                break;
            case 4:
                radioGroup1.check(R.id.rbThu);
                break;
            case 5:
                radioGroup1.check(R.id.rbFri);
                break;
            case 6:
                radioGroup1.check(R.id.rbSat);
                break;
            case 7:
                radioGroup1.check(R.id.rbSun);
                break;
            case 8:
                radioGroup2.check(R.id.rbMoFr);
                break;
            case 9:
                radioGroup2.check(R.id.rbSaSu);
                break;
        }

        etBeginTime.setText(mCamArgsHelper.getSCHEDULE_ALARM_BEGINTIME());
        etEndTime.setText(mCamArgsHelper.getSCHEDULE_ALARM_ENDTIME());

        // The group listeners are attached after the check calls above, so restoring the day does
        // not run the clearing logic in onCheckedChanged.
        radioGroup1.setOnCheckedChangeListener(this);
        radioGroup2.setOnCheckedChangeListener(this);
        btnOk.setOnClickListener(this);
        sbScheduleAlarm.setChecked(mCamArgsHelper.isSCHEDULED_ALARM());
        sbScheduleAlarm.setOnCheckedChangeListener(this);

        etBeginTime.setHint(DEFAULT_BEGIN_TIME);
        etEndTime.setHint(DEFAULT_END_TIME);
    }

    /**
     * Returns true only for a four-character string that parses as an int no greater than 2400.
     * For example, "2100" passes, "930" fails on length, "2401" fails on range, and "21h0" fails
     * to parse and returns false from the catch.
     */
    private boolean isLegalTime(String time) {
        boolean result = false;
        if (time != null && time.length() == 4) {
            int iTime = 0;
            try {
                iTime = Integer.parseInt(time);
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
            if (iTime <= 2400) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sbScheduleAlarm:
                mSmsSender.sendSms(SmsCodes.enableTimingProtection(isChecked));
                mCamArgsHelper.setSCHEDULED_ALARM(isChecked);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // clearCheck() on the other group fires this listener again; the flag ignores that call
        if (!mIsChangedGroup) {
            mIsChangedGroup = true;
            switch (checkedId) {
                case R.id.rbSun:
                    mDay = 7;
                    break;
                case R.id.rbMon:
                    mDay = 1;
                    break;
                case R.id.rbTue:
                    mDay = 2;
                    break;
                case R.id.rbWed:
                    mDay = 3;
                    break;
                case R.id.rbThu:
                    mDay = 4;
                    break;
                case R.id.rbFri:
                    mDay = 5;
                    break;
                case R.id.rbSat:
                    mDay = 6;
                    break;
                case R.id.rbDaily:
                    mDay = 0;
                    break;
                case R.id.rbMoFr:
                    mDay = 8;
                    break;
                case R.id.rbSaSu:
                    mDay = 9;
                    break;
            }
            // Example: tapping rbMoFr sets mDay to 8 and clears radioGroup1, and the flag makes
            // the nested call for radioGroup1 with id -1 do nothing. Without the flag, that call
            // would match no day but would clear radioGroup2 in turn, undoing the tap just made.
            if (group == radioGroup1) {
                radioGroup2.clearCheck();
            } else if (group == radioGroup2) {
                radioGroup1.clearCheck();
            }
            // Reset only after the other group is cleared, so the next user tap is handled again.
            mIsChangedGroup = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                String beginTime, endTime;

                String beginTimeStr = getString(etBeginTime);
                String endTimeStr = getString(etEndTime);

                if (isEmptyText(beginTimeStr)) {
                    beginTime = DEFAULT_BEGIN_TIME;
                } else {
                    beginTime = beginTimeStr;
                }
                if (isEmptyText(endTimeStr)) {
                    endTime = DEFAULT_END_TIME;
                } else {
                    endTime = endTimeStr;
                }
                // A bad time returns with no message, nothing sent and nothing stored, and mDay is
                // kept for the next try.
                if (!isLegalTime(beginTime) || !isLegalTime(endTime)) {
                    return;
                }

                // Day and times go out and are stored together, so changing only the day still
                // needs OK to take effect.
                mSmsSender.sendSms(SmsCodes.setScheduleAlarm(mDay, beginTime, endTime));
                mCamArgsHelper.setScheduleAlarm(mDay, beginTime, endTime);
                break;
        }
    }

}
