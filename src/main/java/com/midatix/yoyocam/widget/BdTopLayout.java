/*
 * Compound title bar with a back button, a camera icon and a title text, set up from XML
 * attributes and later updated by callers. The visibility attributes index VISIBILITY_FLAGS. The
 * back button calls onBackPressed only when it is visible and the context is an Activity.
 * setView2Res swaps the icon by camera number and by whether CamArgsHelper reports the camera as
 * registered.
 */
package com.midatix.yoyocam.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.db.CamArgsHelper;

public class BdTopLayout extends LinearLayout {

	/**
	 * Index 0 is visible, 1 invisible and 2 gone; an attribute value outside 0 to 2 would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] VISIBILITY_FLAGS = { View.VISIBLE, View.INVISIBLE, View.GONE };
	
	/**
	 * These are public, so code outside the class can reach the views directly.
	 */
	public ImageView tlView1;
	public ImageView tlView2;
	private TextView tlView3;
	
	public BdTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	private void initView(Context context, AttributeSet attrs) {
		View contentView = inflate(context, R.layout.bd_top_layout, this);
		tlView1 = (ImageView) contentView.findViewById(R.id.tlView1);
		tlView2 = (ImageView) contentView.findViewById(R.id.tlView2);
		tlView3 = (TextView) contentView.findViewById(R.id.tlView3);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BdTopLayout);
		
		// tlView1
		int tlView1Visibility = typedArray.getInt(R.styleable.BdTopLayout_tlView1Visibility, 0);
		tlView1.setVisibility(VISIBILITY_FLAGS[tlView1Visibility]);
		
		// tlView2 Source
		Drawable tlView2Src = typedArray.getDrawable(R.styleable.BdTopLayout_tlView2Src);
		if (tlView2Src != null) {
			tlView2.setImageDrawable(tlView2Src);
		}
		
		// tlView2 Visibility
		int tlView2Visibility = typedArray.getInt(R.styleable.BdTopLayout_tlView2Visibility, 0);
		// The attribute defaults to 0, so the icon shows unless the layout hides it.
		tlView2.setVisibility(VISIBILITY_FLAGS[tlView2Visibility]);
		
		// tlView3
		CharSequence tlView3Text = typedArray.getText(R.styleable.BdTopLayout_tlView3Text);
		if (tlView3Text != null) {
			tlView3.setText(tlView3Text);
		}
		
		if (context instanceof Activity) {
			final Activity activity = (Activity) context;
			
			if (tlView1Visibility == 0) {
				tlView1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.onBackPressed();
					}
				});
			}
		}
		
		typedArray.recycle();
	}
	
	public void setView3Text(String text) {
		tlView3.setText(text);
	}
	
	/**
	 * camNum 1 to 4 picks that camera's icon, using the colorful variant when the camera is
	 * registered; for example, camNum 3 unregistered shows ic_cam_3. Any other number clears the
	 * image.
	 */
	public void setView2Res(int camNum, CamArgsHelper camArgsHelper) {
		// This is queried before the switch, so it also runs when camNum falls through to the
		// default case.
		boolean isRegistered = camArgsHelper.isRegistered();
		
		switch (camNum) {
		case 1:
			tlView2.setImageResource(isRegistered ? R.drawable.ic_cam_colorful_1 : R.drawable.ic_cam_1);
			break;
		case 2:
			tlView2.setImageResource(isRegistered ? R.drawable.ic_cam_colorful_2 : R.drawable.ic_cam_2);
			break;
		case 3:
			tlView2.setImageResource(isRegistered ? R.drawable.ic_cam_colorful_3 : R.drawable.ic_cam_3);
			break;
		case 4:
			tlView2.setImageResource(isRegistered ? R.drawable.ic_cam_colorful_4 : R.drawable.ic_cam_4);
			break;
		default:
			tlView2.setImageDrawable(null);
			break;
		}
	}
	
}
