// Stand-in for com.firebase.jobdispatcher.RetryStrategy (Firebase JobDispatcher, which no registry serves).
package com.firebase.jobdispatcher;

/**
 * How long a job whose constraints are not met waits before they are checked again.
 */
public final class RetryStrategy {
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30);

    final int backoffSeconds;

    private RetryStrategy(int backoffSeconds) {
        this.backoffSeconds = backoffSeconds;
    }
}
