/*
 * Owns the app's SQLite file, keeps one cached connection for the process, and creates or migrates
 * the cam_args table. Callers get the shared helper through getInstance and the handle through
 * getDatabase. The open helper calls onCreate for a new file and onUpgrade when the stored version
 * is older. Upgrades go step by step from version 4 or 5; any other start version, or a failed
 * step, drops the table and recreates it empty.
 */
package com.midatix.yoyocam.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    private final static String TAG = DatabaseHelper.class.getSimpleName();
    private final static String DATABASE_NAME = "yoyocam.db";
    /**
     * Raising this makes onUpgrade run on existing files; without a matching case there, old
     * databases at the previous version fall into the drop-and-recreate branch.
     */
    private final static int DATABASE_VERSION = 6;

    /**
     * Only the context from the first getInstance call reaches the constructor; later contexts are
     * ignored.
     */
    private static DatabaseHelper mInstance = null;
    private SQLiteDatabase mDatabase;

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseHelper(context);
        }
        return mInstance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * After this closes the database, the next getDatabase call finds the cached handle closed and
     * opens a fresh one.
     */
    public synchronized void closeDatabase() {
        close();
    }

    private void dropAll(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + CamArgsTable.TABLE_NAME);
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (mDatabase == null || !mDatabase.isOpen()) {
            try {
                // If opening for writing throws, fall back to getReadableDatabase so callers still
                // receive a handle.
                mDatabase = getWritableDatabase();
            } catch (Exception e) {
                mDatabase = getReadableDatabase();
            }
        }
        return mDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CamArgsTable.CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ".");

        // Worked paths: old 4 with new 6 runs the version 5 step, breaks out, then runs the
        // version 6 step; old 5 goes straight to the version 6 step; old 3 drops the table and
        // rebuilds it with the full current schema.
        switch (oldVersion) {
        case 4: {
            if (newVersion <= 4) {
                return;
            }
            boolean upgraded = false;
            // Each step's transaction is nested in the one that the open helper runs onUpgrade in,
            // and a nested one that ends unsuccessful rolls back the whole upgrade, the rebuild and
            // the version bump included. So it always ends successful, and a failed ALTER is
            // undone by recreating the table rather than left half-upgraded.
            db.beginTransaction();
            try {
                upgradeDatabaseToVersion5(db);
                upgraded = true;
            } catch (Throwable ex) {
                Log.e(TAG, ex.getMessage(), ex);
            } finally {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
            if (!upgraded) {
                Log.e(TAG, "Destroying all old data.");
                dropAll(db);
                onCreate(db);
                return;
            }
            // continue with the version 6 upgrade below
            break;
        }
        case 5: {
            break;
        }
        default: {
            Log.e(TAG, "Destroying all old data.");
            dropAll(db);
            onCreate(db);
            return;
        }
        }

        // Stops a target of 5 here, so the version 6 columns are added only when the target is at
        // least 6.
        if (newVersion <= 5) {
            return;
        }
        boolean upgraded = false;
        db.beginTransaction();
        try {
            upgradeDatabaseToVersion6(db);
            upgraded = true;
        } catch (Throwable ex) {
            Log.e(TAG, ex.getMessage(), ex);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        // The rebuilt table is empty, which also discards rows that the version 5 step may just
        // have migrated.
        if (!upgraded) {
            Log.e(TAG, "Destroying all old data.");
            dropAll(db);
            onCreate(db);
        }
    }

    private void upgradeDatabaseToVersion5(SQLiteDatabase db) {
        String sql;
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.IMAGE_TO_MOBILE_PHONE + " TEXT";
        db.execSQL(sql);
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.IMAGE_TO_EMAIL + " TEXT";
        db.execSQL(sql);
    }

    /**
     * Adds eight sensor name columns and the siren column; if any ALTER throws, for example on a
     * column that already exists, onUpgrade rebuilds the table.
     */
    private void upgradeDatabaseToVersion6(SQLiteDatabase db) {
        String sql;
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.NORMAL_SENSOR1 + " TEXT";
        db.execSQL(sql);
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.NORMAL_SENSOR2 + " TEXT";
        db.execSQL(sql);
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.NORMAL_SENSOR3 + " TEXT";
        db.execSQL(sql);
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.NORMAL_SENSOR4 + " TEXT";
        db.execSQL(sql);
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.EMERGENCY_SENSOR1 + " TEXT";
        db.execSQL(sql);
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.EMERGENCY_SENSOR2 + " TEXT";
        db.execSQL(sql);
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.EMERGENCY_SENSOR3 + " TEXT";
        db.execSQL(sql);
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.EMERGENCY_SENSOR4 + " TEXT";
        db.execSQL(sql);
        sql = "ALTER TABLE " + CamArgsTable.TABLE_NAME + " ADD COLUMN " + CamArgsTable.WIRELESS_SIREN + " INTEGER";
        db.execSQL(sql);
    }

}
