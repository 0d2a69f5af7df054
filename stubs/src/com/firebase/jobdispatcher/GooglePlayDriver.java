// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver (Firebase JobDispatcher, which no registry
// serves). Instead of handing jobs to Google Play services it keeps them in this process and runs
// them from a Handler on the main looper (so under Robolectric a job runs when the looper's clock
// reaches its trigger time).
package com.firebase.jobdispatcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Schedules, runs and cancels jobs by tag. The schedule is shared by every driver in the process.
 */
public final class GooglePlayDriver {
    private static final Map<String, Scheduled> JOBS = new HashMap<>();
    /** Services whose run is open, held so they are not collected before they finish. */
    private static final Set<JobService> RUNNING = new HashSet<>();

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Replaces a job with the same tag. */
    void schedule(Job job) {
        synchronized (JOBS) {
            Scheduled old = JOBS.get(job.tag);
            if (old != null) {
                old.unpost();
            }
            Scheduled s = new Scheduled(context, job);
            JOBS.put(job.tag, s);
            s.post(job.trigger.windowStart);
        }
    }

    /** A run already started is not stopped, but the job is not run again. */
    void cancel(String tag) {
        synchronized (JOBS) {
            Scheduled s = JOBS.remove(tag);
            if (s != null) {
                s.unpost();
            }
        }
    }

    void cancelAll() {
        synchronized (JOBS) {
            for (String tag : new ArrayList<>(JOBS.keySet())) {
                cancel(tag);
            }
        }
    }

    /** One scheduled job and its next pending run. */
    static final class Scheduled implements Runnable {
        private final Context context;
        private final Job job;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Scheduled(Context context, Job job) {
            this.context = context;
            this.job = job;
        }

        void post(long delaySeconds) {
            handler.removeCallbacks(this);
            handler.postDelayed(this, delaySeconds * 1000);
        }

        void unpost() {
            handler.removeCallbacks(this);
        }

        private boolean current() {
            synchronized (JOBS) {
                return JOBS.get(job.tag) == this;
            }
        }

        @Override
        public void run() {
            if (!current()) {
                return;
            }
            if (!constraintsMet()) {
                // Waits and checks again.
                post(job.retryStrategy.backoffSeconds);
                return;
            }
            post(job.trigger.windowStart);
            JobService service;
            try {
                service = job.service.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot create " + job.service.getName(), e);
            }
            synchronized (RUNNING) {
                RUNNING.add(service);
            }
            service.run(context, job, this);
        }

        private boolean constraintsMet() {
            for (int constraint : job.constraints) {
                if (constraint == Constraint.ON_ANY_NETWORK) {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                    if (info == null || !info.isConnected()) {
                        return false;
                    }
                }
            }
            return true;
        }

        void finished(JobService service) {
            synchronized (RUNNING) {
                RUNNING.remove(service);
            }
        }
    }
}
