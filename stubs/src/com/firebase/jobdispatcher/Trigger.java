// Stand-in for com.firebase.jobdispatcher.Trigger (Firebase JobDispatcher, which no registry serves).
package com.firebase.jobdispatcher;

/**
 * When a job runs: within a window of seconds after it is scheduled (for a recurring job, after
 * each run starts).
 */
public final class Trigger {
    final int windowStart;
    final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad execution window " + windowStart + ".." + windowEnd);
        }
        return new Trigger(windowStart, windowEnd);
    }
}
