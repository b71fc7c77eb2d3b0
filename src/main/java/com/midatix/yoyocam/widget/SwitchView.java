package com.midatix.yoyocam.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * An on/off switch that shows its state as "ON" on green or "OFF" on grey. A tap does not flip it:
 * it asks the listener to, and the owner flips it with toggleSwitch.
 */
public class SwitchView extends TextView {

	public interface OnStateChangedListener {
		void toggleToOn(View v);

		void toggleToOff(View v);
	}

	private boolean mOpened;

	private OnStateChangedListener mListener;

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setClickable(true);
		toggleSwitch(false);
	}

	/**
	 * Sets what the switch shows; no listener is called.
	 */
	public void toggleSwitch(boolean open) {
		mOpened = open;
		setText(open ? "ON" : "OFF");
		setTextColor(open ? Color.WHITE : Color.BLACK);
		setBackgroundColor(open ? Color.rgb(46, 125, 50) : Color.rgb(189, 189, 189));
	}

	public void setOnStateChangedListener(OnStateChangedListener listener) {
		mListener = listener;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		if (isEnabled() && mListener != null) {
			if (mOpened) {
				mListener.toggleToOff(this);
			} else {
				mListener.toggleToOn(this);
			}
		}
		return true;
	}
}
