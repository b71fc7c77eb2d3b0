/*
 * Walks each entry of camera 1's settings menu and checks, screen by screen, the SMS body every
 * control composes for 5550101 and what a reopened screen shows. Most screens store a value as
 * soon as it is composed. The users screen stores only after sent() delivers a successful result,
 * so its reopened form differs before and after the broadcast. Bad input is checked by taps that
 * must toast an error or compose nothing.
 */
package com.midatix.yoyocam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.midatix.yoyocam.activity.setting.AlarmNotificationsActivity;
import com.midatix.yoyocam.activity.setting.ExternalDevicesActivity;
import com.midatix.yoyocam.activity.setting.MotionDetectionActivity;
import com.midatix.yoyocam.activity.setting.NotificationsActivity;
import com.midatix.yoyocam.activity.setting.ScheduleAlarmActivity;
import com.midatix.yoyocam.activity.setting.SchedulePhotoActivity;
import com.midatix.yoyocam.activity.setting.SettingsActivity;
import com.midatix.yoyocam.activity.setting.SetupEmailActivity;
import com.midatix.yoyocam.activity.setting.SetupTempActivity;
import com.midatix.yoyocam.activity.setting.UsersActivity;
import com.midatix.yoyocam.activity.setting.advaced.AdvancedActivity;
import com.midatix.yoyocam.activity.setting.advaced.ChangeActivity;
import com.quatalin.simpalg4.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenDriver {

    @Test
    public void menuOpensEachEntryAndClosesForAnUnregisteredCamera() throws Exception {
        Activity menu = settings();
        int[] entries = {R.id.btnUsers, R.id.btnSetupEmail, R.id.btnSetTempInterval, R.id.btnPhoto,
                R.id.btnScheduleAlarm, R.id.btnMotionDetection, R.id.btnAlarmNotifications,
                R.id.btnNotifications, R.id.btnSosNum, R.id.btnExternalDevices, R.id.btnAdvanced};
        // Parallel to entries; btnSosNum reuses ChangeActivity.
        Class<?>[] screens = {UsersActivity.class, SetupEmailActivity.class, SetupTempActivity.class,
                SchedulePhotoActivity.class, ScheduleAlarmActivity.class, MotionDetectionActivity.class,
                AlarmNotificationsActivity.class, NotificationsActivity.class, ChangeActivity.class,
                ExternalDevicesActivity.class, AdvancedActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Activity screen = tapAndOpen(menu, entries[i]);
            assertEquals(screens[i], screen.getClass());
            // Every entry opens a screen that stays open, unlike the settings screen below.
            assertFalse(screen.isFinishing());
        }
        assertNothingStarted();

        home();
        // A new home screen is built, and settings opened with a null intent finishes during
        // setup.
        assertTrue(open(SettingsActivity.class, null).isFinishing());
    }

    @Test
    public void usersAreSentAndStoredOnSuccess() throws Exception {
        Activity menu = settings();
        Activity users = tapAndOpen(menu, R.id.btnUsers);
        tap(users, R.id.btnOk);
        // OK on an empty form composes nothing.
        assertNothingStarted();

        type(users, R.id.etUserNum2, "5550002");
        type(users, R.id.etUserEmail1, "a@example.org");
        tap(users, R.id.btnOk);
        // Only filled fields go, in field order: user number 2, then email 1.
        assertEquals("5550101 #07#5550002#a@example.org#", sms());
        // The users' numbers and addresses ride on the sent broadcast: only this app may get it.
        List<Intent> broadcasts = shadowOf(app()).getBroadcastIntents();
        assertEquals(app().getPackageName(), broadcasts.get(broadcasts.size() - 1).getPackage());
        // Before sent() the reopened form is still blank, so nothing was stored on composing.
        assertEquals("", text(tapAndOpen(menu, R.id.btnUsers), R.id.etUserNum2));
        sent();
        Activity again = tapAndOpen(menu, R.id.btnUsers);
        // After a successful send the reopened form shows both values.
        assertEquals("5550002", text(again, R.id.etUserNum2));
        assertEquals("a@example.org", text(again, R.id.etUserEmail1));
        assertNothingStarted();

        type(again, R.id.etUserNum4, "5550004");
        tap(again, R.id.btnAddUser4);
        // A row's add button sends only that row's number.
        assertEquals("5550101 #07#5550004#", sms());
        sent();
        tap(again, R.id.btnRemoveEmail1);
        // Removing an email sends code 27 with the address; on success the field is cleared and
        // the removal is stored.
        assertEquals("5550101 #27#a@example.org#", sms());
        sent();
        assertEquals("", text(again, R.id.etUserEmail1));
        Activity third = tapAndOpen(menu, R.id.btnUsers);
        assertEquals("5550004", text(third, R.id.etUserNum4));
        assertEquals("", text(third, R.id.etUserEmail1));

        tap(third, R.id.btnDel);
        // btnDel sends code 27 with no field; on success the form clears and reopening shows no
        // stored number.
        assertEquals("5550101 #27#", sms());
        sent();
        assertEquals("", text(third, R.id.etUserNum2));
        assertEquals("", text(tapAndOpen(menu, R.id.btnUsers), R.id.etUserNum4));

        tap(third, R.id.sbSmsToUser);
        // Each tap sends the switch's new state, 1 then 0.
        assertEquals("5550101 #32#1#", sms());
        tap(third, R.id.sbSmsToUser);
        assertEquals("5550101 #32#0#", sms());
        tap(third, R.id.sbImagesToUser);
        assertEquals("5550101 #33#1#", sms());
        // This switch's state is stored on composing, without any sent().
        assertTrue(checked(tapAndOpen(menu, R.id.btnUsers), R.id.sbImagesToUser));
    }

    @Test
    public void emailAccountsAndIncomingAddress() throws Exception {
        Activity menu = settings();
        Activity email = tapAndOpen(menu, R.id.btnSetupEmail);
        // The server rows start visible; OK with them left empty toasts input error and composes
        // nothing.
        assertEquals(View.VISIBLE, email.findViewById(R.id.llOtherSettings).getVisibility());
        type(email, R.id.etAccountName, "cam@example.org");
        type(email, R.id.etPassword, "pw");
        tap(email, R.id.btnOkOut);
        assertEquals("input error", toast());
        assertNothingStarted();

        tap(email, R.id.rbGmail);
        // Picking rbGmail hides the server rows and sends a fixed host, port and two flags
        // instead.
        assertEquals(View.GONE, email.findViewById(R.id.llOtherSettings).getVisibility());
        tap(email, R.id.btnOkOut);
        assertEquals("5550101 #26#cam@example.org#pw#smtp.gmail.com#465#1#0#", sms());
        tap(email, R.id.rbOutlook);
        tap(email, R.id.btnOkOut);
        assertEquals("5550101 #26#cam@example.org#pw#smtp.live.com#587#0#1#", sms());
        Activity outlook = tapAndOpen(menu, R.id.btnSetupEmail);
        assertEquals(View.GONE, outlook.findViewById(R.id.llOtherSettings).getVisibility());
        // The reopened screen restores the provider and relabels the account field.
        assertEquals("Outlook account", text(outlook, R.id.tvAccountName));
        // The first screen instance is still open and keeps being used.
        tap(email, R.id.rbOther);
        type(email, R.id.etSMTP, "mail.example.org");
        type(email, R.id.etPort, "25");
        tap(email, R.id.sbTLS);
        tap(email, R.id.btnOkOut);
        // Other sends the typed host and port; after the sbTLS tap its two flags match those
        // rbOutlook sent.
        assertEquals("5550101 #26#cam@example.org#pw#mail.example.org#25#0#1#", sms());
        tap(email, R.id.btnCheckEmail);
        // Check sends the bare code.
        assertEquals("5550101 #26#", sms());
        type(email, R.id.etEmailIn, "in@example.org");
        tap(email, R.id.btnOkIn);
        assertEquals("5550101 #09#in@example.org#", sms());

        Activity again = tapAndOpen(menu, R.id.btnSetupEmail);
        assertTrue(checked(again, R.id.rbOther));
        assertEquals("mail.example.org", text(again, R.id.etSMTP));
        assertTrue(checked(again, R.id.sbTLS));
        // All outgoing fields, the TLS switch and the incoming address come back on reopen.
        assertEquals("in@example.org", text(again, R.id.etEmailIn));
        tap(again, R.id.btnDelIn);
        assertEquals("5550101 #09#", sms());
        // btnDelIn sends #09# alone and the stored incoming address is cleared.
        assertEquals("", text(tapAndOpen(menu, R.id.btnSetupEmail), R.id.etEmailIn));
    }

    @Test
    public void temperatureRangeAndAlert() throws Exception {
        Activity menu = settings();
        Activity temp = tapAndOpen(menu, R.id.btnSetTempInterval);
        type(temp, R.id.etTempUp, "20");
        type(temp, R.id.etTempDown, "20");
        tap(temp, R.id.btnOk);
        // Equal upper and lower values are refused with input error.
        assertEquals("input error", toast());
        type(temp, R.id.etTempUp, "warm");
        tap(temp, R.id.btnOk);
        // A non-numeric upper value composes nothing.
        assertNothingStarted();

        type(temp, R.id.etTempUp, "35.5");
        type(temp, R.id.etTempDown, "-5");
        tap(temp, R.id.btnOk);
        // Both values are sent as parsed numbers, so -5 goes as -5.0.
        assertEquals("5550101 #16#35.5#-5.0#", sms());
        tap(temp, R.id.sbTempAlert);
        assertEquals("5550101 #15#1#", sms());

        Activity again = tapAndOpen(menu, R.id.btnSetTempInterval);
        // Reopened, the upper value shows two decimals while the lower shows -5 as typed.
        assertEquals("35.50", text(again, R.id.etTempUp));
        assertEquals("-5", text(again, R.id.etTempDown));
        assertTrue(checked(again, R.id.sbTempAlert));
        assertNothingStarted();
    }

    @Test
    public void scheduledPhoto() throws Exception {
        Activity menu = settings();
        Activity photo = tapAndOpen(menu, R.id.btnPhoto);
        assertTrue(checked(photo, R.id.rbDaily));
        assertEquals("10", text(photo, R.id.etInterval));
        type(photo, R.id.etBeginTime, "");
        type(photo, R.id.etEndTime, "");
        tap(photo, R.id.btnOk);
        // Before MMS or a day is picked the first two fields are 0 and 0; empty begin and end
        // times go as 2100 and 0800, followed by interval 10.
        assertEquals("5550101 #43#0#0#2100#0800#10#", sms());

        tap(photo, R.id.rbWed);
        // The day choices are one group: Wed unchecks Daily.
        assertFalse(checked(photo, R.id.rbDaily));
        tap(photo, R.id.rbMMS);
        type(photo, R.id.etBeginTime, "0930");
        type(photo, R.id.etEndTime, "1715");
        type(photo, R.id.etInterval, "4");
        tap(photo, R.id.btnOk);
        // An interval of 4 is refused with duration error.
        assertEquals("duration error", toast());
        type(photo, R.id.etInterval, "600");
        type(photo, R.id.etEndTime, "2500");
        tap(photo, R.id.btnOk);
        // End time 2500 is refused with time error, and no SMS goes for either error.
        assertEquals("time error", toast());
        assertNothingStarted();
        type(photo, R.id.etEndTime, "1715");
        tap(photo, R.id.btnOk);
        // rbMMS sets the first field to 1 and Wed sends 3.
        assertEquals("5550101 #43#1#3#0930#1715#600#", sms());
        tap(photo, R.id.rbSaSu);
        assertFalse(checked(photo, R.id.rbWed));
        tap(photo, R.id.btnOk);
        // SaSu replaces Wed and sends 9.
        assertEquals("5550101 #43#1#9#0930#1715#600#", sms());
        tap(photo, R.id.sbSchedulePhoto);
        // The schedule switch sends its new state with code 06.
        assertEquals("5550101 #06#1#", sms());

        Activity again = tapAndOpen(menu, R.id.btnPhoto);
        assertTrue(checked(again, R.id.rbSaSu));
        assertTrue(checked(again, R.id.rbMMS));
        assertEquals("0930", text(again, R.id.etBeginTime));
        assertTrue(checked(again, R.id.sbSchedulePhoto));
        // Days, mode, times and the switch are all restored.
        assertNothingStarted();
    }

    @Test
    public void scheduledAlarm() throws Exception {
        Activity menu = settings();
        Activity alarm = tapAndOpen(menu, R.id.btnScheduleAlarm);
        type(alarm, R.id.etBeginTime, "930");
        tap(alarm, R.id.btnOk);
        // The three-digit time 930 composes nothing.
        assertNothingStarted();
        type(alarm, R.id.etBeginTime, "2200");
        tap(alarm, R.id.rbMoFr);
        tap(alarm, R.id.btnOk);
        // MoFr sends 8; the end time, never typed, goes as 0800.
        assertEquals("5550101 #41#8#2200#0800#", sms());
        tap(alarm, R.id.sbScheduleAlarm);
        assertEquals("5550101 #04#1#", sms());

        Activity again = tapAndOpen(menu, R.id.btnScheduleAlarm);
        assertTrue(checked(again, R.id.rbMoFr));
        assertEquals("2200", text(again, R.id.etBeginTime));
        // Reopened, the day, begin time and switch are restored.
        assertTrue(checked(again, R.id.sbScheduleAlarm));
    }

    @Test
    public void motionDetectionAndFlash() throws Exception {
        Activity menu = settings();
        Activity motion = tapAndOpen(menu, R.id.btnMotionDetection);
        // Detection starts on and the flash on auto, so the first detection tap sends 0.
        assertTrue(checked(motion, R.id.sbDetectionEnable));
        assertTrue(checked(motion, R.id.rbAutoControl));
        tap(motion, R.id.sbDetectionEnable);
        assertEquals("5550101 #17#0#", sms());
        tap(motion, R.id.rbConstantOff);
        assertEquals("5550101 #20#0#", sms());
        tap(motion, R.id.rbAutoControl);
        assertEquals("5550101 #20#1#", sms());
        tap(motion, R.id.rbConstantLight);
        // The flash choices send 0, 1 and 2 for constant off, auto and constant light.
        assertEquals("5550101 #20#2#", sms());

        Activity again = tapAndOpen(menu, R.id.btnMotionDetection);
        assertFalse(checked(again, R.id.sbDetectionEnable));
        // Both the last detection state and the last flash choice are restored.
        assertTrue(checked(again, R.id.rbConstantLight));
    }

    @Test
    public void alarmNotifications() throws Exception {
        Activity menu = settings();
        Activity alarm = tapAndOpen(menu, R.id.btnAlarmNotifications);
        // Each switch sends its new state, so beep starts off, SMS alarm on and voice call off.
        tap(alarm, R.id.sbBeepSignal);
        assertEquals("5550101 #30#1#", sms());
        tap(alarm, R.id.sbSMSAlarm);
        assertEquals("5550101 #11#0#", sms());
        tap(alarm, R.id.sbVoiceCall);
        assertEquals("5550101 #13#1#", sms());
        tap(alarm, R.id.rbNone);
        assertEquals("5550101 #12#0#", sms());
        tap(alarm, R.id.rbMMS);
        assertEquals("5550101 #12#1#", sms());
        tap(alarm, R.id.rbEmail);
        // The three radio choices send 0, 1 and 2 for rbNone, rbMMS and rbEmail.
        assertEquals("5550101 #12#2#", sms());

        Activity again = tapAndOpen(menu, R.id.btnAlarmNotifications);
        assertTrue(checked(again, R.id.sbBeepSignal));
        assertFalse(checked(again, R.id.sbSMSAlarm));
        // Reopening restores the switches and the last choice.
        assertTrue(checked(again, R.id.rbEmail));
    }

    @Test
    public void notifications() throws Exception {
        Activity menu = settings();
        Activity notifications = tapAndOpen(menu, R.id.btnNotifications);
        // Opening the screen composes nothing by itself.
        assertNothingStarted();
        tap(notifications, R.id.sbSmsUponArm);
        assertEquals("5550101 #34#1#", sms());
        tap(notifications, R.id.sbForwardSms);
        assertEquals("5550101 #50#0#", sms());
        tap(notifications, R.id.sbIndicatorLed);
        assertEquals("5550101 #31#0#", sms());
        tap(notifications, R.id.sbPowerAlert);
        // Each tap sends the switch's new state, so the starting states are off, on, on and on.
        assertEquals("5550101 #35#0#", sms());
        // The reopened screen keeps the changed state.
        assertTrue(checked(tapAndOpen(menu, R.id.btnNotifications), R.id.sbSmsUponArm));
    }

    @Test
    public void sosNumberIsSavedAndCalledFromTheCommandScreen() throws Exception {
        Activity menu = settings();
        Activity sos = tapAndOpen(menu, R.id.btnSosNum);
        // Here ChangeActivity shows a delete button and stores the SOS contact locally.
        assertEquals(View.VISIBLE, sos.findViewById(R.id.btnDel).getVisibility());
        type(sos, R.id.etChange1, "Neighbour");
        type(sos, R.id.etChange2, "5550911");
        tap(sos, R.id.btnOk);
        assertEquals("Saved", toast());
        // Saved comes without any SMS.
        assertNothingStarted();
        tap(sos, R.id.btnDel);
        // btnDel empties the number field, yet the stored contact survives: the reopened screen
        // shows the name and SOS still dials 5550911.
        assertEquals("", text(sos, R.id.etChange2));

        Activity again = tapAndOpen(menu, R.id.btnSosNum);
        assertEquals("Neighbour", text(again, R.id.etChange1));
        Activity commands = tapAndOpen(backHome(), R.id.btnCam1);
        tap(commands, R.id.btnSOS);
        // With a stored SOS number, the command screen's SOS asks before calling it.
        assertEquals("tel:5550911", confirmCall("5550911"));
    }

    @Test
    public void externalDevices() throws Exception {
        Activity menu = settings();
        Activity devices = tapAndOpen(menu, R.id.btnExternalDevices);
        type(devices, R.id.etNormal2, "N22");
        tap(devices, R.id.btnAddNormal2);
        // Normal rows send 1 and emergency rows 2 before the typed code.
        assertEquals("5550101 #08#1#N22#", sms());
        type(devices, R.id.etEmergency3, "E33");
        tap(devices, R.id.btnAddEmergency3);
        assertEquals("5550101 #08#2#E33#", sms());
        tap(devices, R.id.btnRemoveNormal2);
        assertEquals("5550101 #28#N22#", sms());
        // Removing sends code 28 with the stored code and empties its field.
        assertEquals("", text(devices, R.id.etNormal2));
        tap(devices, R.id.btnUnpair);
        // Unpair sends the bare code 29.
        assertEquals("5550101 #29#", sms());
        tap(devices, R.id.sbWirelessSiren);
        assertEquals("5550101 #56#1#", sms());

        Activity again = tapAndOpen(menu, R.id.btnExternalDevices);
        // Reopened, the removed code stays empty, the emergency code survives unpair and the siren
        // switch is on.
        assertEquals("", text(again, R.id.etNormal2));
        assertEquals("E33", text(again, R.id.etEmergency3));
        assertEquals("", text(again, R.id.etEmergency2));
        assertTrue(checked(again, R.id.sbWirelessSiren));
        assertNothingStarted();
    }
}
