/*
 * Compound bottom bar that inflates two image buttons and sets them up from XML attributes. Each
 * visibility attribute is an index into VISIBILITY_FLAGS. A button gets a click listener only when
 * it is visible and the view is built with an Activity context. The first button opens
 * InfoActivity and the second opens SettingsActivity.
 */
package com.midatix.yoyocam.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatalin.simpalg4.v2.R;
import com.midatix.yoyocam.activity.InfoActivity;
import com.midatix.yoyocam.activity.setting.SettingsActivity;

public class BdBottomLayout extends LinearLayout {

	/**
	 * Attribute values index this array, so only 0 (visible), 1 (invisible) and 2 (gone) are
	 * valid.
	 */
	private static final int[] VISIBILITY_FLAGS = {View.VISIBLE, View.INVISIBLE, View.GONE};
	
	private ImageView blView1;
	private ImageView blView2;
	
	public BdBottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	private void initView(Context context, AttributeSet attrs) {
		View contentView = inflate(context, R.layout.bd_bottom_layout, this);
		blView1 = (ImageView) contentView.findViewById(R.id.blView1);
		blView2 = (ImageView) contentView.findViewById(R.id.blView2);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BdBottomLayout);
		
		// blView1
		int blView1Visibility = typedArray.getInt(R.styleable.BdBottomLayout_blView1Visibility, 0);
		blView1.setVisibility(VISIBILITY_FLAGS[blView1Visibility]);
		
		// blView2
		int blView2Visibility = typedArray.getInt(R.styleable.BdBottomLayout_blView2Visibility, 1);
		// The attribute defaults to 1, so the second button is invisible unless the layout sets
		// it.
		blView2.setVisibility(VISIBILITY_FLAGS[blView2Visibility]);
		
		// A context that only wraps an activity fails this check, which leaves both buttons
		// without listeners.
		if (context instanceof Activity) {
			final Activity activity = (Activity) context;
			
			if (blView1Visibility == 0) {
				blView1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.startActivity(new Intent(activity, InfoActivity.class));
					}
				});
			}
			
			if (blView2Visibility == 0) {
				blView2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.startActivity(new Intent(activity, SettingsActivity.class));
					}
				});
			}
		}
		
		typedArray.recycle();
	}

}
