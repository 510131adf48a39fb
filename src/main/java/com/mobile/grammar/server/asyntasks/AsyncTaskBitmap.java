/*
 * Call excuteBitmap once per instance: it stores the request's ID, index and name, calls the
 * delegate's onStart on the calling thread, then runs the task on url joined with params. The
 * image is fetched and decoded off the main thread, and onPostExecute hands either the bitmap with
 * the stored values or the error message to the delegate.
 */
package com.mobile.grammar.server.asyntasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and decodes one image in the background and hands it to the delegate on the main
 * thread.
 */
public class AsyncTaskBitmap extends AsyncTask<String, Void, Bitmap> {

	private AsyncTaskBitmapDelegate delegate;
	private int ID;
	private int indexBitmap;
	private String name;
	private String error;

	public AsyncTaskBitmap(AsyncTaskBitmapDelegate delegate) {
		this.delegate = delegate;
	}

	public void excuteBitmap(int ID, int indexBitmap, String url, String params, String name) {
		this.ID = ID;
		this.indexBitmap = indexBitmap;
		this.name = name;
		delegate.onStart(ID, indexBitmap);
		// An AsyncTask can run only once, so a second call on the same instance throws
		// IllegalStateException and each download needs a new task.
		execute(url + params);
	}

	@Override
	protected Bitmap doInBackground(String... url) {
		try (InputStream in = new URL(url[0]).openStream()) {
			Bitmap bm = BitmapFactory.decodeStream(in);
			// decodeStream gives null for bytes that are not an image, which becomes a failure
			// instead of an exception.
			if (bm == null)
				error = "Not an image: " + url[0];
			return bm;
		} catch (IOException e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bm) {
		if (bm != null)
			delegate.onSuccess(ID, indexBitmap, bm, name);
		else
			delegate.onFailure(ID, indexBitmap, error);
	}
}
