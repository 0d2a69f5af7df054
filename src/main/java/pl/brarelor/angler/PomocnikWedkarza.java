/*
 * Draws the home-screen widget from values cached in the "POMOCNIKWEDKARZA" shared preferences,
 * and separately fetches a daily forecast that refills that cache. updateAppWidget sends no
 * request: it picks a layout from the cache and network state, then overlays whatever cached
 * values exist. updateSync sends a city request or a coordinate request, depending on what
 * UserStorage holds. Both post a multipart form through the injected API. On a successful reply,
 * the private load writes the first item's bite rating, sunrise, sunset and weather icon and text.
 * New values appear only when the widget is next redrawn, because nothing here redraws it after a
 * fetch.
 */
package pl.brarelor.angler;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.AppWidgetTarget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class PomocnikWedkarza extends AppWidgetProvider {
    /**
     * Same string as AppWidgetManager.ACTION_APPWIDGET_UPDATE; onReceive compares incoming actions
     * against it after the base class has already dispatched them.
     */
    public static final String ACTION_APPWIDGET = "android.appwidget.action.APPWIDGET_UPDATE";
    Integer delay;
    @Inject
    API api;
    /**
     * Holds only the most recent request; each loadCity or load call overwrites it.
     */
    Call<response> call;
    @Inject
    UserStorage userStorage;

    /**
     * Fields are injected only when App.component already exists; updateSync, loadCity and load
     * dereference api and userStorage, so they need this injection to have happened.
     */
    public PomocnikWedkarza() {
        if (App.component != null) {
            App.component.inject(this);
        }
    }

    private PendingIntent pendingIntent;
    boolean canSetUpdate = false;

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

    }


    /**
     * Layout choice: cached bite text selects the full layout; without it, no connection selects
     * the no-network layout and a connection selects the first-run layout. Cached sunrise, sunset,
     * weather, icon and bite image are then laid over whichever layout was chosen.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        RemoteViews views;
        views = new RemoteViews(context.getPackageName(), R.layout.pomocnik_wedkarza_first_run);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);

        SharedPreferences sharedPreferences = context.getSharedPreferences("POMOCNIKWEDKARZA", Context.MODE_PRIVATE);
        String branie = sharedPreferences.getString("branie_txt", null);
        // "branie_txt" is written by load in the same edit as the other forecast keys, so its
        // presence marks a stored fetch.
        if (branie != null) {
            views = new RemoteViews(context.getPackageName(), R.layout.pomocnik_wedkarza);
            views.setTextViewText(R.id.branieTXT, branie);
        } else {
            // Without cached data and without a connection, both labels show their headings with
            // no value.
            if (!isNetworkAvaliable(context)) {
                views = new RemoteViews(context.getPackageName(), R.layout.pomocnik_wedkarza_no_network);
                views.setTextViewText(R.id.wschod, "WSCHÓD\n");
                views.setTextViewText(R.id.zachod, "ZACHÓD\n");
            } else {
                views = new RemoteViews(context.getPackageName(), R.layout.pomocnik_wedkarza_first_run);
            }
        }

        // When cached, sunrise and sunset replace the label text on whichever layout was chosen,
        // including the empty no-network labels.
        String wschod = sharedPreferences.getString("sunrise", null);
        if (wschod != null) {
            views.setTextViewText(R.id.wschod, "WSCHÓD\n" + wschod);
        }
        String zachod = sharedPreferences.getString("sunset", null);
        if (zachod != null) {
            views.setTextViewText(R.id.zachod, "ZACHÓD\n" + zachod);
        }

        String pogoda_txt = sharedPreferences.getString("pogoda_txt", null);
        if (pogoda_txt != null) {
            views.setTextViewText(R.id.pogodaTXT, pogoda_txt);
        }


        String czas_aktualizacji = sharedPreferences.getString("upd_time", null);
        if (czas_aktualizacji != null) {
            Log.d("widget", czas_aktualizacji);
        }
        String pogoda_img = sharedPreferences.getString("pogoda_img", null);
        if (pogoda_img != null) {
            // Glide loads the cached icon URL asynchronously. The AppWidgetTarget pushes the
            // bitmap into this views instance for appWidgetId, possibly after this method has
            // returned.
            AppWidgetTarget widgetTarget = new AppWidgetTarget(
                    /* context = */ context,
                    /* layout = */  views,
                    /* viewId = */   R.id.pogodaIMG,
                    /* widgetIds = */ appWidgetId);
            Glide
                    .with(context.getApplicationContext())
                    .load(pogoda_img)
                    .asBitmap()
                    .into(widgetTarget);

        }

        String branie_val = sharedPreferences.getString("branie_val", null);
        if (branie_val != null) {
            // Only the strings "1" to "5" pick a drawable, so "3" shows branie3; any other value
            // leaves the image as the layout defines it, yet the container below is still made
            // visible.
            switch (branie_val) {
                case "5":
                    views.setImageViewResource(R.id.branieIMG, R.drawable.branie5);
                    break;
                case "4":
                    views.setImageViewResource(R.id.branieIMG, R.drawable.branie4);
                    break;
                case "3":
                    views.setImageViewResource(R.id.branieIMG, R.drawable.branie3);
                    break;
                case "2":
                    views.setImageViewResource(R.id.branieIMG, R.drawable.branie2);
                    break;
                case "1":
                    views.setImageViewResource(R.id.branieIMG, R.drawable.branie1);
                    break;
            }
            views.setViewVisibility(R.id.lin, View.VISIBLE);
        }


        Intent intent = new Intent(context, WeatherActivity.class);
        intent.putExtra("from", "widget");
        // Request code 0 and flags 0 are used for every widget id, and PendingIntent matching
        // ignores extras, so all widget instances share one click intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, 0);
        views.setOnClickPendingIntent(R.id.lin, pendingIntent);

        // Pushes the assembled views now; the Glide target may replace the weather image later.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("POMOCNIKWEDKARZA", Context.MODE_PRIVATE);
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (ACTION_APPWIDGET.equals(intent.getAction())) {
            RemoteViews mView = new RemoteViews(context.getPackageName(),
                    R.layout.pomocnik_wedkarza);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }


    /**
     * Returns true if either the mobile or the Wi-Fi network info is non-null and CONNECTED. &&
     * binds tighter than ||, so each null check guards its own state check.
     */
    public static boolean isNetworkAvaliable(Context ctx) {

        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;

    }

    /**
     * An empty last-city string selects the coordinate request; any other value selects the city
     * request with its stored id. getLastCity must not return null, since equals is called on it.
     */
    public void updateSync(Context context) {

        if (userStorage.getLastCity().equals("")) {
            load(userStorage.getLatitude(), userStorage.getLongitude(), context);
        } else {
            loadCity(userStorage.getLastCity(), userStorage.getLastCityId(), context);
        }

    }


    /**
     * Returns silently for a null city. Transport failures and unsuccessful responses are both
     * dropped without logging, leaving the cache unchanged.
     */
    public void loadCity(String city, String cityID, Context ctx) {

        Log.d("widget", "city");
        if (Objects.equals(city, null)) return;

        // Form fields name the output format, the remote function, the key, the daily forecast
        // type, and the city by name and id.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("sk", "YOUR_API_SK")
                .addFormDataPart("params[type]", "daily")
                .addFormDataPart("params[city]", city)
                .addFormDataPart("params[id_city]", cityID)
                .build();

        call = api.request(body);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful()) {
                    // requireNonNull throws if a successful response carries no body.
                    load(Objects.requireNonNull(response.body()).items, ctx);
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Builds the same form as loadCity but with coordinates; String.valueOf turns 52.23 into
     * "52.23". Transport failures are logged under "pomocnik".
     */
    public void load(double latitude, double longitude, Context ctx) {

        Log.d("widget", "latlng");
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("sk", "YOUR_API_SK")
                .addFormDataPart("params[type]", "daily")
                .addFormDataPart("params[lon]", String.valueOf(longitude))
                .addFormDataPart("params[lat]", String.valueOf(latitude))
                .build();

        call = api.request(body);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful()) {
                    load(Objects.requireNonNull(response.body()).items, ctx);
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                Log.d("pomocnik", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Reads only the first item. An empty list or a null calendar returns before any put, so the
     * editor is discarded and the cache keeps its earlier values.
     */
    private void load(List<items> response, Context ctx) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences("POMOCNIKWEDKARZA", Context.MODE_PRIVATE).edit();
        if (response.size() == 0) return;
        if (Objects.equals(response.get(0).getCalendar(), null)) return;
        if (response.get(0).getCalendar() == null) return;

        // getBiteType is dereferenced without a check, so a calendar lacking it throws here before
        // anything is stored.
        String branie_val = response.get(0).getCalendar().getBiteType().getValue();
        // hh is the 12-hour field with no AM/PM marker and the default locale, so day 7 of month 3
        // at 15:05:09 formats as "07/3/", then the year, then "03:05:09".
        String txt = new SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(new Date());

        editor.putString("branie_txt", response.get(0).getCalendar().getBiteType().getName());
        editor.putString("branie_val", branie_val);
        editor.putString("sunrise", response.get(0).getCalendar().getSunrise());
        editor.putString("sunset", response.get(0).getCalendar().getSunset());
        // A first item with an empty weather list stores no weather icon or text.
        editor.putString("pogoda_img", response.get(0).getWeather().isEmpty() ? null : response.get(0).getWeather().get(0).getIcon());
        editor.putString("pogoda_txt", response.get(0).getWeather().isEmpty() ? null : response.get(0).getWeather().get(0).getDescription());
        editor.putString("last_sync", txt);

        // apply commits asynchronously; no widget is redrawn here, so updateAppWidget shows the
        // new values on its next call.
        editor.apply();
    }
}
