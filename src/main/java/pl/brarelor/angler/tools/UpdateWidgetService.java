/*
 * Runs as a JobService. onCreate injects api and userStorage through App.component. onStartJob
 * then listens on the POMOCNIKWEDKARZA preferences, starts PomocnikWedkarza.updateSync and returns
 * true so that the job stays open. When last_sync changes, the listener unregisters itself,
 * broadcasts ACTION_APPWIDGET_UPDATE for the widget ids and finishes the job without rescheduling
 * it.
 */
package pl.brarelor.angler.tools;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.PomocnikWedkarza;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * The widget's refresh job, scheduled by WeatherActivity.scheduleJob. It fetches today's values
 * through PomocnikWedkarza.updateSync and, once they are stored, redraws every PomocnikWedkarza
 * widget from them.
 */
public class UpdateWidgetService extends JobService {
    @Inject
    API api;
    @Inject
    UserStorage userStorage;

    /**
     * The listener is kept in a field because SharedPreferences holds its listeners only weakly. A
     * lambda held only by a local variable could be collected before last_sync is written.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        App.component.inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters job) {
        SharedPreferences preferences = getSharedPreferences("POMOCNIKWEDKARZA", MODE_PRIVATE);
        // updateSync stores the answer asynchronously and writes last_sync with it.
        listener = (sp, key) -> {
            if ("last_sync".equals(key)) {
                // Unregistering first means a later write of last_sync neither broadcasts again
                // nor calls jobFinished a second time.
                sp.unregisterOnSharedPreferenceChangeListener(listener);
                ComponentName widget = new ComponentName(this, PomocnikWedkarza.class);
                Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                update.setComponent(widget);
                // The extra carries every placed widget id of this provider, so each of those
                // widgets is redrawn.
                update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(this).getAppWidgetIds(widget));
                sendBroadcast(update);
                jobFinished(job, false);
            }
        };
        // Registering before updateSync starts makes sure an early write of last_sync is not
        // missed.
        preferences.registerOnSharedPreferenceChangeListener(listener);
        new PomocnikWedkarza().updateSync(this);
        // true tells the dispatcher that work is still pending until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // false means a job that is stopped is not retried.
        return false;
    }
}
