// Stand-in for com.firebase.jobdispatcher.RetryStrategy (Firebase JobDispatcher, which no registry serves).
package com.firebase.jobdispatcher;

/**
 * How long to wait before a job that asked to be rescheduled runs again.
 */
public final class RetryStrategy {
    /** 30 s, then doubling on each further retry, at most an hour. */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30, 3600);

    private final int initialBackoffSeconds;
    private final int maximumBackoffSeconds;

    private RetryStrategy(int initialBackoffSeconds, int maximumBackoffSeconds) {
        this.initialBackoffSeconds = initialBackoffSeconds;
        this.maximumBackoffSeconds = maximumBackoffSeconds;
    }

    /** The wait before retry number attempt (1 for the first). */
    long backoffSeconds(int attempt) {
        long backoff = (long) initialBackoffSeconds << Math.min(Math.max(attempt - 1, 0), 20);
        return Math.min(backoff, maximumBackoffSeconds);
    }
}
