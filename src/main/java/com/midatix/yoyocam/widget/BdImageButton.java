/*
 * Compound image-and-text button that inflates its layout and fills in the icon, the label and the
 * line mode from XML attributes. Where an attribute is absent, the layout's own setting stays.
 */
package com.midatix.yoyocam.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatalin.simpalg4.v2.R;

public class BdImageButton extends LinearLayout {

	private ImageView ibImageView;
	private TextView ibTextView;
	
	public BdImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	private void initView(Context context, AttributeSet attrs) {
		View contentView = inflate(context, R.layout.bd_image_button, this);
		ibImageView = (ImageView) contentView.findViewById(R.id.ibImageView);
		ibTextView = (TextView) contentView.findViewById(R.id.ibTextView);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BdImageButton);
		
		// ibSrc
		Drawable ibSrc = typedArray.getDrawable(R.styleable.BdImageButton_ibSrc);
		// getDrawable returns null when ibSrc is absent.
		if (ibSrc != null) {
			ibImageView.setImageDrawable(ibSrc);
		}
		
		// ibText
		CharSequence ibText = typedArray.getText(R.styleable.BdImageButton_ibText);
		if (ibText != null) {
			ibTextView.setText(ibText);
		}
		
		// ibSingleLine
		boolean ibSingleLine = typedArray.getBoolean(R.styleable.BdImageButton_ibSingleLine, false);
		// ibSingleLine defaults to false, so the label is fixed at two lines unless the attribute
		// is true.
		if (ibSingleLine) {
			ibTextView.setSingleLine(ibSingleLine);
		} else {
			ibTextView.setLines(2);
		}
		
		// Recycle only after every attribute has been read, and never touch the TypedArray
		// afterwards.
		typedArray.recycle();
	}
}
