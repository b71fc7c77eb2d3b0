/*
 * Lets the user configure timed photo capture: an on/off switch, the days, a begin and end time,
 * an interval, and whether photos come by email or MMS. initView copies the stored values from
 * mCamArgsHelper into the widgets and only then attaches listeners, so loading triggers no
 * callbacks. The radio callbacks only update mReceiveMode and mDay, and nothing is sent until OK.
 * On OK, onClick validates the text fields and passes all five values to mSmsSender, as a command
 * built by SmsCodes, and then to mCamArgsHelper. The switch is handled separately: each toggle is
 * sent and stored at once.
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
import com.midatix.yoyocam.util.ToastUtil;

import me.imid.view.SwitchButton;

public class SchedulePhotoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Receive-mode codes passed to SmsCodes.setPicArgs and mCamArgsHelper, and matched against the
     * value mCamArgsHelper returns in initView.
     */
    private static final int RECEIVE_MODE_EMAIL = 0;
    private static final int RECEIVE_MODE_MMS = 1;
    private static final String DEFAULT_BEGIN_TIME = "2100";
    private static final String DEFAULT_END_TIME = "0800";
    private static final int DEFAULT_INTERVAL = 10;
    /**
     * Day code: 0 daily, 1 to 7 Monday to Sunday, 8 Monday to Friday, 9 Saturday and Sunday;
     * initView and the radio callback must keep this mapping identical.
     */
    private int mDay = 0;
    /**
     * radioGroup1 holds the single-day buttons and radioGroup2 the daily, weekday and weekend
     * buttons; the callback keeps a checked button in at most one of them.
     */
    private RadioGroup radioGroup1, radioGroup2, rgReceiveMode;
    private EditText etBeginTime, etEndTime, etInterval;
    // Guards against re-entry while the other day group is being cleared
    private boolean mIsChangedGroup = false;
    private int mReceiveMode = RECEIVE_MODE_EMAIL;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings_schedule_photo);
    }

    @Override
    protected void initView() {
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioGroup2 = (RadioGroup) findViewById(R.id.radioGroup2);
        rgReceiveMode = (RadioGroup) findViewById(R.id.rgReceiveMode);
        etBeginTime = (EditText) findViewById(R.id.etBeginTime);
        etEndTime = (EditText) findViewById(R.id.etEndTime);
        etInterval = (EditText) findViewById(R.id.etInterval);
        findViewById(R.id.btnOk).setOnClickListener(this);

        // A stored mode other than 0 or 1 checks neither button but stays in mReceiveMode, and it
        // is sent unchanged on OK unless the user picks one.
        mReceiveMode = mCamArgsHelper.getSCHEDULE_PHOTO_MODE();
        switch (mReceiveMode) {
            case RECEIVE_MODE_EMAIL:
                rgReceiveMode.check(R.id.rbEmail);
                break;

            case RECEIVE_MODE_MMS:
                rgReceiveMode.check(R.id.rbMMS);
                break;

            default:
                break;
        }

        // The same holds for days: an unknown stored code leaves both groups unchecked and is kept
        // in mDay.
        mDay = mCamArgsHelper.getSCHEDULE_PHOTO_DAY();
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

            default:
                break;
        }

        etBeginTime.setText(mCamArgsHelper.getSCHEDULE_PHOTO_BEGINTIME());
        etEndTime.setText(mCamArgsHelper.getSCHEDULE_PHOTO_ENDTIME());
        etInterval.setText(String.valueOf(mCamArgsHelper.getSCHEDULE_PHOTO_INTERVAL()));

        // Attached after the initial check calls so that restoring the saved state does not run
        // the callbacks.
        radioGroup1.setOnCheckedChangeListener(this);
        radioGroup2.setOnCheckedChangeListener(this);
        rgReceiveMode.setOnCheckedChangeListener(this);

        SwitchButton sbSchedulePhoto = (SwitchButton) findViewById(R.id.sbSchedulePhoto);
        // Set before the listener is attached, so restoring the stored state does not resend the
        // enable command.
        sbSchedulePhoto.setChecked(mCamArgsHelper.isSCHEDULED_PHOTO());
        sbSchedulePhoto.setOnCheckedChangeListener(this);

        // The hints show the values onClick falls back to when a time field is left empty.
        etBeginTime.setHint(DEFAULT_BEGIN_TIME);
        etEndTime.setHint(DEFAULT_END_TIME);
    }

    /**
     * Accepts exactly four characters that parse as an int no greater than 2400. For example,
     * "0800" gives 800 and passes, "930" fails on length, and "12ab" fails in parseInt and returns
     * false; null also returns false.
     */
    private boolean isLegalTime(String timeStr) {
        boolean result = false;

        if (timeStr == null) {
            return result;
        }

        if (timeStr.length() == 4) {
            int time = 0;
            try {
                time = Integer.parseInt(timeStr);
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
            if (time <= 2400) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sbSchedulePhoto:
                // Toggling sends the enable or disable command right away and records it, without
                // waiting for the OK button.
                mSmsSender.sendSms(SmsCodes.enableTimingPic(isChecked));
                mCamArgsHelper.setSCHEDULED_PHOTO(isChecked);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == rgReceiveMode) {
            switch (checkedId) {
                case R.id.rbEmail:
                    mReceiveMode = RECEIVE_MODE_EMAIL;
                    break;

                case R.id.rbMMS:
                    mReceiveMode = RECEIVE_MODE_MMS;
                    break;

                default:
                    break;
            }
        } else {
            // Clearing the other group below calls back here with checkedId -1. Without this flag
            // that call would clear the group the user just picked: choosing Monday clears
            // radioGroup2, whose callback would then clear radioGroup1 and leave nothing checked.
            if (!mIsChangedGroup) {
                mIsChangedGroup = true;
                switch (checkedId) {
                    case R.id.rbDaily:
                        mDay = 0;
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

                    case R.id.rbSun:
                        mDay = 7;
                        break;

                    case R.id.rbMoFr:
                        mDay = 8;
                        break;

                    case R.id.rbSaSu:
                        mDay = 9;
                        break;

                    // An id of -1 from clearCheck lands here and leaves mDay as it was.
                    default:
                        break;
                }

                if (group == radioGroup1) {
                    radioGroup2.clearCheck();
                } else if (group == radioGroup2) {
                    radioGroup1.clearCheck();
                }

                mIsChangedGroup = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOk:
                String beginTimeStr = getString(etBeginTime);
                String endTimeStr = getString(etEndTime);
                String beginTime;
                String endTime;
                // Empty begin or end times fall back to 2100 and 0800 before validation, so only
                // text the user typed can be rejected.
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
                if (!isLegalTime(beginTime) || !isLegalTime(endTime)) {
                    ToastUtil.show("time error");
                    break;
                }

                // An empty interval keeps 10 and skips the range check. Typed text must parse to a
                // value from 5 to 600 inclusive; text that fails to parse becomes -1, so the same
                // check rejects it. For example, "3" and "abc" both show "duration error", while
                // "600" passes.
                int interval = DEFAULT_INTERVAL;
                String durationStr = getString(etInterval);
                if (!isEmptyText(durationStr)) {
                    try {
                        interval = Integer.parseInt(durationStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                        interval = -1;
                    }
                    if (interval < 5 || interval > 600) {
                        ToastUtil.show("duration error");
                        break;
                    }
                }

                // Sent first and then stored, and only after every check above has passed.
                mSmsSender.sendSms(SmsCodes.setPicArgs(mReceiveMode, mDay, beginTime, endTime, interval));
                mCamArgsHelper.setSchedulePhoto(mReceiveMode, mDay, beginTime, endTime, interval);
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
