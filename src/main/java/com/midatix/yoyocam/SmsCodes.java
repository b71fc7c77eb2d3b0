/*
 * Builds the text bodies of SMS commands for the camera device; each static method only returns a
 * string, and the activities pass it to SmsSender.sendSms. Every command starts with a code
 * between # marks, such as "#07#", and each argument follows it closed by its own #. Boolean
 * arguments become "1" or "0", and numbers use Java's default string conversion. Only the
 * eight-argument addFamily checks its inputs; elsewhere concatenation writes a null argument as
 * the text null.
 */
package com.midatix.yoyocam;

import android.text.TextUtils;

public class SmsCodes {
	public final static String setMaster(){
		return "#00#";
	}
	
	public final static String changeMaster(String mobile){
		return "#14#"+mobile+"#";
	}
	
	public final static String addFamily(String mobile1,String mobile2,String mobile3,String mobile4,
			String email1,String email2,String email3,String email4){
		String msg = "#07#";

		if(!TextUtils.isEmpty(mobile1)){
			msg += mobile1+"#";
		}
		if(!TextUtils.isEmpty(mobile2)){
			msg += mobile2+"#";
		}
		if(!TextUtils.isEmpty(mobile3)){
			msg += mobile3+"#";
		}
		if(!TextUtils.isEmpty(mobile4)){
			msg += mobile4+"#";
		}
		
		if(!TextUtils.isEmpty(email1)){
			msg += email1+"#";
		}
		if(!TextUtils.isEmpty(email2)){
			msg += email2+"#";
		}
		if(!TextUtils.isEmpty(email3)){
			msg += email3+"#";
		}
		if(!TextUtils.isEmpty(email4)){
			msg += email4+"#";
		}
		return msg;
	}
	
	/**
	 * Uses the same #07# code for exactly one number, but nothing is checked here, so an empty
	 * number gives "#07##".
	 */
	public final static String addFamily(String mobile){
		return "#07#"+mobile+"#";
	}
	
	public final static String delFamily(String mobile){
		return "#27#"+mobile+"#";
	}
	
	public final static String delFamilyAll(){
		return "#27#";
	}
	
	public final static String lock(){
		return "#01#";
	}
	
	public final static String unLock(){
		return "#02#";
	}
	
	public final static String getStatus(){
		return "#10#";
	}
	
	public final static String getInfo(){
		return "#40#";
	}
	
	public final static String getMms(){
		return "#03#";
	}
	
	/**
	 * Shares the #03# code with getMms() and differs only by the trailing number;
	 * ImageToOthersActivity sends it with the number the user typed.
	 */
	public final static String setStranger(String mobile){
		return "#03#"+mobile+"#";
	}
	
	public final static String enableTimingProtection(boolean protect){
		return "#04#"+ (protect?"1":"0") +"#";
	}
	
	/**
	 * The three getPicToEmail overloads all use #05# and differ only in how many fields follow it.
	 */
	public final static String getPicToEmail(){
		return "#05#";
	}
	
	public final static String getPicToEmail(String email,String password){
		return "#05#"+email+"#"+password+"#";
	}
	
	public final static String getPicToEmail(String email){
		return "#05#"+email+"#";
	}
	
	public final static String enableTimingPic(boolean enable){
		return "#06#"+ (enable?"1":"0") +"#";
	}
	
	public final static String setEmail(String email){
		return "#09#"+email+"#";
	}
	
	public final static String delEmail(){
		return "#09#";
	}
	
	public final static String needSendSms(boolean send){
		return "#11#"+ (send?"1":"0")+"#";
	}
	
	public final static String needSendPic(int count){
		return "#12#"+count+"#";
	}
	
	public final static String needCallUp(boolean call){
		return "#13#" + (call?"1":"0") +"#";
	}
	
	/**
	 * For example, setScheduleAlarm(3, "a", "b") gives "#41#3#a#b#"; the bare "#41#" is what
	 * getDataRoamingStatus() returns.
	 */
	public final static String setScheduleAlarm(int day,String time1,String time2){
		return "#41#"+day+"#"+time1+"#"+time2+"#";
	}
	
	public final static String setPicArgs(int mode,int day,String timeBegin,String timeEnd,int duration){
		return "#43#"+mode+"#"+day+"#"+timeBegin+"#"+timeEnd+"#"+duration+"#";
	}
	
	public final static String getTemp(){
		return "#15#";
	}
	
	public final static String needTempAlert(boolean alert){
		return "#15#" + (alert?"1":"0") +"#";
	}
	
	/**
	 * Floats go through Float.toString, so setTempAlertRange(25f, 30.5f) gives "#16#25.0#30.5#",
	 * with a decimal point even for whole values.
	 */
	public final static String setTempAlertRange(float temp1,float temp2){
		return "#16#"+temp1+"#"+temp2+"#";
	}
	
	public final static String needSendSmsToFamily(boolean needSend){
		return "#32#"+ (needSend?"1":"0")+"#";
	}
	
	public final static String needSendMmsToFamily(boolean needSend){
		return "#33#"+ (needSend?"1":"0")+"#";
	}
	
	public final static String needSendPicToFamily(boolean needSend){
		return "#23#"+ (needSend?"1":"0")+"#";
	}
	
	public final static String enableMotionDetect(boolean enable){
		return "#17#"+ (enable?"1":"0") +"#";
	}
	
	public final static String changePassword(String oldPwd,String newPwd){
		return "#18#"+oldPwd+"#"+newPwd+"#";
	}
	
	public final static String factoryReset(String password){
		return "#19#"+password+"#";
	}
	
	public final static String setFlashlight(int bright){
		return "#20#"+bright+"#";
	}
	
	public final static String setPicCount(int count){
		return "#21#"+count+"#";
	}
	
	public final static String setPicSize(int size){
		return "#22#"+size+"#";
	}
	
	public final static String setGprsArgs(String APN,String username,String password,
			String mcc,String mnc,String proxy,String port){
		// After the seven given fields comes a fixed field, default, closed by #.
		return "#24#"+APN+"#"+username+"#"+password+"#"+mcc+"#"+mnc+"#"+proxy+"#"+port+"#default#";
	}
	
	public final static String openApnAuto(){
		return "#24#1#";
	}
	
	public final static String closeApnAuto(){
		// Equals setGprsArgs called with seven empty strings: "#24#", then seven #, then
		// "default#".
		return "#24########default#";
	}
	
	/**
	 * Returns exactly the same text as setMmsAuto for the same argument.
	 */
	public final static String setGprsAuto(String result){
		return "#54#"+result+"#";
	}
	
	public final static String getGprsArgs(){
		return "#24#";
	}
	
	public final static String setMmsArgs(String mmsc,String ip,String wapPort,String httpPort,
			String apn,String user,String password){
		// As in setGprsArgs, a fixed last field, mms, follows the seven given ones.
		return "#25#"+mmsc+"#"+ip+"#"+wapPort+"#"+httpPort+"#"+apn+"#"+user+"#"+
		password+"#mms#";
	}
	
	public final static String setMmsAuto(String result){
		return "#54#"+result+"#";
	}
	
	public final static String getMmsArgs(){
		return "#25#";
	}
	
	public final static String setEmailArgs(String email,String password,String smtp,String smtpPort,
			boolean ssl,boolean tls){
		// The two flags come last, ssl before tls, each as "1" or "0".
		return "#26#"+email+"#"+password+"#"+smtp+"#"+smtpPort+"#"+(ssl?"1":"0")+"#"+ (tls?"1":"0")+"#";
	}
	
	public final static String getEmailArgs(){
		return "#26#";
	}
	
	public final static String enableBeep(boolean enable){
		return "#30#"+ (enable?"1":"0")+"#";
	}
	
	public final static String enableIndicatorLight(boolean enable){
		return "#31#"+ (enable?"1":"0")+"#";
	}
	
	public final static String needSendSmsWhenArming(boolean send){
		return "#34#"+ (send?"1":"0")+"#";
	}
	
	public final static String needSendSmsWhenElectricChange(boolean send){
		return "#35#"+ (send?"1":"0")+"#";
	}
	
	public final static String language(int number){
		return "#36#"+number+"#";
	}
	
	public static final String restart(String password){
		return "#42#"+password+"#";
	}
	
	public static final String sendSmsWhenBadSignal(int days){
		return "#37#"+days+"#";
	}
	
	public static final String enableSoundDetection(boolean enable){
		return "#38#"+(enable?"1":"0")+"#";
	}
	
	public static final String setSoundDetectionSpl(int num){
		return "#39#"+num+"#";
	}
	
	/**
	 * Uses the #40# code of getInfo(); getDataRoamingOnOff() below returns the very same text as
	 * getInfo().
	 */
	public static final String enableDataRoaming(boolean enable){
		return "#40#"+(enable?"1":"0")+"#";
	}
	
	public static final String getDataRoamingOnOff(){
		return "#40#";
	}
	
	public static final String getDataRoamingStatus(){
		return "#41#";
	}
	
	/**
	 * The #AM# commands put a word or digit after AM instead of a two-digit code.
	 */
	public static final String getNetworkType(){
		return "#AM#NET#";
	}
	
	public static final String setPhotographInterval(int seconds){
		return "#46#"+seconds+"#";
	}
	
	public static final String isNetworkRoaming(){
		return "#47#";
	}
	
	public static final String factoryResetModule(){
		return "#49#";
	}
	
	public static final String forwardSmsFromUnknown(boolean forward){
		return "#50#"+(forward?"1":"0")+"#";
	}
	
	/**
	 * Unlike factoryReset(String), which sends #19# with the password, this overload takes no
	 * argument and uses an #AM# command.
	 */
	public static final String factoryReset(){
		return "#AM#3#";
	}
	
	public static final String getSoftwareVersion(){
		return "#AM#2#";
	}
	
	public static final String getSignalStrength(){
		return "#AM#7#";
	}
	
	public static final String unpairAllRemoteControl(){
		return "#29#";
	}
	
	public static final String addNormalSensor(String id){
		return "#08#1#"+id+"#";
	}
	
	/**
	 * The field after #08# is 2 here and 1 in addNormalSensor; delSensor sends only the id, under
	 * #28#.
	 */
	public static final String addEmergencySensor(String id){
		return "#08#2#"+id+"#";
	}
	
	public static final String delSensor(String id){
		return "#28#"+id+"#";
	}
	
	public static final String enableWirelessSiren(boolean enable){
		return"#56#"+(enable?"1":"0")+"#";
	}
}
