/*
 * A TextView that applies the shared BaseActivity.font in every constructor, so both XML-inflated
 * and code-created instances use it. The font is read at construction, so later changes to it do
 * not reach views that already exist.
 */
package com.mobile.grammar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mobile.grammar.activity.BaseActivity;

public class MyTextView extends TextView {

	public MyTextView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.setTypeface(BaseActivity.font);
	}

	public MyTextView(Context context,AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		this.setTypeface(BaseActivity.font);
		
	}

	public MyTextView(Context context) {
		super(context);
		this.setTypeface(BaseActivity.font);
	}
}
