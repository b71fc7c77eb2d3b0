/*
 * Start screen with four camera slots. onResume clears the selection and shows each slot coloured
 * with its stored name when it is registered, and plain and blank otherwise. A tap stores the slot
 * number in YCApplication, then opens ActionActivity for a registered camera or ChangeActivity in
 * registration mode for a new one.
 */
package com.midatix.yoyocam.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.activity.setting.advaced.ChangeActivity;
import com.midatix.yoyocam.util.ToastUtil;

public class MainActivity extends BaseActivity {
	private Button btnCam1,btnCam2,btnCam3,btnCam4;
	private TextView tvCam1,tvCam2,tvCam3,tvCam4;
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_main);
	}
	
	@Override
	protected void initView() {
		btnCam1 = (Button) findViewById(R.id.btnCam1);
		btnCam2 = (Button) findViewById(R.id.btnCam2);
		btnCam3 = (Button) findViewById(R.id.btnCam3);
		btnCam4 = (Button) findViewById(R.id.btnCam4);
		
		tvCam1 = (TextView) findViewById(R.id.tvCam1);
		tvCam2 = (TextView) findViewById(R.id.tvCam2);
		tvCam3 = (TextView) findViewById(R.id.tvCam3);
		tvCam4 = (TextView) findViewById(R.id.tvCam4);
		
		btnCam1.setOnClickListener(this);
		btnCam2.setOnClickListener(this);
		btnCam3.setOnClickListener(this);
		btnCam4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCam1:
			mApp.setCamNum(1);
			break;
		case R.id.btnCam2:
			mApp.setCamNum(2);
			break;
		case R.id.btnCam3:
			mApp.setCamNum(3);
			break;
		case R.id.btnCam4:
			mApp.setCamNum(4);
			break;
		default:
			// Any other view returns here without navigating, so camNum changes only for the four
			// buttons.
			return;
		}
		// Checked after setCamNum and with no argument, unlike the numbered isRegistered calls in
		// onResume.
		if(mCamArgsHelper.isRegistered()){
			startActivity(new Intent(this, ActionActivity.class));
		}else{
			Intent intent = new Intent(this, ChangeActivity.class);
			intent.putExtra(ChangeActivity.ACTIVITY_MODE, ChangeActivity.ACTIVITY_MODE_REGISTRATION);
			startActivity(intent);
		}
		
	}
	
	@Override
	protected void onDestroy() {
		ToastUtil.cancel();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		// Reset to -1 before super.onResume, whose refreshTopIcon reads getCamNum, so the top bar
		// is drawn with no camera selected.
		mApp.setCamNum(-1);
		super.onResume();
		
		//设置注册按钮示图颜色
		if(mCamArgsHelper.isRegistered(1)){
			btnCam1.setBackgroundResource(R.drawable.selector_cam_colorful_1);
			tvCam1.setText(mCamArgsHelper.getMobileName(1));
		}else{
			btnCam1.setBackgroundResource(R.drawable.selector_cam_1);
			tvCam1.setText("");
		}
		if(mCamArgsHelper.isRegistered(2)){
			btnCam2.setBackgroundResource(R.drawable.selector_cam_colorful_2);
			tvCam2.setText(mCamArgsHelper.getMobileName(2));
		}else{
			btnCam2.setBackgroundResource(R.drawable.selector_cam_2);
			tvCam2.setText("");
		}
		if(mCamArgsHelper.isRegistered(3)){
			btnCam3.setBackgroundResource(R.drawable.selector_cam_colorful_3);
			tvCam3.setText(mCamArgsHelper.getMobileName(3));
		}else{
			btnCam3.setBackgroundResource(R.drawable.selector_cam_3);
			tvCam3.setText("");
		}
		if(mCamArgsHelper.isRegistered(4)){
			btnCam4.setBackgroundResource(R.drawable.selector_cam_colorful_4);
			tvCam4.setText(mCamArgsHelper.getMobileName(4));
		}else{
			btnCam4.setBackgroundResource(R.drawable.selector_cam_4);
			tvCam4.setText("");
		}
	}
}
