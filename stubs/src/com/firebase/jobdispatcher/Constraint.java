// Stand-in for com.firebase.jobdispatcher.Constraint (Firebase JobDispatcher, which no registry serves).
package com.firebase.jobdispatcher;

/**
 * Conditions a job waits for before it runs.
 */
public final class Constraint {
    /** Run only while some network is connected. */
    public static final int ON_ANY_NETWORK = 2;

    private Constraint() {
    }
}
