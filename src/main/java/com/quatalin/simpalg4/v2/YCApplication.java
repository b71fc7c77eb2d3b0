/*
 * Sets up SmsSender and ToastUtil once at start and holds the selected camera number that all
 * activities share.
 */
package com.quatalin.simpalg4.v2;

import android.app.Application;

import com.midatix.yoyocam.manager.SmsSender;
import com.midatix.yoyocam.util.ToastUtil;

public class YCApplication extends Application {
	private int camNum; //1~4为当前设备编号

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}
	
	private void init(){
		SmsSender.getSingleton().init(this);
		ToastUtil.init(this);
	}

	public int getCamNum() {
		return camNum;
	}

	public void setCamNum(int camNum) {
		this.camNum = camNum;
	}
}
