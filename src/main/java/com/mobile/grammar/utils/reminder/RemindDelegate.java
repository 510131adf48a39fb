/*
 * Callback base for the reminder timers. Each hook is a no-op that subclasses may override.
 */
package com.mobile.grammar.utils.reminder;

public abstract class RemindDelegate {
	public void runTask() {

	}

	public void runTask(int time) {

	}

	public void stopTask() {

	}
}
