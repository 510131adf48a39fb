/*
 * Counts down one step per tick. Each TimerTask posts to a Handler, which must be created on a
 * thread with a Looper. The posted code decrements time, reports it through runTask(int), and
 * schedules the next tick. At zero it calls stopTask() instead.
 */
package com.mobile.grammar.utils.reminder;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class Reminder {
	RemindDelegate mDelegate;
	final Handler mHandler;
	Timer mTimer;
	TimerTask mTimerTask;
	int time = 60 * 60 * 24;
	int maxSecond = 60 * 60 * 24;

	public Reminder(RemindDelegate ctr, int maxTime) {

		mDelegate = ctr;
		mTimer = new Timer();
		mHandler = new Handler();
		resetTime(maxTime);
	}

	public void resetTime(int timeNew) {
		this.maxSecond = timeNew;
		this.time = timeNew;
	}

	/**
	 * Requires a prior start(), since mTimerTask is null until then.
	 */
	public void close() {
		mTimerTask.cancel();
		mTimer.cancel();
		mHandler.removeCallbacksAndMessages(null);
	}

	public void start(final int milliseconds) {
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.post(new Runnable() {
					public void run() {

						if (time > 0) {
							time--;
							mDelegate.runTask(time);

							// Each tick is a one-shot schedule, so the delay restarts only after
							// the handler has run.
							mTimerTask.cancel();
							start(milliseconds);
						} else {
							mTimerTask.cancel();
							mDelegate.stopTask();
						}
					}
				});
			}
		};
		mTimer.schedule(mTimerTask, milliseconds);
	}
}
