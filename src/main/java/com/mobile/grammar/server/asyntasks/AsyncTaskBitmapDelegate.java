/*
 * Callbacks of AsyncTaskBitmap: onStart before the download, then onSuccess or onFailure on the
 * main thread.
 */
package com.mobile.grammar.server.asyntasks;

import android.graphics.Bitmap;

public interface AsyncTaskBitmapDelegate {
	void onStart(int idRequest, int indexBitmap);

	void onSuccess(int ID, int indexBitmap, Bitmap bm, String name);

	void onFailure(int idRequest, int indexBitmap, String contentErr);
}
