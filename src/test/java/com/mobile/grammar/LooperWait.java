/*
 * Polls done up to 100 times, sleeping 50 ms and then running the main looper's queued work each
 * round; on timeout it returns quietly and leaves the caller's assertions to fail.
 */
package com.mobile.grammar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Work on real threads posts back to the main looper: idle it until done, for five seconds at most. */
public class LooperWait {
	public static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
