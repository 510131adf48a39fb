/*
 * Plain holder for one listed app; the parser fills every field but appIcon, which stays null
 * until an icon is set.
 */
package com.mobile.grammar.models;

import android.graphics.Bitmap;

/**
 * One app of the more-apps list.
 */
public class AppObj {
	public int appID;
	public String appName;
	public String appLink;
	public String appLinkIcon;
	public Bitmap appIcon;
}
