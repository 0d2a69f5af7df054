// Stand-in for com.firebase.jobdispatcher.JobParameters (Firebase JobDispatcher, which no registry serves).
package com.firebase.jobdispatcher;

/**
 * What a running JobService is told about its job.
 */
public interface JobParameters {
}
