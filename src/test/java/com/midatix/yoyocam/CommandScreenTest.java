/*
 * Covers registration of an empty slot and the command screen of a registered one. ChangeActivity
 * composes #00# to the typed number but stores the name only when the SMS_SENT result is OK, so
 * the home label stays empty before sent() and after a failure. Command buttons compose fixed
 * codes to the stored number, Listen and SOS go through a call confirmation, and the
 * image-to-others screen remembers its last targets.
 */
package com.midatix.yoyocam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.midatix.yoyocam.activity.MainActivity;
import com.midatix.yoyocam.activity.setting.advaced.ChangeActivity;
import com.quatalin.simpalg4.v2.R;
import com.quatalin.simpalg4.v2.YCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommandScreenTest extends ScreenDriver {

    @Test
    public void registrationIsStoredOnlyOnceTheSmsHasGone() throws Exception {
        MainActivity home = home();
        Activity change = tapAndOpen(home, R.id.btnCam1);
        // The screen opened from an empty slot is titled Registration.
        assertEquals("Registration", ((TextView) change.findViewById(R.id.tlView3)).getText().toString());

        type(change, R.id.etChange1, "Porch");
        tap(change, R.id.btnOk);
        // A name without a number composes nothing.
        assertNothingStarted();

        type(change, R.id.etChange2, "5550101");
        tap(change, R.id.btnOk);
        assertEquals("5550101 #00#", sms());
        // Composing stores nothing yet: the home slot is still empty.
        assertEquals("", text(backHome(), R.id.tvCam1));

        sent();
        // Two toasts follow: showedToast finds the earlier Successfully sent, while toast()
        // returns only the latest, Saved.
        assertTrue(ShadowToast.showedToast("Successfully sent"));
        assertEquals("Saved", toast());
        assertTrue(change.isFinishing());
        assertEquals("Porch", text(backHome(), R.id.tvCam1));
    }

    @Test
    public void failedRegistrationShowsTheErrorAndStoresNothing() throws Exception {
        MainActivity home = home();
        Activity change = tapAndOpen(home, R.id.btnCam1);
        type(change, R.id.etChange1, "Porch");
        type(change, R.id.etChange2, "5550101");
        tap(change, R.id.btnOk);
        sms();
        // A radio-off result toasts its error text, keeps the screen open and stores no name.
        sentResult(SmsManager.RESULT_ERROR_RADIO_OFF);
        assertEquals("error:radio off", toast());
        assertFalse(change.isFinishing());
        assertEquals("", text(backHome(), R.id.tvCam1));
    }

    @Test
    public void sameRegistrationAgainIsUnmodified() throws Exception {
        register(R.id.btnCam4, "Shed", "5550104");
        ((YCApplication) app()).setCamNum(4);
        // With cam number 4 set, opens ChangeActivity with the same activity_mode extra the home
        // screen passes for an empty slot.
        Intent intent = new Intent(app(), ChangeActivity.class).putExtra("activity_mode", 2002);
        Activity change = open(ChangeActivity.class, intent);
        type(change, R.id.etChange1, "Shed");
        type(change, R.id.etChange2, "5550104");
        tap(change, R.id.btnOk);
        // Matching the stored name and number gives Unmodified and composes nothing.
        assertEquals("Unmodified", toast());
        assertNothingStarted();
    }

    @Test
    public void commandsGoToTheCamerasNumber() throws Exception {
        register(R.id.btnCam2, "Garage", "5550102");
        Activity commands = tapAndOpen(backHome(), R.id.btnCam2);
        assertEquals("Garage", text(commands, R.id.tlView3));
        int[] buttons = {R.id.btnLock, R.id.btnUnLock, R.id.btnMMS, R.id.btnEmail, R.id.btnStatus, R.id.btnCheckTemp};
        // Parallel to buttons: button i must compose code i to 5550102.
        String[] codes = {"#01#", "#02#", "#03#", "#05#", "#10#", "#15#"};
        for (int i = 0; i < buttons.length; i++) {
            tap(commands, buttons[i]);
            assertEquals("5550102 " + codes[i], sms());
        }
    }

    @Test
    public void listenAsksThenCallsTheCamera() throws Exception {
        register(R.id.btnCam1, "Porch", "5550101");
        Activity commands = tapAndOpen(backHome(), R.id.btnCam1);
        tap(commands, R.id.btnListen);
        // confirmCall checks that the prompt names the camera's number, presses OK and returns the
        // dialled tel: URI.
        assertEquals("tel:5550101", confirmCall("5550101"));
    }

    @Test
    public void sosDoesNothingWithoutAStoredNumber() throws Exception {
        register(R.id.btnCam1, "Porch", "5550101");
        Activity commands = tapAndOpen(backHome(), R.id.btnCam1);
        // Clears recorded dialogs so a null latest dialog proves the SOS tap raised none.
        ShadowAlertDialog.reset();
        tap(commands, R.id.btnSOS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNothingStarted();
    }

    @Test
    public void imageToOthersSendsAndRemembersTheLastTarget() throws Exception {
        register(R.id.btnCam3, "Yard", "5550103");
        Activity commands = tapAndOpen(backHome(), R.id.btnCam3);
        Activity others = tapAndOpen(commands, R.id.btnOthers);
        tap(others, R.id.btnOkPhone);
        tap(others, R.id.btnOkEmail);
        // Empty phone and email fields compose nothing.
        assertNothingStarted();

        type(others, R.id.etPhoneNum, "5550199");
        tap(others, R.id.btnOkPhone);
        // The typed number goes as the only field after #03#.
        assertEquals("5550103 #03#5550199#", sms());
        type(others, R.id.etEmailAddress, "me@example.org");
        tap(others, R.id.btnOkEmail);
        assertEquals("5550103 #05#me@example.org#", sms());

        Activity again = tapAndOpen(commands, R.id.btnOthers);
        // A new instance of the screen is prefilled with both last targets.
        assertEquals("5550199", text(again, R.id.etPhoneNum));
        assertEquals("me@example.org", text(again, R.id.etEmailAddress));
    }
}
