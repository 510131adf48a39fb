/*
 * Calls the delegate's runTask() once after a delay given in seconds. The call runs on the Looper
 * thread where the object was constructed.
 */
package com.mobile.grammar.utils.reminder;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class ReminderWaiting {
	RemindDelegate mDelegate;
	final Handler mHandler;
	Timer mTimer;
	TimerTask mTimerTask;
	public ReminderWaiting(RemindDelegate ctr) {
		mDelegate = ctr;
		mTimer = new Timer();
		mHandler = new Handler();
	}
	 
	public void start(final int seconds ) {
		 mTimerTask =  new TimerTask() {
	      @Override
	      public void run() {
	         mHandler.post(new Runnable() {
	           public void run() { 
				   mDelegate.runTask();
	        	   mTimerTask.cancel();
	        	   // The Timer is cancelled after the single run, so calling start() again on this
	        	   // instance throws IllegalStateException.
	        	   mTimer.cancel();
	           }
	         });
	      }
	   };
	   mTimer.schedule(mTimerTask, seconds*1000); //delay, in milliseconds
	}
}
