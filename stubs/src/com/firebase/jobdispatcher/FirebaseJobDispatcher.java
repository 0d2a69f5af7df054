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

    public void mustSchedule(Job job) {
        driver.schedule(job);
    }

    public void cancel(String tag) {
        driver.cancel(tag);
    }

    public void cancelAll() {
        driver.cancelAll();
    }
}
