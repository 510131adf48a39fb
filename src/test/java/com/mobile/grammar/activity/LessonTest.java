/*
 * Robolectric tests of the lesson path: ListSessionActivity reads the session and name extras,
 * upper-cases the name into its title and, when the session has lessons, starts LessonActivity
 * with the first one and finishes, while an empty session stays on an empty list. LessonActivity
 * is then built from that forwarded intent, and the tests check the HTML its WebView gets, the
 * answers panel a play link opens, and the close and back buttons.
 */
package com.mobile.grammar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.grammar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

	/**
	 * setup() runs create, start and resume, so any forwarding the screen does on start-up has
	 * happened by the time this returns.
	 */
	private static ListSessionActivity session(int session, String name) {
		return buildActivity(ListSessionActivity.class,
				new Intent().putExtra("session", session).putExtra("name", name)).setup().get();
	}

	@Test
	public void sessionForwardsToFirstLessonOrStaysOnEmptyList() {
		ListSessionActivity activity = session(1, "Present simple");
		assertEquals("PRESENT SIMPLE", ((TextView)activity.findViewById(R.id.list_title)).getText().toString());
		// getNextStartedActivity takes the intent off Robolectric's queue, so each started intent
		// can be read only once.
		Intent lesson = shadowOf(activity).getNextStartedActivity();
		assertEquals(LessonActivity.class.getName(), lesson.getComponent().getClassName());
		assertEquals("Present simple: verbs", lesson.getStringExtra("lesson"));
		assertTrue(lesson.getStringExtra("content").contains("go / goes"));
		assertTrue(lesson.getStringExtra("answer").contains("<b>goes</b>"));
		assertTrue(activity.isFinishing());

		// No row has session 9, so the lesson list is empty and nothing is started.
		ListSessionActivity empty = session(9, "none");
		assertNull(shadowOf(empty).getNextStartedActivity());
		assertFalse(empty.isFinishing());
		assertEquals(0, ((ListView)empty.findViewById(R.id.listView)).getAdapter().getCount());
		empty.findViewById(R.id.list_btn_back).performClick();
		assertTrue(empty.isFinishing());
	}

	@Test
	public void lessonShowsContentAndLinksOpenTheAnswers() {
		// The intent that the session 2 screen started is reused as the lesson screen's launch
		// intent.
		Intent intent = shadowOf(session(2, "Articles")).getNextStartedActivity();
		LessonActivity activity = buildActivity(LessonActivity.class, intent).setup().get();
		assertEquals("A, an or the", ((TextView)activity.findViewById(R.id.lesson_title)).getText().toString());
		WebView web = activity.findViewById(R.id.lesson_txtcontent);
		// The page is read back from the last loadDataWithBaseURL call; relative links such as
		// style.css resolve against the asset base URL checked below.
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<LINK href=\"style.css\""));
		assertTrue(html.contains("a / an</a>  \uD83D\uDD0A elephant"));
		assertTrue(html.contains("A / The</a>  \uD83D\uDD0A sun"));
		assertTrue(html.endsWith("<a href=\"show_answers\">Show answers</a><br><br></body></HTML>"));
		assertEquals("file:///android_asset/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);

		View dim = activity.findViewById(R.id.bg_dim);
		View panel = activity.findViewById(R.id.lesson_layout_audio);
		assertEquals(View.GONE, panel.getVisibility());
		// Calling the client directly with "play" acts like a tap on such a link; true means the
		// WebView does not navigate and the screen handles it itself.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "play"));
		assertEquals(View.VISIBLE, dim.getVisibility());
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertTrue(((TextView)activity.findViewById(R.id.answers_list)).getText().toString().contains("I saw an elephant."));

		// Closing hides both the dim background and the panel that the play link showed.
		activity.findViewById(R.id.lesson_btnClose).performClick();
		assertEquals(View.GONE, dim.getVisibility());
		assertEquals(View.GONE, panel.getVisibility());
		activity.findViewById(R.id.lesson_btn_back).performClick();
		assertTrue(activity.isFinishing());
	}
}
