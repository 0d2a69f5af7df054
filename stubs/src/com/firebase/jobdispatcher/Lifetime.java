// Stand-in for com.firebase.jobdispatcher.Lifetime (Firebase JobDispatcher, which no registry serves).
package com.firebase.jobdispatcher;

/**
 * How long a scheduled job lives.
 */
public final class Lifetime {
    /** Kept until cancelled. */
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
