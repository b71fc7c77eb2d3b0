/*
 * Leaves a yoyocam.db from an older schema and starts the app again on it. startOn ends the
 * process state, writes a cam_args table holding camera 1 with the chosen version, and reruns the
 * application's onCreate, so the next screen reads that file. A version 4 file keeps its camera
 * and accepts the columns the image-to-others screen writes. Version 3, or an upgrade whose ALTER
 * meets an existing column, leaves an empty table.
 */
package com.midatix.yoyocam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.quatalin.simpalg4.v2.R;
import com.quatalin.simpalg4.v2.YCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest extends ScreenDriver {

    /** Leaves a database of an older app version behind and starts the app again on it. */
    private void startOn(int oldVersion) throws Exception {
        startOn(oldVersion, "");
    }

    private void startOn(int oldVersion, String moreColumns) throws Exception {
        // Closes the helpers and clears their singletons first, so the app reopens the file
        // written below instead of reusing an open one.
        endProcess();
        app().deleteDatabase("yoyocam.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath("yoyocam.db"), null);
        db.execSQL("CREATE TABLE cam_args (_id INTEGER PRIMARY KEY AUTOINCREMENT, cam_num INTEGER UNIQUE,"
                + " mobile_name TEXT, mobile_num TEXT" + moreColumns + ")");
        db.execSQL("INSERT INTO cam_args (cam_num, mobile_name, mobile_num) VALUES (?, ?, ?)",
                new Object[] {1, "Porch", "5550101"});
        db.setVersion(oldVersion);
        db.close();
        ((YCApplication) app()).onCreate();
    }

    @Test
    public void version4KeepsItsCamerasAndGainsTheNewColumns() throws Exception {
        startOn(4);
        Activity commands = tapAndOpen(home(), R.id.btnCam1);
        Activity others = tapAndOpen(commands, R.id.btnOthers);
        type(others, R.id.etPhoneNum, "5550199");
        tap(others, R.id.btnOkPhone);
        assertEquals("5550101 #03#5550199#", sms());
        assertEquals("5550199", text(tapAndOpen(commands, R.id.btnOthers), R.id.etPhoneNum));
    }

    @Test
    public void unknownVersionIsRebuiltEmpty() throws Exception {
        startOn(3);
        assertEquals("", text(home(), R.id.tvCam1));
    }

    /** A column that a step adds already exists, so its ALTER fails: the table is rebuilt empty. */
    @Test
    public void failedUpgradeStepKeepsTheRebuild() throws Exception {
        startOn(4, ", image_to_email TEXT");
        assertEquals("", text(home(), R.id.tvCam1));
        // The same holds when the clash comes on the step from version 5.
        startOn(5, ", normal_sensor1 TEXT");
        assertEquals("", text(home(), R.id.tvCam1));
    }
}
