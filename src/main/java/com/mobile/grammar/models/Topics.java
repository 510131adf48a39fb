/*
 * Loads every topic name from the topics table, in id order, through the database ActiveAndroid
 * opened.
 */
package com.mobile.grammar.models;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;

import java.util.ArrayList;
import java.util.List;

public class Topics {

	public String name;

	/**
	 * All topics in the order they were stored.
	 */
	public static List<Topics> getAll() {
		List<Topics> list = new ArrayList<Topics>();
		// Without a WHERE clause there is nothing to bind, so the selection arguments are null.
		Cursor cursor = ActiveAndroid.getDatabase().rawQuery("SELECT name FROM topics ORDER BY id", null);
		while (cursor.moveToNext()) {
			Topics obj = new Topics();
			obj.name = cursor.getString(0);
			list.add(obj);
		}
		cursor.close();
		return list;
	}

	public void decodeContent() {
		// The shipped rows are stored as plain text, so the fields stay as they were read.
	}
}
