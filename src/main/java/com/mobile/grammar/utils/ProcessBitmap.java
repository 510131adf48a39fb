/*
 * Stores icons as PNG files in the app's private files folder and finds them again by file name,
 * so a saved icon need not be downloaded again.
 */
package com.mobile.grammar.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps downloaded icons in the app's files folder.
 */
public class ProcessBitmap {

	public File checkImageOnLocal(Context context, String fileName) {
		File file = new File(context.getFilesDir(), fileName);
		return file.exists() ? file : null;
	}

	public void saveImage(Context context, String fileName, Bitmap bm) throws IOException {
		// MODE_PRIVATE overwrites a file of the same name; PNG is lossless, so the quality value
		// 100 has no effect.
		try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
