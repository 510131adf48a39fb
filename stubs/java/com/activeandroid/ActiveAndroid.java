/*
 * Stand-in for the ActiveAndroid library, which no registry serves: it opens the app's SQLite
 * database, named and versioned by the manifest's AA_DB_NAME and AA_DB_VERSION meta-data, and on
 * creation runs the asset migrations/<version>.sql, one statement a line.
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ActiveAndroid {

	private static SQLiteDatabase database;

	public static void initialize(final Context context) {
		Bundle meta;
		try {
			meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		final int version = meta.getInt("AA_DB_VERSION");
		database = new SQLiteOpenHelper(context, meta.getString("AA_DB_NAME"), null, version) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(
						context.getAssets().open("migrations/" + version + ".sql"), "UTF-8"))) {
					for (String line; (line = in.readLine()) != null;)
						if (!line.trim().isEmpty())
							db.execSQL(line);
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
			}

			// Empty here, so an upgraded database keeps its old schema; the real ActiveAndroid
			// runs the migration scripts between the old and new version on upgrade.
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	public static SQLiteDatabase getDatabase() {
		return database;
	}
}
