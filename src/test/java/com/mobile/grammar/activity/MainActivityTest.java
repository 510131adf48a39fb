/*
 * Robolectric tests of the main screen: the topic list built from the database in stored order, a
 * tap starting ListSessionActivity with a 1-based session and the topic's name, a navigation that
 * goes on once the interstitial closes, the help button, a banner kept hidden until an ad loads,
 * and the shared app font.
 */
package com.mobile.grammar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mobile.grammar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static String row(ListView list, int position) {
		// getView with a null convertView inflates a fresh row, so the text can be read without
		// laying the list out.
		return ((TextView)list.getAdapter().getView(position, null, list).findViewById(R.id.item_name)).getText().toString();
	}

	/** Job 1, the start: the host creates MyApplication, which opens the database, then MainActivity. */
	@Test
	public void startListsTopicsInOrder() {
		ListView list = buildActivity(MainActivity.class).setup().get().findViewById(R.id.topic_listview);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Present simple", row(list, 0));
		assertEquals("Articles", row(list, 1));
		assertEquals("Prepositions of time", row(list, 2));
	}

	@Test
	public void topicTapOpensSessionAndClosedInterstitialGoesOn() {
		MainActivity activity = buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.topic_listview);
		// Row 1 is Articles, and the expected session is 2, so the session is the position plus
		// one.
		list.getAdapter().getView(1, null, list).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ListSessionActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("session", 0));
		assertEquals("Articles", next.getStringExtra("name"));

		list.getAdapter().getView(2, null, list).performClick();
		// Whatever the tap itself started is taken off the queue and dropped, so the intent read
		// next is the one started after the ad closes.
		shadowOf(activity).getNextStartedActivity();
		// Calling the screen's own ad listener acts like the user closing the ad, after which the
		// session 3 screen is expected to start.
		activity.mInterstitialAd.getAdListener().onAdClosed();
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(3, next.getIntExtra("session", 0));
		assertEquals("Prepositions of time", next.getStringExtra("name"));
	}

	@Test
	public void helpOpensAndBackFinishes() {
		MainActivity main = buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnHelp).performClick();
		Intent help = shadowOf(main).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
		HelpActivity activity = buildActivity(HelpActivity.class, help).setup().get();
		activity.findViewById(R.id.help_btn_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerShowsWhenAnAdArrives() {
		AdView ad = buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_adView);
		assertEquals(View.GONE, ad.getVisibility());
		// Firing onAdLoaded on the listener the screen installed is what turns the banner visible.
		ad.getAdListener().onAdLoaded();
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void textViewsUseTheAppFont() {
		Typeface font = BaseActivity.font;
		// font is static and shared by every test in the process, so the old value is put back in
		// finally even when the assertion fails.
		BaseActivity.font = Typeface.MONOSPACE;
		try {
			ListView list = buildActivity(MainActivity.class).setup().get().findViewById(R.id.topic_listview);
			// The cast relies on the row's root view being the TextView that holds the name.
			assertSame(Typeface.MONOSPACE, ((TextView)list.getAdapter().getView(0, null, list)).getTypeface());
		} finally {
			BaseActivity.font = font;
		}
	}
}
