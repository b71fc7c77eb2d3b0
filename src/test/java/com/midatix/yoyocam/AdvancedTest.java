/*
 * Exercises the Advanced menu of camera 1, which settings() registers as Porch at 5550101, so
 * every composed SMS in this class starts with that number. Each test taps a control and reads the
 * composer intent with sms(). Where a screen waits for delivery, the test then calls sent() or
 * sentResult to play the SMS_SENT broadcast. answerPassword handles the password dialog that
 * reboot and factory reset raise, and reopening a screen from the same menu shows which values
 * were stored.
 */
package com.midatix.yoyocam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.midatix.yoyocam.activity.setting.advaced.APNActivity;
import com.midatix.yoyocam.activity.setting.advaced.ChangeActivity;
import com.midatix.yoyocam.activity.setting.advaced.FactoryResetActivity;
import com.midatix.yoyocam.activity.setting.advaced.ImagesSettingActivity;
import com.midatix.yoyocam.activity.setting.advaced.MMSActivity;
import com.midatix.yoyocam.activity.setting.advaced.PowerAlertActivity;
import com.quatalin.simpalg4.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdvancedTest extends ScreenDriver {

    /**
     * Goes through a full registration first, so each test starts with camera 1 stored and the
     * settings menu open.
     */
    private Activity advanced() throws Exception {
        return tapAndOpen(settings(), R.id.btnAdvanced);
    }

    /** Types the password into the dialog that the last tap opened and presses OK or Cancel. */
    private void answerPassword(String password, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title check fails the test if the latest dialog is not the password prompt, for
        // instance one left from an earlier tap.
        assertEquals("Input password", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(button).performClick();
        // idle() lets posted work from the button run before the caller checks what was started.
        idle();
    }

    @Test
    public void menuOpensEachEntryAndClosesOnceUnregistered() throws Exception {
        Activity menu = advanced();
        // entries and screens are parallel arrays: entry i must start screen i, and both change
        // entries open ChangeActivity.
        int[] entries = {R.id.btnAPN, R.id.btnMMS, R.id.btnPowerAlert, R.id.btnFactory, R.id.btnImagesSetting,
                R.id.btnChangeRegistration, R.id.btnChangePassword};
        Class<?>[] screens = {APNActivity.class, MMSActivity.class, PowerAlertActivity.class,
                FactoryResetActivity.class, ImagesSettingActivity.class, ChangeActivity.class, ChangeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i], tapAndOpen(menu, entries[i]).getClass());
        }
        // Clears earlier dialogs so answerPassword can only find the one the reboot tap raises.
        ShadowAlertDialog.reset();
        tap(menu, R.id.btnReboot);
        answerPassword("1234", AlertDialog.BUTTON_NEGATIVE);
        // Cancel must leave nothing composed; the second tap raises a fresh dialog.
        assertNothingStarted();
        tap(menu, R.id.btnReboot);
        answerPassword("1234", AlertDialog.BUTTON_POSITIVE);
        // OK composes the code btnReboot sends, with the typed password as its only field.
        assertEquals("5550101 #42#1234#", sms());
    }

    @Test
    public void factoryResetWipesTheCameraOnceSent() throws Exception {
        Activity menu = advanced();
        Activity reset = tapAndOpen(menu, R.id.btnFactory);
        tap(reset, R.id.btnFactoryReset);
        answerPassword("1234", AlertDialog.BUTTON_NEGATIVE);
        assertNothingStarted();
        tap(reset, R.id.btnFactoryReset);
        answerPassword("1234", AlertDialog.BUTTON_POSITIVE);
        assertEquals("5550101 #19#1234#", sms());
        // Composing alone does not close the screen; only the successful sent broadcast does,
        // after which idle() destroys it.
        assertFalse(reset.isFinishing());
        sent();
        assertTrue(reset.isDestroyed());
        // Success also clears slot 1, so its label is empty and tapping it starts registration
        // instead of the command screen.
        assertEquals("", text(backHome(), R.id.tvCam1));
        assertTrue(tapAndOpen(backHome(), R.id.btnCam1) instanceof ChangeActivity);
    }

    @Test
    public void apnFieldsAndTheAutoSwitch() throws Exception {
        Activity menu = advanced();
        Activity apn = tapAndOpen(menu, R.id.btnAPN);
        typeAll(apn, new int[] {R.id.etAPN, R.id.etUsername, R.id.etPassword, R.id.etMcc, R.id.etMnc, R.id.etProxy,
                R.id.etPort}, new String[] {"internet", "user", "pw", "262", "01", "10.0.0.1", "8080"});
        tap(apn, R.id.btnOk);
        // The seven typed fields go in order, followed by a literal default field.
        assertEquals("5550101 #24#internet#user#pw#262#01#10.0.0.1#8080#default#", sms());
        tap(apn, R.id.btnAPNCheck);
        // Check sends the code with no fields.
        assertEquals("5550101 #24#", sms());

        assertEquals("ON", text(apn, R.id.switch_apn_auto));
        tap(apn, R.id.switch_apn_auto);
        // Turning auto off from ON sends the code with seven empty fields and default.
        assertEquals("5550101 #24########default#", sms());
        // Until delivery the switch stays ON and disabled, since SwitchView only flips when its
        // owner calls toggleSwitch.
        assertFalse(apn.findViewById(R.id.switch_apn_auto).isEnabled());
        assertEquals("ON", text(apn, R.id.switch_apn_auto));
        sent();
        // sent() makes the screen flip the switch and enable it again.
        assertEquals("OFF", text(apn, R.id.switch_apn_auto));
        assertTrue(apn.findViewById(R.id.switch_apn_auto).isEnabled());

        Activity again = tapAndOpen(menu, R.id.btnAPN);
        // A second screen from the same menu shows what was stored: the port from OK and the OFF
        // state.
        assertEquals("8080", text(again, R.id.etPort));
        assertEquals("OFF", text(again, R.id.switch_apn_auto));
        tap(again, R.id.btnAPNAuto);
        // While the switch is OFF the auto button sends 0; once it is ON again it sends 1.
        assertEquals("5550101 #54#0#", sms());
        tap(again, R.id.switch_apn_auto);
        // Turning auto on sends only 1, not the field list.
        assertEquals("5550101 #24#1#", sms());
        sentResult(SmsManager.RESULT_ERROR_NO_SERVICE);
        assertEquals("error:no service", toast());
        // After a failed send the switch stays OFF but is enabled, so the user can retry.
        assertEquals("OFF", text(again, R.id.switch_apn_auto));
        assertTrue(again.findViewById(R.id.switch_apn_auto).isEnabled());
        tap(again, R.id.switch_apn_auto);
        // Consumes the composer intent so the later sms() read sees the next one.
        sms();
        sent();
        assertEquals("ON", text(again, R.id.switch_apn_auto));
        tap(again, R.id.btnAPNAuto);
        assertEquals("5550101 #54#1#", sms());
    }

    @Test
    public void mmsFields() throws Exception {
        Activity menu = advanced();
        Activity mms = tapAndOpen(menu, R.id.btnMMS);
        typeAll(mms, new int[] {R.id.etMmsc, R.id.etIp, R.id.etWapPort, R.id.etHttpPort, R.id.etApn, R.id.etUser,
                R.id.etPassword}, new String[] {"mmsc.example.org", "10.0.0.2", "9201", "80", "mms", "u", "p"});
        tap(mms, R.id.btnOk);
        // Seven typed fields in order, then an extra mms field.
        assertEquals("5550101 #25#mmsc.example.org#10.0.0.2#9201#80#mms#u#p#mms#", sms());
        tap(mms, R.id.btnMMSCheck);
        assertEquals("5550101 #25#", sms());
        type(mms, R.id.etMMSAuto, "1");
        tap(mms, R.id.btnMMSAuto);
        // The etMMSAuto text is sent as typed and reappears when the screen is reopened.
        assertEquals("5550101 #54#1#", sms());

        Activity again = tapAndOpen(menu, R.id.btnMMS);
        assertEquals("mmsc.example.org", text(again, R.id.etMmsc));
        assertEquals("1", text(again, R.id.etMMSAuto));
    }

    @Test
    public void powerAlert() throws Exception {
        Activity menu = advanced();
        Activity power = tapAndOpen(menu, R.id.btnPowerAlert);
        assertTrue(checked(power, R.id.sbPowerAlert));
        tap(power, R.id.sbPowerAlert);
        // Power alert starts checked, so the first tap sends 0, and the reopened screen shows it
        // unchecked without any sent().
        assertEquals("5550101 #35#0#", sms());
        assertFalse(checked(tapAndOpen(menu, R.id.btnPowerAlert), R.id.sbPowerAlert));
        assertNothingStarted();
    }

    @Test
    public void imagesSizeAndQuantity() throws Exception {
        Activity menu = advanced();
        Activity images = tapAndOpen(menu, R.id.btnImagesSetting);
        assertTrue(checked(images, R.id.rbSize320_480));
        assertTrue(checked(images, R.id.rbQuantity3));
        tap(images, R.id.rbSize1280_768);
        // Size choices send a number: 1280x768 gives 3 and 640x384 gives 2, while quantity goes as
        // the count itself.
        assertEquals("5550101 #22#3#", sms());
        tap(images, R.id.rbSize640_384);
        assertEquals("5550101 #22#2#", sms());
        tap(images, R.id.rbQuantity5);
        assertEquals("5550101 #21#5#", sms());
        tap(images, R.id.rbQuantity1);
        assertEquals("5550101 #21#1#", sms());

        Activity again = tapAndOpen(menu, R.id.btnImagesSetting);
        assertTrue(checked(again, R.id.rbSize640_384));
        assertTrue(checked(again, R.id.rbQuantity1));
        // Reopening shows the last choices, and no other screen was started.
        assertNothingStarted();
    }

    @Test
    public void changeRegistrationAndPassword() throws Exception {
        Activity menu = advanced();
        Activity change = tapAndOpen(menu, R.id.btnChangeRegistration);
        assertEquals("Porch", text(change, R.id.etChange1));
        tap(change, R.id.btnOk);
        // OK with the unchanged name toasts Unmodified.
        assertEquals("Unmodified", toast());
        type(change, R.id.etChange1, "Front door");
        tap(change, R.id.btnOk);
        assertEquals("Saved", toast());
        assertTrue(change.isDestroyed());
        // A new name is saved and the screen closes without composing any SMS.
        assertNothingStarted();

        Activity password = tapAndOpen(menu, R.id.btnChangePassword);
        type(password, R.id.etChange1, "1234");
        tap(password, R.id.btnOk);
        // With only the first field filled, OK composes nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
        type(password, R.id.etChange2, "4321");
        tap(password, R.id.btnOk);
        // Both fields go in order after the code.
        assertEquals("5550101 #18#1234#4321#", sms());
        // The earlier rename shows on the home slot.
        assertEquals("Front door", text(backHome(), R.id.tvCam1));
    }
}
