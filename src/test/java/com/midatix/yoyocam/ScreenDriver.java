package com.midatix.yoyocam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.midatix.yoyocam.activity.MainActivity;
import com.midatix.yoyocam.db.CamArgsHelper;
import com.midatix.yoyocam.db.DatabaseHelper;
import com.midatix.yoyocam.manager.SmsReceiver;
import com.quatalin.simpalg4.v2.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app's screens as a user would under Robolectric: taps, the composed SMS, the sent
 * result that the system would deliver, and the next screen that a tap starts.
 */
public abstract class ScreenDriver {

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app keeps one database helper per process; each test is a new process here. */
    @After
    public void endProcess() throws Exception {
        DatabaseHelper.getInstance(app()).closeDatabase();
        for (Class<?> c : new Class<?>[] {CamArgsHelper.class, DatabaseHelper.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Runs what is posted, then ends the screens that finished, as the system would. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
    }

    private ActivityController<MainActivity> home;

    protected MainActivity home() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(home);
        return home.get();
    }

    /** Brings the home screen back to the front, as Back from the screens above it does. */
    protected MainActivity backHome() {
        return home.pause().resume().get();
    }

    /** Starts the screen that the last tap asked for. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return open(cls, intent);
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        idle();
        return screen.get();
    }

    protected <T extends Activity> T tapAndOpen(Activity activity, int id) throws Exception {
        tap(activity, id);
        return next();
    }

    protected void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void typeAll(Activity activity, int[] ids, String[] texts) {
        for (int i = 0; i < ids.length; i++) {
            type(activity, ids[i], texts[i]);
        }
    }

    /** Confirms the "call ... ?" dialog that the last tap opened; returns the number dialled. */
    protected String confirmCall(String number) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("call " + number + " ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The SMS composer that the last send opened: its number and body. */
    protected String sms() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no SMS was composed", intent);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        return intent.getData().getSchemeSpecificPart() + " " + intent.getStringExtra("sms_body");
    }

    protected void assertNothingStarted() {
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    /** Delivers the last SMS_SENT broadcast again with the result code the system would give. */
    protected void sentResult(int resultCode) {
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        Intent intent = null;
        for (Intent i : sent) {
            if (SmsReceiver.SMS_SENT_ACTION.equals(i.getAction())) {
                intent = i;
            }
        }
        assertNotNull("no sent broadcast", intent);
        shadowOf(app()).clearBroadcastIntents();
        app().sendOrderedBroadcast(intent, null, null, null, resultCode, null, null);
        idle();
    }

    protected void sent() {
        sentResult(Activity.RESULT_OK);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The settings menu of a registered camera: home, its slot, the command screen's settings button. */
    protected Activity settings() throws Exception {
        register(R.id.btnCam1, "Porch", "5550101");
        Activity commands = tapAndOpen(backHome(), R.id.btnCam1);
        return tapAndOpen(commands, R.id.blView2);
    }

    protected static boolean checked(Activity activity, int id) {
        return ((android.widget.CompoundButton) activity.findViewById(id)).isChecked();
    }

    /** Registers a slot from the home screen, as a new user does, and returns the home screen. */
    protected MainActivity register(int slotButton, String name, String number) throws Exception {
        MainActivity home = home();
        Activity change = tapAndOpen(home, slotButton);
        type(change, R.id.etChange1, name);
        type(change, R.id.etChange2, number);
        tap(change, R.id.btnOk);
        assertEquals(number + " #00#", sms());
        sent();
        return home;
    }
}
