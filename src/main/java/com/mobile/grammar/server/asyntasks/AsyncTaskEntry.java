/*
 * executeGet records the request id, calls the delegate's onStart and runs the task on url plus
 * params; doInBackground reads the whole body into memory, and onPostExecute passes it, or the
 * IOException message, to the delegate.
 */
package com.mobile.grammar.server.asyntasks;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * GETs a URL in the background and hands the body, read as UTF-8, to the delegate on the main
 * thread.
 */
public class AsyncTaskEntry extends AsyncTask<String, Void, String> {

	private AsyncTaskEntryDelegate delegate;
	private int idRequest;
	private String error;

	public AsyncTaskEntry(AsyncTaskEntryDelegate delegate) {
		this.delegate = delegate;
	}

	public void executeGet(int idRequest, String url, String params) {
		this.idRequest = idRequest;
		delegate.onStart(idRequest);
		execute(url + params);
	}

	@Override
	protected String doInBackground(String... url) {
		try (InputStream in = new URL(url[0]).openStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at end of stream; with a non-empty buffer it never returns 0, so the
			// loop ends only at the end of the body.
			for (int n; (n = in.read(buffer)) > 0;)
				body.write(buffer, 0, n);
			// Decoding only after every byte has arrived keeps a multi-byte character that spans
			// two reads intact.
			return body.toString("UTF-8");
		} catch (IOException e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null)
			delegate.onSuccess(idRequest, result);
		else
			delegate.onFailure(idRequest, error);
	}
}
