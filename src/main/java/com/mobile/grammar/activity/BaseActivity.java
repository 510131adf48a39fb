/*
 * Base of the app's screens: the static fields hold state that every screen shares, while each
 * instance gets its own message, animation and URL helpers. onCreate builds this screen's
 * interstitial ad and starts loading it, so a subclass must call super.onCreate before it uses
 * mInterstitialAd. When the user closes an ad, the listener calls closeAds, which requests the
 * next one.
 */
package com.mobile.grammar.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mobile.grammar.models.Lesson;
import com.mobile.grammar.utils.AnimationManager;
import com.mobile.grammar.utils.AppConstants;
import com.mobile.grammar.utils.MessageUtil;
import com.mobile.grammar.utils.UrlUtil;

import java.util.ArrayList;

/**
 * Shared state of every screen: the app typeface, the message and animation helpers and the
 * interstitial ad.
 */
public class BaseActivity extends Activity {

	/**
	 * Static, so one typeface is shared by every screen; it starts as the platform default.
	 */
	public static Typeface font					= Typeface.DEFAULT;
	public static ArrayList<Lesson> arrLesson	= null;
	protected Dialog dialogProgress				= null;
	protected MessageUtil msgUtil				= new MessageUtil();
	protected AnimationManager animationManager	= new AnimationManager();
	protected UrlUtil urlUtil					= new UrlUtil();
	protected Intent intent						= null;
	protected int numOpen						= 0;
	protected InterstitialAd mInterstitialAd	= null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(AppConstants.INTERSTITIAL_AD_UNIT_ID);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				closeAds();
			}
		});
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Requests the next interstitial; subclasses then go on with the navigation it interrupted.
	 */
	protected void closeAds() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void openApp(String link) {
		// startActivity throws ActivityNotFoundException when no installed app handles the link's
		// scheme.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
