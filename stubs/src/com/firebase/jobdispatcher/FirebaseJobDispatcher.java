// Stand-in for com.firebase.jobdispatcher.FirebaseJobDispatcher (Firebase JobDispatcher, which no
// registry serves). It hands jobs on to GooglePlayDriver, which runs them in this process.
package com.firebase.jobdispatcher;

/**
 * Builds, schedules and cancels jobs.
 */
public final class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /**
     * Throws when the job cannot be scheduled (a job with its tag exists and it may not replace it).
     */
    public void mustSchedule(Job job) {
        if (!driver.schedule(job)) {
            throw new IllegalStateException("Job " + job.getTag() + " could not be scheduled");
        }
    }

    public void cancel(String tag) {
        driver.cancel(tag);
    }

    public void cancelAll() {
        driver.cancelAll();
    }
}
