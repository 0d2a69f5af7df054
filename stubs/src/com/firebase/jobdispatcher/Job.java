// Stand-in for com.firebase.jobdispatcher.Job (Firebase JobDispatcher, which no registry serves).
package com.firebase.jobdispatcher;

/**
 * A job to schedule: the JobService that does it, its tag, its trigger, its retry strategy and
 * constraints. The app's one job recurs and replaces a job with its tag, and so does every job here.
 */
public final class Job implements JobParameters {
    final Class<? extends JobService> service;
    final String tag;
    final Trigger trigger;
    final RetryStrategy retryStrategy;
    final int[] constraints;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        trigger = b.trigger;
        retryStrategy = b.retryStrategy;
        constraints = b.constraints;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private Trigger trigger;
        private RetryStrategy retryStrategy;
        private int[] constraints;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            return this;
        }

        /** The schedule lives in this process (see GooglePlayDriver), so it ends with the process. */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        public Builder setTrigger(Trigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Job build() {
            return new Job(this);
        }
    }
}
