/*
 * Shows the help layout, whose back button closes the screen.
 */
package com.mobile.grammar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.mobile.grammar.R;

/**
 * Says how to use the app.
 */
public class HelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);

		final ImageButton btnBack = (ImageButton)findViewById(R.id.help_btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				// Called right after finish() so the screen leaves with the slide-right pair
				// rather than the default transition.
				overridePendingTransition(R.anim.slide_show_right, R.anim.slide_hide_right);
			}
		});
	}
}
