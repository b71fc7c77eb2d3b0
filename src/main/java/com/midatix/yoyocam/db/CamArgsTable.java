/*
 * Defines the column names and the creation SQL for the single cam_args table that holds the
 * camera settings the app keeps. Each row is one camera number, with one column per option. The
 * schema string below and the ALTER statements in DatabaseHelper both take their names from these
 * constants. Changing a constant's string value would therefore leave existing databases without a
 * column of the new name.
 */
package com.midatix.yoyocam.db;

import android.provider.BaseColumns;

/**
 * Implementing BaseColumns brings in _ID, which the schema uses as the autoincrementing primary
 * key.
 */
public class CamArgsTable implements BaseColumns {

    /**
     * These four and the four user email columns below are TEXT with no default, so they read as
     * NULL until written.
     */
    public static final String USER1 = "user1";
    public static final String USER2 = "user2";
    public static final String USER3 = "user3";
    public static final String USER4 = "user4";
    /**
     * Declared INTEGER UNIQUE, so under SQLite's default conflict handling a second row with the
     * same camera number is rejected.
     */
    public static final String CAM_NUM = "cam_num";
    public static final String MOBILE_NAME = "mobile_name";
    public static final String MOBILE_NUM = "mobile_num";
    public static final String SOS_NUM = "sos_num";
    public static final String SOS_NAME = "sos_name";
    public static final String USER_EMAIL1 = "user_email1";
    public static final String USER_EMAIL2 = "user_email2";
    public static final String USER_EMAIL3 = "user_email3";
    public static final String USER_EMAIL4 = "user_email4";

    // 正常区域感应器名称
    public static final String NORMAL_SENSOR1 = "normal_sensor1";
    /**
     * The normal and emergency sensor name columns are TEXT added by the version 6 upgrade, so
     * rows that existed before it hold NULL in them.
     */
    public static final String NORMAL_SENSOR2 = "normal_sensor2";
    public static final String NORMAL_SENSOR3 = "normal_sensor3";
    public static final String NORMAL_SENSOR4 = "normal_sensor4";
    // 紧急区域感应器名称
    public static final String EMERGENCY_SENSOR1 = "emergency_sensor1";
    public static final String EMERGENCY_SENSOR2 = "emergency_sensor2";
    public static final String EMERGENCY_SENSOR3 = "emergency_sensor3";
    public static final String EMERGENCY_SENSOR4 = "emergency_sensor4";
    // 无线警报
    public static final String WIRELESS_SIREN = "wireless_siren";

    // 提醒短信
    public static final String TEMP_UP = "temp_up";
    /**
     * Both temperature limits are TEXT columns, so SQL ordering or comparison on them is textual,
     * not numeric.
     */
    public static final String TEMP_DOWN = "temp_down";

    // 外发邮箱
    public static final String INCOMING_EMAIL = "incoming_email";
    /**
     * OUT_EMAIL_TYPE, OUT_EMAIL_SSL and OUT_EMAIL_TLS are INTEGER columns, while the port is TEXT
     * like the other connection fields.
     */
    public static final String OUT_EMAIL_TYPE = "out_email_type";
    public static final String OUT_EMAIL_ACCOUNT = "out_email_account";
    public static final String OUT_EMAIL_PASSWORD = "out_email_password";
    public static final String OUT_EMAIL_SMTP = "out_email_smtp";
    public static final String OUT_EMAIL_PORT = "out_email_port";
    public static final String OUT_EMAIL_SSL = "out_email_ssl";
    public static final String OUT_EMAIL_TLS = "out_email_tls";

    // 成像（照片设置）
    public static final String AUTO_DISARM = "auto_disarm";
    /**
     * Flags in this block are INTEGER columns; IMAGES_BY_MMS, FLASH_LED_LIGHT_WHEN_DARK,
     * IMAGES_SIZE and ALARM_IMAGE default to 1 and IMAGES_QUANTITY to 3, while AUTO_DISARM and
     * IMAGES_BY_EMAIL have no default and start as NULL.
     */
    public static final String IMAGES_BY_EMAIL = "images_by_email"; // 警报图片是否通过邮件发送
    public static final String IMAGES_BY_MMS = "images_by_mms"; // 照片是否通过彩信发送
    public static final String IMAGES_QUANTITY = "images_quantity"; // 每次照片个数
    public static final String FLASH_LED_LIGHT_WHEN_DARK = "flash_led_light_when_dark"; // 光线不好时摄像是否开灯
    public static final String IMAGES_SIZE = "images_size";
    public static final String ALARM_IMAGE = "alarm_image"; // 是否触发警报是就抓拍

    // 报警通知
    public static final String CALL_UPON_ALARM = "call_upon_alarm"; // 是否有人侵入时进行呼叫
    public static final String TEMPERATURE_ALERT = "temperature_alert"; // 温度提醒
    public static final String WARNING_TONE_UPON_ALARM = "warning_tone_upon_alarm"; // 报警时是否需要声响报警
    public static final String SMS_UPON_ALARM = "sms_upon_alarm"; // 是否有人侵入时发送短信
    /**
     * The constant names end in USERS, but the stored column names are images_to_user and
     * sms_to_user, and queries go by the string value.
     */
    public static final String IMAGES_TO_USERS = "images_to_user"; // 在触发报警时警报图片是否发送
    public static final String VOICE_CALL_TO_PRESET_NUMBER = "voice_call_to_preset_number"; // 是否有人侵入时拨打语音呼叫预置号码
    public static final String SMS_AT_LOW_BATTERY_WARNING = "sms_at_low_battery_warning"; // 电量低时是否发送短信
    public static final String SMS_UPON_POWER_FAILURE_RETURN = "sms_upon_power_failure_return"; // 电源恢复时是否发送电源恢复的短信
    public static final String LED_INDICATOR = "led_indicator"; // 指示灯
    public static final String SMS_UPON_ARM_DISARM_BY_RC = "sms_upon_arm_disarm_by_rc"; // 是否去激活/激活时发送短信
    public static final String FORWARD_SMS_FROM_UNKNOWN = "forward_sms_from_unknown"; // 从陌生人时转发短信
    public static final String SMS_TO_USERS = "sms_to_user"; // 是否在报警时发送短信通知用户
    public static final String MOTION_DETECTION = "motion_detection"; // 是否开启动体则测功能

    // 日计划
    public static final String SCHEDULED_PHOTO = "scheduled_photo"; // 计划照片
    public static final String SCHEDULED_ALARM = "scheduled_alarm"; // 计划警报

    /**
     * Mode and day are INTEGER with no default; the begin and end times are TEXT defaulting to
     * '2100' and '0800', and the interval is INTEGER defaulting to 10.
     */
    public static final String SCHEDULE_PHOTO_MODE = "schedule_photo_mode";
    public static final String SCHEDULE_PHOTO_DAY = "schedule_photo_day";
    public static final String SCHEDULE_PHOTO_BEGINTIME = "schedule_photo_begintime"; // 计划时间照片拍摄开始时间
    public static final String SCHEDULE_PHOTO_ENDTIME = "schedule_photo_endtime"; // 计划时间照片拍摄结束时间
    public static final String SCHEDULE_PHOTO_INTERVAL = "schedule_photo_interval"; // 计划照片的间隔时间

    /**
     * The alarm schedule reuses the photo schedule's time defaults but has no mode or interval
     * column.
     */
    public static final String SCHEDULE_ALARM_DAY = "schedule_alarm_day"; // 计划警报的一周中的哪几天
    public static final String SCHEDULE_ALARM_BEGINTIME = "schedule_alarm_begintime"; // 计划时间警报开始时间
    public static final String SCHEDULE_ALARM_ENDTIME = "schedule_alarm_endtime"; // 计划时间警报结束时间

    /**
     * This and IMAGE_TO_EMAIL are TEXT columns added by the version 5 upgrade, so they are NULL in
     * rows that existed before it.
     */
    public static final String IMAGE_TO_MOBILE_PHONE = "image_to_mobile_phone";

    public static final String IMAGE_TO_EMAIL = "image_to_email";

    // 网络参数
    public static final String APN = "apn";
    /**
     * All network parameters, APN_AUTO included, are TEXT columns with no default.
     */
    public static final String APN_USERNAME = "apn_username";
    public static final String APN_PASSWORD = "apn_password";
    public static final String APN_MCC = "apn_mcc";
    public static final String APN_MNC = "apn_mnc";
    public static final String APN_PROXY = "apn_proxy";
    public static final String APN_PORT = "apn_port";
    public static final String APN_AUTO = "apn_auto"; // 自动配置APN，0是手工配置，1是自动配置

    // 彩信参数
    public static final String MMSC = "mmsc";
    /**
     * All eight MMS columns are TEXT with no default, so the ports here are stored as strings.
     */
    public static final String MMS_IP = "mms_ip";
    public static final String MMS_WAP_PORT = "mms_wap_port";
    public static final String MMS_HTTP_PORT = "mms_http_port";
    public static final String MMS_APN = "mms_apn";
    public static final String MMS_USER = "mms_user";
    public static final String MMS_PASSWORD = "mms_password";
    public static final String MMS_AUTO = "mms_auto";

    public static final String TABLE_NAME = "cam_args";

    /**
     * Every column constant above appears here exactly once. A new column therefore needs both a
     * constant and an entry in this string, plus an ALTER step in DatabaseHelper for databases
     * that already exist. DatabaseHelper.onCreate runs it for a new file and again after any
     * upgrade path that drops the table.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " ("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + CAM_NUM + " INTEGER UNIQUE," + MOBILE_NAME + " TEXT,"
            + MOBILE_NUM + " TEXT," + USER1 + " TEXT," + USER2 + " TEXT," + USER3 + " TEXT," + USER4 + " TEXT,"
            + USER_EMAIL1 + " TEXT," + USER_EMAIL2 + " TEXT," + USER_EMAIL3 + " TEXT," + USER_EMAIL4 + " TEXT,"
            + NORMAL_SENSOR1 + " TEXT," + NORMAL_SENSOR2 + " TEXT," + NORMAL_SENSOR3 + " TEXT," + NORMAL_SENSOR4
            + " TEXT," + EMERGENCY_SENSOR1 + " TEXT," + EMERGENCY_SENSOR2 + " TEXT," + EMERGENCY_SENSOR3 + " TEXT,"
            + EMERGENCY_SENSOR4 + " TEXT," + SOS_NUM + " TEXT," + SOS_NAME + " TEXT," + TEMP_UP + " TEXT," + TEMP_DOWN
            + " TEXT," + OUT_EMAIL_TYPE + " INTEGER," + OUT_EMAIL_ACCOUNT + " TEXT," + OUT_EMAIL_PASSWORD + " TEXT,"
            + OUT_EMAIL_SMTP + " TEXT," + OUT_EMAIL_PORT + " TEXT," + OUT_EMAIL_SSL + " INTEGER," + OUT_EMAIL_TLS
            + " INTEGER," + INCOMING_EMAIL + " TEXT," + IMAGES_QUANTITY + " INTEGER DEFAULT 3,"
            + FLASH_LED_LIGHT_WHEN_DARK + " INTEGER DEFAULT 1," + IMAGES_SIZE + " INTEGER DEFAULT 1," + ALARM_IMAGE
            + " INTEGER DEFAULT 1," + TEMPERATURE_ALERT + " INTEGER," + AUTO_DISARM + " INTEGER," + IMAGES_BY_EMAIL
            + " INTEGER," + CALL_UPON_ALARM + " INTEGER," + WARNING_TONE_UPON_ALARM + " INTEGER,"
            + SMS_UPON_ARM_DISARM_BY_RC + " INTEGER," + SMS_TO_USERS + " INTEGER," + IMAGES_TO_USERS + " INTEGER,"
            + IMAGE_TO_MOBILE_PHONE + " TEXT," + IMAGE_TO_EMAIL + " TEXT," + WIRELESS_SIREN + " INTEGER,"
            + MOTION_DETECTION + " INTEGER DEFAULT 1," + VOICE_CALL_TO_PRESET_NUMBER + " INTEGER DEFAULT 1,"
            + SMS_UPON_ALARM + " INTEGER DEFAULT 1," + IMAGES_BY_MMS + " INTEGER DEFAULT 1,"
            + SMS_UPON_POWER_FAILURE_RETURN + " INTEGER DEFAULT 1," + FORWARD_SMS_FROM_UNKNOWN
            + " INTEGER DEFAULT 1," + LED_INDICATOR + " INTEGER DEFAULT 1," + SMS_AT_LOW_BATTERY_WARNING
            + " INTEGER DEFAULT 1," + SCHEDULE_PHOTO_MODE + " INTEGER," + SCHEDULE_PHOTO_DAY + " INTEGER,"
            + SCHEDULE_PHOTO_BEGINTIME + " TEXT DEFAULT '2100'," + SCHEDULE_PHOTO_ENDTIME + " TEXT DEFAULT '0800',"
            + SCHEDULE_PHOTO_INTERVAL + " INTEGER DEFAULT 10," + SCHEDULED_PHOTO + " INTEGER," + SCHEDULE_ALARM_DAY
            + " INTEGER," + SCHEDULE_ALARM_BEGINTIME + " TEXT DEFAULT '2100'," + SCHEDULE_ALARM_ENDTIME
            + " TEXT DEFAULT '0800'," + SCHEDULED_ALARM + " INTEGER," + APN + " TEXT," + APN_USERNAME + " TEXT,"
            + APN_PASSWORD + " TEXT," + APN_MCC + " TEXT," + APN_MNC + " TEXT," + APN_PROXY + " TEXT," + APN_PORT
            + " TEXT," + APN_AUTO + " TEXT," + MMSC + " TEXT," + MMS_IP + " TEXT," + MMS_WAP_PORT + " TEXT,"
            + MMS_HTTP_PORT + " TEXT," + MMS_APN + " TEXT," + MMS_USER + " TEXT," + MMS_PASSWORD + " TEXT,"
            + MMS_AUTO + " TEXT" + ");";

}
