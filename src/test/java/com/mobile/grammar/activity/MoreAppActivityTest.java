/*
 * Robolectric tests of the more-apps screen against a local HTTP server: a full load where one
 * icon comes from disk and the other is downloaded and saved, a refused connection that ends with
 * the dialog dismissed and a toast, and the JSON parser's decoding and its rejection of other
 * replies.
 */
package com.mobile.grammar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.grammar.LooperWait;
import com.mobile.grammar.R;
import com.mobile.grammar.models.AppObj;
import com.mobile.grammar.server.ParserJsonData;
import com.mobile.grammar.utils.ProcessBitmap;
import com.mobile.grammar.utils.UrlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

	@Test
	public void listsAndroidAppsWithIconsAndOpensTheirLinks() throws Exception {
		// The stand-in server in stubs/server, on the port that UrlUtil names.
		Class.forName("AppServer").getMethod("main", String[].class).invoke(null, (Object)new String[0]);
		Context context = RuntimeEnvironment.getApplication();
		// App 1's icon is on disk already: it is read from there, app 2's is downloaded and saved.
		new ProcessBitmap().saveImage(context, "appthumb1_1.png", Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888));
		final File saved = new File(context.getFilesDir(), "appthumb2_2.png");
		MoreAppActivity activity = buildActivity(MoreAppActivity.class).setup().get();
		final ListView list = activity.findViewById(R.id.more_listView);
		// The file appears only once the download has finished and been saved, and each round of
		// waiting idles the main looper so the tasks' callbacks are delivered.
		LooperWait.until(() -> saved.exists());
		assertEquals(2, list.getAdapter().getCount());
		AppObj first = (AppObj)list.getAdapter().getItem(0);
		AppObj second = (AppObj)list.getAdapter().getItem(1);
		assertEquals("Vocabulary Builder", first.appName);
		assertEquals("Irregular Verbs & Tenses", second.appName);
		assertEquals(5, first.appIcon.getWidth());
		assertEquals(48, second.appIcon.getWidth());
		assertEquals(48, BitmapFactory.decodeFile(saved.getPath()).getWidth());

		// Position 1 is the second app, whose link is expected to be opened as an ACTION_VIEW
		// intent.
		list.performItemClick(null, 1, 1);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://example.com/apps/verbs", open.getDataString());
	}

	@Test
	public void failedRequestDismissesTheDialogAndToastsTheError() throws Exception {
		String server = UrlUtil.SERVER;
		// Nothing normally listens on port 1, so the connection is refused and the IOException
		// message, which contains "refused", reaches the toast.
		UrlUtil.SERVER = "http://localhost:1/";
		try {
			buildActivity(MoreAppActivity.class).setup();
			LooperWait.until(() -> ShadowToast.getLatestToast() != null);
			// The latest dialog is the progress dialog, which must already be closed when the
			// error toast appears.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertTrue(((TextView)ShadowToast.getLatestToast().getView()).getText().toString().contains("refused"));
		} finally {
			UrlUtil.SERVER = server;
		}
	}

	@Test
	public void parserDecodesTextFieldsAndRejectsOtherReplies() throws Exception {
		ParserJsonData parser = new ParserJsonData();
		// %C3%A9 is the UTF-8 for é and + decodes to a space, so the name becomes Café Talk; %3F,
		// %3D, %3A and %2F become ?, =, : and /.
		List<AppObj> apps = parser.parserApp(null,
				"[{\"id\":7,\"name\":\"Caf%C3%A9+Talk\",\"link\":\"a%3Fb%3D1\",\"icon\":\"http%3A%2F%2Fh%2Fi.png\"}]");
		assertEquals(7, apps.get(0).appID);
		assertEquals("Café Talk", apps.get(0).appName);
		assertEquals("a?b=1", apps.get(0).appLink);
		assertEquals("http://h/i.png", apps.get(0).appLinkIcon);
		// An HTML page is not a JSON array, so the JSONException is caught and an empty list comes
		// back.
		assertTrue(parser.parserApp(null, "<html>Server error</html>").isEmpty());
	}
}
