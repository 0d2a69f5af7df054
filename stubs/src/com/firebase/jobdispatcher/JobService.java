// Stand-in for com.firebase.jobdispatcher.JobService (Firebase JobDispatcher, which no registry serves).
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service a job runs in. GooglePlayDriver creates one instance per run on the main thread,
 * attaches it to the application context and calls onCreate and onStartJob. Returning false from
 * onStartJob ends the run; returning true keeps it open until jobFinished is called (the app never
 * asks to reschedule). The instance is destroyed when the run ends.
 */
public abstract class JobService extends Service {
    private GooglePlayDriver.Scheduled scheduled;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        GooglePlayDriver.Scheduled s = scheduled;
        if (s == null) {
            return;
        }
        scheduled = null;
        s.finished(this);
        onDestroy();
    }

    void run(Context context, Job job, GooglePlayDriver.Scheduled s) {
        attachBaseContext(context);
        onCreate();
        scheduled = s;
        if (!onStartJob(job)) {
            jobFinished(job, false);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
