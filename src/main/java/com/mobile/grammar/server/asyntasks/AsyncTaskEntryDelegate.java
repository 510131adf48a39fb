/*
 * Callbacks of AsyncTaskEntry, matched to their request by idRequest.
 */
package com.mobile.grammar.server.asyntasks;

public interface AsyncTaskEntryDelegate {
	void onStart(int idRequest);

	void onSuccess(int idRequest, String result);

	void onFailure(int idRequest, String contentErr);
}
