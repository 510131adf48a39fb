/*
 * Robolectric tests of the utilities: MessageUtil's toast and progress dialog, DialogMessage shown
 * through MessageUtil, StringUtil's split and time format, and the reminders whose callbacks
 * arrive through the main looper. calls records the callbacks in order, so each test compares the
 * whole sequence at once.
 */
package com.mobile.grammar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mobile.grammar.LooperWait;
import com.mobile.grammar.R;
import com.mobile.grammar.activity.BaseActivity;
import com.mobile.grammar.activity.HelpActivity;
import com.mobile.grammar.utils.reminder.RemindDelegate;
import com.mobile.grammar.utils.reminder.Reminder;
import com.mobile.grammar.utils.reminder.ReminderWaiting;
import com.mobile.grammar.views.DialogMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private final MessageUtil msgUtil = new MessageUtil();
	/**
	 * JUnit makes a new instance for every test method, so each test starts with an empty list.
	 */
	private final List<String> calls = new ArrayList<>();

	@Test
	public void toastAndProgressDialog() {
		// HelpActivity only provides a real Activity to show the toast and dialogs on.
		Activity activity = buildActivity(HelpActivity.class).setup().get();
		msgUtil.showToast(activity, "Saved");
		TextView toast = (TextView)ShadowToast.getLatestToast().getView();
		assertEquals("Saved", toast.getText().toString());
		// #CC000000 is black at alpha 0xCC, that is 204 of 255.
		assertEquals(Color.parseColor("#CC000000"), ((ColorDrawable)toast.getBackground()).getColor());
		assertSame(BaseActivity.font, toast.getTypeface());

		Dialog progress = msgUtil.initCustomDialogProgress(activity, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				calls.add("cancel");
			}
		});
		progress.show();
		progress.cancel();
		// Dialog.cancel sends the cancel callback through a Handler, so the looper must be idled
		// before the listener's entry shows up.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("cancel"), calls);
	}

	@Test
	public void dialogMessagesShowFlaggedButtonsAndRunCallbacks() {
		Activity activity = buildActivity(HelpActivity.class).setup().get();
		msgUtil.showDialogMessage(activity, "Title", "Body", true, false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Title", ((TextView)dialog.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals("Body", ((TextView)dialog.findViewById(R.id.dialog_content)).getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_ok).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());

		msgUtil.showDialogMessage(activity, "Quit?", "Sure?", true, true, "Yes", "No", new DialogMessage.ProcessDialogMessage() {
			@Override
			public void click_ok() {
				calls.add("ok");
			}

			@Override
			public void click_cancel() {
				calls.add("cancel");
			}
		});
		dialog = ShadowDialog.getLatestDialog();
		Button ok = (Button)dialog.findViewById(R.id.dialog_ok);
		Button cancel = (Button)dialog.findViewById(R.id.dialog_cancel);
		assertEquals("Yes", ok.getText().toString());
		assertEquals("No", cancel.getText().toString());
		// Cancel dismisses the dialog and then calls click_cancel; the ok button's listener still
		// runs after that, so both callbacks are recorded in click order.
		cancel.performClick();
		assertFalse(dialog.isShowing());
		ok.performClick();
		assertEquals(Arrays.asList("cancel", "ok"), calls);
	}

	@Test
	public void splitKeepsEmptyPiecesAndLongSeparators() {
		// Empty pieces between and after separators are kept, unlike String.split, which drops
		// trailing empty strings; an empty input gives one empty piece.
		assertEquals(Arrays.asList("a", "", "b"), StringUtil.split("a,,b", ","));
		assertEquals(Arrays.asList("a", ""), StringUtil.split("a,", ","));
		assertEquals(Arrays.asList(""), StringUtil.split("", ","));
		assertEquals(Arrays.asList("", "a"), StringUtil.split("::a", "::"));
		// a::::b holds two :: separators back to back, giving a, an empty piece and b.
		assertEquals(Arrays.asList("a", "", "b"), StringUtil.split("a::::b", "::"));
	}

	@Test
	public void timeBlinksOnOddSeconds() {
		// 3725 s is 1 h 2 min 5 s; 5 is odd, so spaces replace the colons, while 600 s is 10 min
		// with an even second count, so the colons show.
		assertEquals("01   02   05", StringUtil.getStringforTime(3725));
		assertEquals("00 : 10 : 00", StringUtil.getStringforTime(600));
	}

	@Test
	public void remindersCountDownAndWait() throws Exception {
		new Reminder(new RemindDelegate() {
			@Override
			public void runTask(int time) {
				calls.add("" + time);
			}

			@Override
			public void stopTask() {
				calls.add("stop");
			}
		}, 3).start(10);
		// Started with 3, the reminder is expected to report 2, 1 and 0 and then stop, all in that
		// order.
		LooperWait.until(() -> calls.contains("stop"));
		assertEquals(Arrays.asList("2", "1", "0", "stop"), calls);

		calls.clear();
		new ReminderWaiting(new RemindDelegate() {
			@Override
			public void runTask() {
				calls.add("run");
			}
		}).start(1);
		LooperWait.until(() -> !calls.isEmpty());
		// The extra 200 ms after the first run checks that the waiting reminder runs its task only
		// once.
		Thread.sleep(200);
		assertEquals(Arrays.asList("run"), calls);
	}
}
