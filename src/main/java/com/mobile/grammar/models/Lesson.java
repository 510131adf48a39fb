/*
 * Reads lessons straight from the lessons table of the database that ActiveAndroid opened, one
 * Lesson per row.
 */
package com.mobile.grammar.models;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.List;

public class Lesson {

	public String name;
	public String content;
	public String answers;

	/**
	 * The lessons of one session (the 1-based topic position) in the order they were stored.
	 */
	public static List<Lesson> getAll(int session) {
		List<Lesson> list = new ArrayList<Lesson>();
		// Needs ActiveAndroid.initialize to have run first; the session is bound as a string
		// argument, and a session with no rows gives an empty list.
		Cursor cursor = ActiveAndroid.getDatabase().rawQuery(
				"SELECT name, content, answers FROM lessons WHERE session = ? ORDER BY id",
				new String[] { String.valueOf(session) });
		while (cursor.moveToNext()) {
			Lesson obj = new Lesson();
			// Columns are read by position, so this order must match the SELECT: name, content,
			// answers.
			obj.name = cursor.getString(0);
			obj.content = cursor.getString(1);
			obj.answers = cursor.getString(2);
			list.add(obj);
		}
		cursor.close();
		return list;
	}

	public void decodeContent() {
		// The shipped rows are stored as plain text, so the fields stay as they were read.
	}
}
