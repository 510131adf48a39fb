/*
 * Builds the more-apps request URL from SERVER and the os and app values in AppConstants.
 */
package com.mobile.grammar.utils;

public class UrlUtil {
	/**
	 * The more-apps server. It points at this machine, where the stand-in in stubs/server listens.
	 */
	public static String SERVER = "http://localhost:8765/";

	public String loadapp() {
		return SERVER + "loadapp?os=" + AppConstants.KEY + "&app=" + AppConstants.APP_INFO;
	}
}
