/*
 * Stores and reads per-camera settings as one row per camera number in the cam_args table of the
 * database that DatabaseHelper supplies. A single lazily created instance seeds rows for camera
 * numbers 1 through 4 when it is constructed, so later updates have a row to change. Every setter
 * builds a ContentValues and hands it to update, which rewrites the row matching a camera number.
 * Every settings getter goes through getInt, getString or getBoolean, which query that row and
 * read one column. Most accessors target the camera number the application object reports at call
 * time, a few take it as a parameter, and read or write failures are printed and turned into -1,
 * an empty string or false instead of being thrown.
 */
package com.midatix.yoyocam.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quatalin.simpalg4.v2.YCApplication;

public class CamArgsHelper {

	/**
	 * Camera numbers the constructor seeds as rows; they are also the values matched against the
	 * cam_num column.
	 */
	public static final int CAM_NUM_1 = 1;
	public static final int CAM_NUM_2 = 2;
	public static final int CAM_NUM_3 = 3;
	public static final int CAM_NUM_4 = 4;

	/**
	 * Shared instance, created on the first getInstance call and kept for as long as this class
	 * stays loaded.
	 */
	private static CamArgsHelper sInstance;

	/**
	 * Creates the instance on the first call only; later calls return that same instance and
	 * ignore the app they are passed, so the first caller's application object is the one every
	 * accessor uses.
	 */
	public static CamArgsHelper getInstance(YCApplication app) {
		if (sInstance == null) {
			sInstance = new CamArgsHelper(app);
		}

		return sInstance;
	}

	/**
	 * Database handle obtained once in the constructor and used by every query, insert, update and
	 * delete here.
	 */
	private SQLiteDatabase db;
	/**
	 * Application object whose getCamNum supplies the camera number to the accessors that take no
	 * camera parameter.
	 */
	private YCApplication mApp;

	private CamArgsHelper(YCApplication app) {
		mApp = app;
		db = DatabaseHelper.getInstance(app).getDatabase();

		// Seeds a row for each of the four camera numbers. Because the inserts ignore conflicts,
		// rows that already exist keep their stored settings. Later updates then find a row to
		// change, which matters because update never inserts.
		int[] nums = { CAM_NUM_1, CAM_NUM_2, CAM_NUM_3, CAM_NUM_4 };
		for (int num : nums) {
			insertWithOnConflict(num);
		}
	}

	/**
	 * Inserts a row holding only cam_num, so every other column takes whatever default the table
	 * defines. With CONFLICT_IGNORE, a constraint conflict makes SQLite skip the row without
	 * raising an error; any other exception is printed and swallowed.
	 */
	private void insertWithOnConflict(int camNum) {
		ContentValues values = new ContentValues();
		values.put("cam_num", camNum);
		try {
			db.insertWithOnConflict("cam_args", null, values, SQLiteDatabase.CONFLICT_IGNORE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets a camera: the delete removes its row and the reinsert restores one with only cam_num
	 * set. Swapping the two steps would let the delete remove the freshly inserted row as well,
	 * leaving no row for later updates.
	 */
	public void delByCamNum(int camNum) {
		db.delete("cam_args", "cam_num = ?", new String[] { String.valueOf(camNum) });
		insertWithOnConflict(camNum);
	}

	/**
	 * Rewrites the given columns on every row whose cam_num equals camNum. It returns the count of
	 * changed rows, which is 0 when no such row exists, or -1 after a printed exception. Only
	 * setSos passes this result on; every other setter discards it.
	 */
	private int update(int camNum, ContentValues values) {
		try {
			return db.update("cam_args", values, "cam_num = ?", new String[] { String.valueOf(camNum) });
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Only a stored 1 counts as true; 0, any other number, and the -1 that getInt returns on
	 * failure all read as false. The boolean setters put Java booleans into ContentValues, and
	 * SQLite stores those as 1 or 0, so they read back correctly here.
	 */
	private boolean getBoolean(int camNum, String key) {
		return getInt(camNum, key) == 1;
	}

	/**
	 * Loads the whole row for camNum and reads one column as an int. Returns -1 when the cursor is
	 * null, when no row matches, or when reading throws, for example when the key names no column
	 * and getColumnIndex yields -1. A stored -1 therefore cannot be told apart from a failure.
	 */
	private int getInt(int camNum, String key) {
		Cursor cursor = db.query("cam_args", null, "cam_num = ?", new String[] { String.valueOf(camNum) }, null, null, null);
		if (null != cursor) {
			try {
				if (cursor.moveToFirst()) {
					return cursor.getInt(cursor.getColumnIndex(key));
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closes the cursor on every path, including the early return from inside the try.
				cursor.close();
			}
		}

		return -1;
	}

	/**
	 * Runs the same query as getInt but reads the column as text. A missing row, a NULL value or
	 * an exception all produce an empty string, so this method never returns null.
	 */
	private String getString(int camNum, String key) {
		Cursor cursor = db.query("cam_args", null, "cam_num = ?", new String[] { String.valueOf(camNum) }, null, null, null);
		if (null != cursor) {
			try {
				if (cursor.moveToFirst()) {
					String str = cursor.getString(cursor.getColumnIndex(key));
					if (null != str) {
						return str;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}

		return "";
	}

	/**
	 * 得到手机名字
	 * 
	 * @param camNum
	 * @return
	 */
	public String getMobileName(int camNum) {
		// Takes the camera number as a parameter instead of asking the application object, so it
		// can inspect any camera's row.
		return getString(camNum, "mobile_name");

	}

	/**
	 * 得到手机号码
	 * 
	 * @param camNum
	 * @return
	 */
	public String getMobileNum(int camNum) {
		return getString(camNum, "mobile_num");
	}

	/**
	 * Maps a user slot from 1 to 4 to its column name; any other slot returns null without
	 * touching the database, which differs from the empty string returned for an unset slot. For
	 * example, getUser(3) reads user3 from the row of the camera the application currently
	 * reports.
	 */
	public String getUser(int num) {
		String key = null;
		switch (num) {
		case 1:
			key = "user1";
			break;
		case 2:
			key = "user2";
			break;
		case 3:
			key = "user3";
			break;
		case 4:
			key = "user4";
			break;
		default:
			return null;
		}
		return getString(mApp.getCamNum(), key);
	}

	/**
	 * Uses the same slot mapping as getUser over the user_email columns, returning null for slots
	 * outside 1 to 4.
	 */
	public String getEmail(int num) {
		String key = null;
		switch (num) {
		case 1:
			key = "user_email1";
			break;
		case 2:
			key = "user_email2";
			break;
		case 3:
			key = "user_email3";
			break;
		case 4:
			key = "user_email4";
			break;
		default:
			return null;
		}
		return getString(mApp.getCamNum(), key);
	}

	/**
	 * @return true if this camera is registered to an user
	 */
	public boolean isRegistered() {
		return isRegistered(mApp.getCamNum());
	}

	/**
	 * Requires both the mobile name and the mobile number to be non-empty. Because getString
	 * returns an empty string for a missing row or a failed read, those cases also count as
	 * unregistered. Example: a name that is set with a number left NULL gives false.
	 */
	public boolean isRegistered(int camNum) {
		return !"".equals(getMobileName(camNum)) && !"".equals(getMobileNum(camNum));
	}

	/**
	 * Writes to the given camera's row rather than the current one; if that camera has no row,
	 * nothing is stored.
	 */
	public void setMobileName(String name, int camNum) {
		ContentValues values = new ContentValues();
		values.put("mobile_name", name);
		update(camNum, values);
	}

	public void setMobileNum(String phoneNum, int camNum) {
		ContentValues values = new ContentValues();
		values.put("mobile_num", phoneNum);
		update(camNum, values);
	}

	/**
	 * Writes name and number in a single update so both change together, and returns the number of
	 * rows changed, or -1 on an exception.
	 */
	public int setSos(String sos_name, String sos_num) {
		ContentValues values = new ContentValues();
		values.put("sos_num", sos_num);
		values.put("sos_name", sos_name);
		return update(mApp.getCamNum(), values);
	}

	/**
	 * Slots outside 1 to 4 return before any write. A null user is stored as SQL NULL, which
	 * getUser later reports as an empty string.
	 */
	public void setUser(String user, int num) {
		String key = null;
		switch (num) {
		case 1:
			key = "user1";
			break;
		case 2:
			key = "user2";
			break;
		case 3:
			key = "user3";
			break;
		case 4:
			key = "user4";
			break;
		default:
			return;
		}

		ContentValues values = new ContentValues();
		values.put(key, user);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Works like setUser over the user_email columns and silently ignores slots outside 1 to 4.
	 */
	public void setEmail(String email, int num) {
		String key = null;
		switch (num) {
		case 1:
			key = "user_email1";
			break;
		case 2:
			key = "user_email2";
			break;
		case 3:
			key = "user_email3";
			break;
		case 4:
			key = "user_email4";
			break;
		default:
			return;
		}

		ContentValues values = new ContentValues();
		values.put(key, email);
		update(mApp.getCamNum(), values);
	}

	/**
	 * 设置推送号码和邮箱
	 * 
	 * @param user1
	 * @param user2
	 * @param user3
	 * @param user4
	 * @param email1
	 * @param email2
	 * @param email3
	 * @param email4
	 */
	public void setUsers(String user1, String user2, String user3, String user4, String email1, String email2, String email3, String email4) {
		// Puts all eight columns into one ContentValues, so a single UPDATE replaces every user
		// and email slot at once. Passing null for a slot clears it to NULL rather than keeping
		// the old value.
		ContentValues values = new ContentValues();
		values.put("user1", user1);
		values.put("user2", user2);
		values.put("user3", user3);
		values.put("user4", user4);
		values.put("user_email1", email1);
		values.put("user_email2", email2);
		values.put("user_email3", email3);
		values.put("user_email4", email4);
		update(mApp.getCamNum(), values);
	}

	/**
	 * For this and the other int getters, a missing row or column yields -1, so a stored -1 cannot
	 * be told apart from a read failure.
	 */
	public int getALARM_IMAGE() {
		return getInt(mApp.getCamNum(), "alarm_image");
	}

	/**
	 * Reads back the cam_num of the row selected by the application's camera number. The result
	 * equals that number whenever the row exists and is -1 otherwise.
	 */
	public int getCAM_NUM() {
		return getInt(mApp.getCamNum(), "cam_num");
	}

	public int getIMAGES_QUANTITY() {
		return getInt(mApp.getCamNum(), "images_quantity");
	}

	public int getIMAGES_SIZE() {
		return getInt(mApp.getCamNum(), "images_size");
	}

	public String getINCOMING_EMAIL() {
		return getString(mApp.getCamNum(), "incoming_email");
	}

	public int getFLASH_LED_LIGHT_WHEN_DARK() {
		return getInt(mApp.getCamNum(), "flash_led_light_when_dark");
	}

	/**
	 * Gives the same result as getMobileName for the application's current camera number.
	 */
	public String getMOBILE_NAME() {
		return getString(mApp.getCamNum(), "mobile_name");
	}

	public String getMOBILE_NUM() {
		return getString(mApp.getCamNum(), "mobile_num");
	}

	public String getOUT_EMAIL_ACCOUNT() {
		return getString(mApp.getCamNum(), "out_email_account");
	}

	public String getOUT_EMAIL_PASSWORD() {
		return getString(mApp.getCamNum(), "out_email_password");
	}

	public String getOUT_EMAIL_PORT() {
		return getString(mApp.getCamNum(), "out_email_port");
	}

	public String getOUT_EMAIL_SMTP() {
		return getString(mApp.getCamNum(), "out_email_smtp");
	}

	public int getOUT_EMAIL_TYPE() {
		return getInt(mApp.getCamNum(), "out_email_type");
	}

	public String getSOS_NAME() {
		return getString(mApp.getCamNum(), "sos_name");
	}

	public String getSOS_NUM() {
		return getString(mApp.getCamNum(), "sos_num");
	}

	public String getTEMP_DOWN() {
		return getString(mApp.getCamNum(), "temp_down");
	}

	public String getTEMP_UP() {
		return getString(mApp.getCamNum(), "temp_up");
	}

	/**
	 * Reads the same images_to_user column as isIMAGES_TO_USERS, so the two always agree.
	 */
	public boolean isIMAGES_TO_USER() {
		return getBoolean(mApp.getCamNum(), "images_to_user");
	}

	public boolean isOUT_EMAIL_SSL() {
		return getBoolean(mApp.getCamNum(), "out_email_ssl");
	}

	public boolean isOUT_EMAIL_TLS() {
		return getBoolean(mApp.getCamNum(), "out_email_tls");
	}

	/**
	 * Reads the same sms_to_user column as isSMS_TO_USERS.
	 */
	public boolean isSMS_TO_USER() {
		return getBoolean(mApp.getCamNum(), "sms_to_user");
	}

	/**
	 * Reads the temperature_alert column, which isTEMPERATURE_ALERT also reads.
	 */
	public boolean isTEMP_ALERT() {
		return getBoolean(mApp.getCamNum(), "temperature_alert");
	}

	public void setALARM_IMAGE(int value) {
		ContentValues values = new ContentValues();
		values.put("alarm_image", value);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Changes the cam_num of the current row itself. Afterwards the row is found only under the
	 * new number, so accessors that look it up through the application's camera number miss it
	 * until that number matches.
	 */
	public void setCAM_NUM(int value) {
		ContentValues values = new ContentValues();
		values.put("cam_num", value);
		update(mApp.getCamNum(), values);

	}

	public void setIMAGES_QUANTITY(int value) {
		ContentValues values = new ContentValues();
		values.put("images_quantity", value);
		update(mApp.getCamNum(), values);
	}

	public void setIMAGES_SIZE(int value) {
		ContentValues values = new ContentValues();
		values.put("images_size", value);
		update(mApp.getCamNum(), values);
	}

	/**
	 * The boolean is stored as 1 or 0, which getBoolean reads back as true or false.
	 */
	public void setIMAGES_TO_USER(boolean value) {
		ContentValues values = new ContentValues();
		values.put("images_to_user", value);
		update(mApp.getCamNum(), values);
	}

	public void setINCOMING_EMAIL(String value) {
		ContentValues values = new ContentValues();
		values.put("incoming_email", value);
		update(mApp.getCamNum(), values);
	}

	public void setFLASH_LED_LIGHT_WHEN_DARK(int value) {
		ContentValues values = new ContentValues();
		values.put("flash_led_light_when_dark", value);
		update(mApp.getCamNum(), values);
	}

	public void setMOBILE_NAME(String value) {
		ContentValues values = new ContentValues();
		values.put("mobile_name", value);
		update(mApp.getCamNum(), values);
	}

	public void setMOBILE_NUM(String value) {
		ContentValues values = new ContentValues();
		values.put("mobile_num", value);
		update(mApp.getCamNum(), values);
	}

	public void setOUT_EMAIL_ACCOUNT(String value) {
		ContentValues values = new ContentValues();
		values.put("out_email_account", value);
		update(mApp.getCamNum(), values);
	}

	public void setOUT_EMAIL_PASSWORD(String value) {
		ContentValues values = new ContentValues();
		values.put("out_email_password", value);
		update(mApp.getCamNum(), values);
	}

	public void setOUT_EMAIL_PORT(String value) {
		ContentValues values = new ContentValues();
		values.put("out_email_port", value);
		update(mApp.getCamNum(), values);
	}

	public void setOUT_EMAIL_SMTP(String value) {
		ContentValues values = new ContentValues();
		values.put("out_email_smtp", value);
		update(mApp.getCamNum(), values);
	}

	public void setOUT_EMAIL_SSL(boolean value) {
		ContentValues values = new ContentValues();
		values.put("out_email_ssl", value);
		update(mApp.getCamNum(), values);
	}

	public void setOUT_EMAIL_TLS(boolean value) {
		ContentValues values = new ContentValues();
		values.put("out_email_tls", value);
		update(mApp.getCamNum(), values);
	}

	public void setOUT_EMAIL_TYPE(int value) {
		ContentValues values = new ContentValues();
		values.put("out_email_type", value);
		update(mApp.getCamNum(), values);
	}

	public void setSMS_TO_USER(boolean value) {
		ContentValues values = new ContentValues();
		values.put("sms_to_user", value);
		update(mApp.getCamNum(), values);
	}

	public void setTEMP_ALERT(boolean value) {
		ContentValues values = new ContentValues();
		values.put("temperature_alert", value);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Writes both bounds in one UPDATE statement, so a reader sees either both new bounds or both
	 * old ones.
	 */
	public void setTempRange(String tempUp, String tempDown) {
		ContentValues values = new ContentValues();
		values.put("temp_up", tempUp);
		values.put("temp_down", tempDown);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Each flag getter from here reads through getBoolean, so a missing row or a failed read
	 * reports false.
	 */
	public boolean isAUTO_DISARM() {
		return getBoolean(mApp.getCamNum(), "auto_disarm");
	}

	public boolean isCALL_UPON_ALARM() {
		return getBoolean(mApp.getCamNum(), "call_upon_alarm");
	}

	public boolean isFORWARD_SMS_FROM_UNKNOWN() {
		return getBoolean(mApp.getCamNum(), "forward_sms_from_unknown");
	}

	public boolean isIMAGES_BY_EMAIL() {
		return getBoolean(mApp.getCamNum(), "images_by_email");
	}

	public boolean isIMAGES_BY_MMS() {
		return getBoolean(mApp.getCamNum(), "images_by_mms");
	}

	public boolean isIMAGES_TO_USERS() {
		return getBoolean(mApp.getCamNum(), "images_to_user");
	}

	public boolean isLED_INDICATOR() {
		return getBoolean(mApp.getCamNum(), "led_indicator");
	}

	public boolean isMOTION_DETECTION() {
		return getBoolean(mApp.getCamNum(), "motion_detection");
	}

	public boolean isSCHEDULED_ALARM() {
		return getBoolean(mApp.getCamNum(), "scheduled_alarm");
	}

	public boolean isSCHEDULED_PHOTO() {
		return getBoolean(mApp.getCamNum(), "scheduled_photo");
	}

	public boolean isSMS_AT_LOW_BATTERY_WARNING() {
		return getBoolean(mApp.getCamNum(), "sms_at_low_battery_warning");
	}

	public boolean isSMS_TO_USERS() {
		return getBoolean(mApp.getCamNum(), "sms_to_user");
	}

	public boolean isSMS_UPON_ALARM() {
		return getBoolean(mApp.getCamNum(), "sms_upon_alarm");
	}

	public boolean isSMS_UPON_ARM_DISARM_BY_RC() {
		return getBoolean(mApp.getCamNum(), "sms_upon_arm_disarm_by_rc");
	}

	public boolean isSMS_UPON_POWER_FAILURE_RETURN() {
		return getBoolean(mApp.getCamNum(), "sms_upon_power_failure_return");
	}

	public boolean isTEMPERATURE_ALERT() {
		return getBoolean(mApp.getCamNum(), "temperature_alert");
	}

	public boolean isVOICE_CALL_TO_PRESET_NUMBER() {
		return getBoolean(mApp.getCamNum(), "voice_call_to_preset_number");
	}

	public boolean isWARNING_TONE_UPON_ALARM() {
		return getBoolean(mApp.getCamNum(), "warning_tone_upon_alarm");
	}

	/**
	 * Each setter from here writes one column of the current camera's row. A missing row or a
	 * failed update leaves nothing stored and gives the caller no signal.
	 */
	public void setAUTO_DISARM(boolean value) {
		ContentValues values = new ContentValues();
		values.put("auto_disarm", value);
		update(mApp.getCamNum(), values);
	}

	public void setCALL_UPON_ALARM(boolean value) {
		ContentValues values = new ContentValues();
		values.put("call_upon_alarm", value);
		update(mApp.getCamNum(), values);
	}

	public void setFORWARD_SMS_FROM_UNKNOWN(boolean value) {
		ContentValues values = new ContentValues();
		values.put("forward_sms_from_unknown", value);
		update(mApp.getCamNum(), values);
	}

	public void setIMAGES_BY_EMAIL(boolean value) {
		ContentValues values = new ContentValues();
		values.put("images_by_email", value);
		update(mApp.getCamNum(), values);
	}

	public void setIMAGES_BY_MMS(boolean value) {
		ContentValues values = new ContentValues();
		values.put("images_by_mms", value);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Writes images_to_user, the same column that setIMAGES_TO_USER writes.
	 */
	public void setIMAGES_TO_USERS(boolean value) {
		ContentValues values = new ContentValues();
		values.put("images_to_user", value);
		update(mApp.getCamNum(), values);
	}

	public void setLED_INDICATOR(boolean value) {
		ContentValues values = new ContentValues();
		values.put("led_indicator", value);
		update(mApp.getCamNum(), values);
	}

	public void setMOTION_DETECTION(boolean value) {
		ContentValues values = new ContentValues();
		values.put("motion_detection", value);
		update(mApp.getCamNum(), values);
	}

	public void setSCHEDULED_ALARM(boolean value) {
		ContentValues values = new ContentValues();
		values.put("scheduled_alarm", value);
		update(mApp.getCamNum(), values);
	}

	public void setSCHEDULED_PHOTO(boolean value) {
		ContentValues values = new ContentValues();
		values.put("scheduled_photo", value);
		update(mApp.getCamNum(), values);
	}

	public void setSMS_AT_LOW_BATTERY_WARNING(boolean value) {
		ContentValues values = new ContentValues();
		values.put("sms_at_low_battery_warning", value);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Writes sms_to_user, the same column that setSMS_TO_USER writes.
	 */
	public void setSMS_TO_USERS(boolean value) {
		ContentValues values = new ContentValues();
		values.put("sms_to_user", value);
		update(mApp.getCamNum(), values);
	}

	public void setSMS_UPON_ALARM(boolean value) {
		ContentValues values = new ContentValues();
		values.put("sms_upon_alarm", value);
		update(mApp.getCamNum(), values);
	}

	public void setSMS_UPON_ARM_DISARM_BY_RC(boolean value) {
		ContentValues values = new ContentValues();
		values.put("sms_upon_arm_disarm_by_rc", value);
		update(mApp.getCamNum(), values);
	}

	public void setSMS_UPON_POWER_FAILURE_RETURN(boolean value) {
		ContentValues values = new ContentValues();
		values.put("sms_upon_power_failure_return", value);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Writes temperature_alert, the same column that setTEMP_ALERT writes.
	 */
	public void setTEMPERATURE_ALERT(boolean value) {
		ContentValues values = new ContentValues();
		values.put("temperature_alert", value);
		update(mApp.getCamNum(), values);
	}

	public void setVOICE_CALL_TO_PRESET_NUMBER(boolean value) {
		ContentValues values = new ContentValues();
		values.put("voice_call_to_preset_number", value);
		update(mApp.getCamNum(), values);
	}

	public void setWARNING_TONE_UPON_ALARM(boolean value) {
		ContentValues values = new ContentValues();
		values.put("warning_tone_upon_alarm", value);
		update(mApp.getCamNum(), values);
	}

	/**
	 * 得到定时布防时间
	 * 
	 * @return
	 */
	public String getSCHEDULE_ALARM_BEGINTIME() {
		// Schedule begin and end times are kept as text, so an unreadable row gives an empty
		// string here.
		return getString(mApp.getCamNum(), "schedule_alarm_begintime");
	}

	/**
	 * 得到定时布防星期
	 * 
	 * @return
	 */
	public int getSCHEDULE_ALARM_DAY() {
		// The day is read as an int, so an unreadable row gives -1 rather than the empty string
		// the time getters return.
		return getInt(mApp.getCamNum(), "schedule_alarm_day");
	}

	/**
	 * 得到定时布防结束时间
	 * 
	 * @return
	 */
	public String getSCHEDULE_ALARM_ENDTIME() {
		return getString(mApp.getCamNum(), "schedule_alarm_endtime");
	}

	/**
	 * 得到定时拍照开始时间
	 * 
	 * @return
	 */
	public String getSCHEDULE_PHOTO_BEGINTIME() {
		return getString(mApp.getCamNum(), "schedule_photo_begintime");
	}

	/**
	 * 得到定时拍照星期
	 * 
	 * @return
	 */
	public int getSCHEDULE_PHOTO_DAY() {
		return getInt(mApp.getCamNum(), "schedule_photo_day");
	}

	/**
	 * 得到定时拍照结束时间
	 * 
	 * @return
	 */
	public String getSCHEDULE_PHOTO_ENDTIME() {
		return getString(mApp.getCamNum(), "schedule_photo_endtime");
	}

	/**
	 * 得到定时拍照间隔
	 * 
	 * @return
	 */
	public int getSCHEDULE_PHOTO_INTERVAL() {
		return getInt(mApp.getCamNum(), "schedule_photo_interval");
	}

	/**
	 * 得到定时拍照方式
	 * 
	 * @return
	 */
	public int getSCHEDULE_PHOTO_MODE() {
		return getInt(mApp.getCamNum(), "schedule_photo_mode");
	}

	/**
	 * 设置定时拍照
	 * 
	 * @param mode
	 *            拍照发送方式
	 * @param scheduleDay
	 *            定时拍照星期
	 * @param beginTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param interval
	 *            拍照间隔
	 */
	public void setSchedulePhoto(int mode, int scheduleDay, String beginTime, String endTime, int interval) {
		// Puts all five photo-schedule columns into one update so the schedule is replaced as a
		// whole. No range or format check is applied to the mode, day, times or interval.
		ContentValues values = new ContentValues();
		values.put("schedule_photo_mode", mode);
		values.put("schedule_photo_day", scheduleDay);
		values.put("schedule_photo_begintime", beginTime);
		values.put("schedule_photo_endtime", endTime);
		values.put("schedule_photo_interval", interval);
		update(mApp.getCamNum(), values);
	}

	/**
	 * 设置定时布防
	 * 
	 * @param scheduleDay
	 *            定时布防星期
	 * @param beginTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 */
	public void setScheduleAlarm(int scheduleDay, String beginTime, String endTime) {
		// Replaces the alarm schedule's day, begin time and end time in one update, without
		// validating them.
		ContentValues values = new ContentValues();
		values.put("schedule_alarm_day", scheduleDay);
		values.put("schedule_alarm_begintime", beginTime);
		values.put("schedule_alarm_endtime", endTime);
		update(mApp.getCamNum(), values);
	}

	/**
	 * All APN and MMS settings, ports and the auto values included, are stored and returned as
	 * text, so a missing value reads as an empty string, never -1.
	 */
	public String getAPN() {
		return getString(mApp.getCamNum(), "apn");
	}

	public String getAPN_USERNAME() {
		return getString(mApp.getCamNum(), "apn_username");
	}

	public String getAPN_PASSWORD() {
		return getString(mApp.getCamNum(), "apn_password");
	}

	public String getAPN_MCC() {
		return getString(mApp.getCamNum(), "apn_mcc");
	}

	public String getAPN_MNC() {
		return getString(mApp.getCamNum(), "apn_mnc");
	}

	public String getAPN_PROXY() {
		return getString(mApp.getCamNum(), "apn_proxy");
	}

	public String getAPN_PORT() {
		return getString(mApp.getCamNum(), "apn_port");
	}

	/**
	 * Reads apn_auto as text rather than through getBoolean, so it returns whatever string
	 * setAPN_AUTO stored.
	 */
	public String getAPN_AUTO() {
		return getString(mApp.getCamNum(), "apn_auto");
	}

	public String getMMSC() {
		return getString(mApp.getCamNum(), "mmsc");
	}

	public String getMMS_IP() {
		return getString(mApp.getCamNum(), "mms_ip");
	}

	public String getMMS_WAP_PORT() {
		return getString(mApp.getCamNum(), "mms_wap_port");
	}

	public String getMMS_HTTP_PORT() {
		return getString(mApp.getCamNum(), "mms_http_port");
	}

	public String getMMS_APN() {
		return getString(mApp.getCamNum(), "mms_apn");
	}

	public String getMMS_USER() {
		return getString(mApp.getCamNum(), "mms_user");
	}

	public String getMMS_PASSWORD() {
		return getString(mApp.getCamNum(), "mms_password");
	}

	public String getMMS_AUTO() {
		return getString(mApp.getCamNum(), "mms_auto");
	}

	/**
	 * 设置APN
	 * 
	 * @param apn
	 * @param apn_username
	 * @param password
	 * @param apn_mcc
	 * @param apn_mnc
	 * @param proxy
	 * @param port
	 */
	public void setApn(String apn, String apn_username, String password, String apn_mcc, String apn_mnc, String proxy, String port) {
		// Writes the seven APN columns in one update. apn_auto is left unchanged and is written
		// only through setAPN_AUTO.
		ContentValues values = new ContentValues();
		values.put("apn", apn);
		values.put("apn_username", apn_username);
		values.put("apn_password", password);
		values.put("apn_mcc", apn_mcc);
		values.put("apn_mnc", apn_mnc);
		values.put("apn_proxy", proxy);
		values.put("apn_port", port);
		update(mApp.getCamNum(), values);
	}

	/**
	 * 设置MMS
	 * 
	 * @param mmsc
	 * @param mms_ip
	 * @param mms_wap_port
	 * @param mms_http_port
	 * @param mms_apn
	 * @param mms_user
	 * @param mms_password
	 */
	public void setMms(String mmsc, String mms_ip, String mms_wap_port, String mms_http_port, String mms_apn, String mms_user, String mms_password) {
		// Writes the seven MMS columns in one update. mms_auto is left unchanged and has its own
		// setter.
		ContentValues values = new ContentValues();
		values.put("mmsc", mmsc);
		values.put("mms_ip", mms_ip);
		values.put("mms_wap_port", mms_wap_port);
		values.put("mms_http_port", mms_http_port);
		values.put("mms_apn", mms_apn);
		values.put("mms_user", mms_user);
		values.put("mms_password", mms_password);
		update(mApp.getCamNum(), values);
	}

	public void setAPN_AUTO(String aPN_AUTO) {
		ContentValues values = new ContentValues();
		values.put("apn_auto", aPN_AUTO);
		update(mApp.getCamNum(), values);
	}

	public void setMMS_AUTO(String mMS_AUTO) {
		ContentValues values = new ContentValues();
		values.put("mms_auto", mMS_AUTO);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Stored as text, unlike the boolean images_by_email and images_by_mms columns.
	 */
	public String getIMAGE_TO_MOBILE_PHONE() {
		return getString(mApp.getCamNum(), "image_to_mobile_phone");
	}

	public void setIMAGE_TO_MOBILE_PHONE(String value) {
		ContentValues values = new ContentValues();
		values.put("image_to_mobile_phone", value);
		update(mApp.getCamNum(), values);
	}

	public String getIMAGE_TO_EMAIL() {
		return getString(mApp.getCamNum(), "image_to_email");
	}

	public void setIMAGE_TO_EMAIL(String value) {
		ContentValues values = new ContentValues();
		values.put("image_to_email", value);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Uses the same slot mapping as getUser over normal_sensor1 to normal_sensor4; other slots
	 * return null.
	 */
	public String getNormalSensor(int num) {
		String key = null;
		switch (num) {
		case 1:
			key = "normal_sensor1";
			break;
		case 2:
			key = "normal_sensor2";
			break;
		case 3:
			key = "normal_sensor3";
			break;
		case 4:
			key = "normal_sensor4";
			break;
		default:
			return null;
		}
		return getString(mApp.getCamNum(), key);
	}

	/**
	 * Emergency sensors have their own four columns; slots outside 1 to 4 give null without a
	 * query.
	 */
	public String getEmergencySensor(int num) {
		String key = null;
		switch (num) {
		case 1:
			key = "emergency_sensor1";
			break;
		case 2:
			key = "emergency_sensor2";
			break;
		case 3:
			key = "emergency_sensor3";
			break;
		case 4:
			key = "emergency_sensor4";
			break;
		default:
			return null;
		}
		return getString(mApp.getCamNum(), key);
	}

	/**
	 * Slots outside 1 to 4 return without writing; a null sensor clears the column to NULL.
	 */
	public void setNormalSensor(String sensor, int num) {
		String key = null;
		switch (num) {
		case 1:
			key = "normal_sensor1";
			break;
		case 2:
			key = "normal_sensor2";
			break;
		case 3:
			key = "normal_sensor3";
			break;
		case 4:
			key = "normal_sensor4";
			break;
		default:
			return;
		}
		ContentValues values = new ContentValues();
		values.put(key, sensor);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Works like setNormalSensor over the emergency_sensor columns.
	 */
	public void setEmergencySensor(String sensor, int num) {
		String key = null;
		switch (num) {
		case 1:
			key = "emergency_sensor1";
			break;
		case 2:
			key = "emergency_sensor2";
			break;
		case 3:
			key = "emergency_sensor3";
			break;
		case 4:
			key = "emergency_sensor4";
			break;
		default:
			return;
		}
		ContentValues values = new ContentValues();
		values.put(key, sensor);
		update(mApp.getCamNum(), values);
	}

	/**
	 * Reads through getBoolean, so only a stored 1 means enabled.
	 */
	public boolean isWIRELESS_SIREN() {
		return getBoolean(mApp.getCamNum(), "wireless_siren");
	}

	/**
	 * Stored as 1 or 0 on the row of the camera the application currently reports.
	 */
	public void setWIRELESS_SIREN(boolean value) {
		ContentValues values = new ContentValues();
		values.put("wireless_siren", value);
		update(mApp.getCamNum(), values);
	}
}
