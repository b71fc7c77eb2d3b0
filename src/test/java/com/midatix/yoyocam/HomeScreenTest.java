/*
 * Checks the home screen's camera slots and help button. An empty slot starts ChangeActivity with
 * activity_mode 2002 and keeps a blank label. A registered slot shows its name, takes the
 * colourful background for that slot alone and opens ActionActivity with the matching icon.
 */
package com.midatix.yoyocam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.midatix.yoyocam.activity.ActionActivity;
import com.midatix.yoyocam.activity.MainActivity;
import com.midatix.yoyocam.activity.setting.advaced.ChangeActivity;
import com.quatalin.simpalg4.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ScreenDriver {

    @Test
    public void unregisteredSlotOpensRegistration() {
        MainActivity home = home();
        tap(home, R.id.btnCam3);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(ChangeActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of matching.
        assertEquals(2002, intent.getIntExtra("activity_mode", -1));
        assertEquals("", text(home, R.id.tvCam3));
    }

    @Test
    public void registeredSlotShowsNameAndColourAndOpensCommands() throws Exception {
        register(R.id.btnCam2, "Garage", "5550102");
        MainActivity home = backHome();
        assertEquals("Garage", text(home, R.id.tvCam2));
        // getCreatedFromResId names the resource a drawable was loaded from, which is how the
        // backgrounds are compared.
        assertEquals(R.drawable.selector_cam_colorful_2,
                shadowOf(home.findViewById(R.id.btnCam2).getBackground()).getCreatedFromResId());
        // Slot 1, still empty, keeps the plain selector.
        assertEquals(R.drawable.selector_cam_1,
                shadowOf(home.findViewById(R.id.btnCam1).getBackground()).getCreatedFromResId());
        Activity commands = tapAndOpen(home, R.id.btnCam2);
        assertEquals(ActionActivity.class, commands.getClass());
        assertEquals(R.drawable.ic_cam_colorful_2,
                shadowOf(((ImageView) commands.findViewById(R.id.tlView2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void helpShowsTheVersion() throws Exception {
        Activity info = tapAndOpen(home(), R.id.blView1);
        // The label is "Version " plus the versionName the package manager reports.
        assertEquals("Version 2.0", text(info, R.id.tvVersion));
    }
}
