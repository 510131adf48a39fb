/*
 * Turns the more-apps reply into a list of AppObj, one per array element, with id, name, link and
 * icon URL set and appIcon left null for a later download.
 */
package com.mobile.grammar.server;

import android.content.Context;

import com.mobile.grammar.models.AppObj;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the more-apps server's replies. Its text fields come URL-encoded (UTF-8).
 */
public class ParserJsonData {

	/**
	 * A JSON array of apps: [{"id":1,"name":"…","link":"…","icon":"…"}, …]. A reply that is not
	 * that JSON gives no apps.
	 */
	public List<AppObj> parserApp(Context context, String result) throws UnsupportedEncodingException {
		List<AppObj> arr = new ArrayList<AppObj>();
		try {
			JSONArray apps = new JSONArray(result);
			for (int i = 0; i < apps.length(); i++) {
				JSONObject json = apps.getJSONObject(i);
				AppObj obj = new AppObj();
				obj.appID = json.getInt("id");
				// URLDecoder turns + into a space and each %XX run into UTF-8 bytes, so
				// Caf%C3%A9+Talk becomes Café Talk.
				obj.appName = URLDecoder.decode(json.getString("name"), "UTF-8");
				obj.appLink = URLDecoder.decode(json.getString("link"), "UTF-8");
				obj.appLinkIcon = URLDecoder.decode(json.getString("icon"), "UTF-8");
				arr.add(obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			arr.clear();
		}
		return arr;
	}
}
