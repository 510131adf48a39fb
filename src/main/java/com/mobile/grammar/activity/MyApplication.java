/*
 * Initializes ActiveAndroid once, when the application process starts, before any activity runs.
 */
package com.mobile.grammar.activity;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.app.Application;

public class MyApplication extends Application {
	
	 @Override
	 public void onCreate() {
	     super.onCreate();
	     ActiveAndroid.initialize(this);
	 }

}
