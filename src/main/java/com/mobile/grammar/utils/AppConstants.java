/*
 * String constants shared across the app: a language label, two ad unit identifiers, a platform
 * key, the store listing address and a decode key.
 */
package com.mobile.grammar.utils;

public class AppConstants {
	public static final String APP_INFO = "English";
	public static final String F1 = "ca-app-pub-0000000000000000/0000000000";
	public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public static final String KEY = "ANDROID";
	public static final String LINK_APP = "https://play.google.com/store/apps/details?id=com.mobile.grammar";
	
	public static final String KEY_DECODE = "YOUR_DECODE_KEY_HERE";
}
