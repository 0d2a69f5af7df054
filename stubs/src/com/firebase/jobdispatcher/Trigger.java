// Stand-in for com.firebase.jobdispatcher.Trigger (Firebase JobDispatcher, which no registry serves).
package com.firebase.jobdispatcher;

/**
 * When a job runs: windowStart seconds after it is scheduled and after each run starts (the
 * stand-in runs at the window's start).
 */
public final class Trigger {
    final int windowStart;

    private Trigger(int windowStart) {
        this.windowStart = windowStart;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger(windowStart);
    }
}
