/*
 * Builds a title-less dialog from the dialog_message layout, fills title and content, and hides
 * each button whose flag is false, as GONE so it takes no space. Either button first dismisses the
 * dialog and then calls the matching callback when one was given; the shorter constructor passes
 * none, so its buttons only close the dialog. changeButtonName relabels both buttons whether they
 * are shown or not.
 */
package com.mobile.grammar.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mobile.grammar.R;

/**
 * A message with a title and OK and Cancel buttons, each shown only when its flag is set.
 */
public class DialogMessage extends Dialog {

	public interface ProcessDialogMessage {
		void click_ok();

		void click_cancel();
	}

	private Button btnOk;
	private Button btnCancel;

	public DialogMessage(Context context, String title, String content, boolean isShowOk, boolean isShowCancel) {
		this(context, title, content, isShowOk, isShowCancel, null);
	}

	public DialogMessage(Context context, String title, String content, boolean isShowOk, boolean isShowCancel,
			final ProcessDialogMessage process) {
		super(context);
		// Must come before setContentView, since a window feature can no longer be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_message);
		((TextView)findViewById(R.id.dialog_title)).setText(title);
		((TextView)findViewById(R.id.dialog_content)).setText(content);

		btnOk = (Button)findViewById(R.id.dialog_ok);
		btnOk.setVisibility(isShowOk ? View.VISIBLE : View.GONE);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (process != null)
					process.click_ok();
			}
		});

		btnCancel = (Button)findViewById(R.id.dialog_cancel);
		btnCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissed before the callback, so a callback that opens another dialog does not
				// stack it on this one.
				dismiss();
				if (process != null)
					process.click_cancel();
			}
		});
	}

	public void changeButtonName(String okName, String cancelName) {
		btnOk.setText(okName);
		btnCancel.setText(cancelName);
	}
}
