/*
 * Drives a home-screen widget that shows a bite rating, sunrise and sunset times, and weather text
 * and an icon for the user's last city or coordinates. On each update broadcast, onUpdate starts a
 * weather request for every widget id through updateSync, which picks loadCity or the public load.
 * Their callbacks hand the returned items to the private load, which writes the first item into
 * the POMOCNIKWEDKARZA shared preferences. The shared canSetUpdate flag links that asynchronous
 * work to the drawing side: a one-second Handler poll for each widget waits for the flag, then
 * calls updateAppWidget, which builds the RemoteViews from those preferences alone.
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
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.api.pojo.response;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class PollingPomocnikWedkarza extends AppWidgetProvider {
   /**
    * api and userStorage are package-private so PollingPomocnikWedkarza_MembersInjector can assign
    * them. Both must be set before onUpdate, which uses them through updateSync.
    */
   @Inject
   API api;
   @Inject UserStorage userStorage;
    /**
     * Equals the platform's widget update action; onReceive compares incoming actions with it.
     */
    public static final String ACTION_APPWIDGET=AppWidgetManager.ACTION_APPWIDGET_UPDATE;
    /**
     * Holds the most recent request; each updateSync call replaces it, so with several widget ids
     * only the last request stays referenced here.
     */
    Call<response> call;
    Integer delay;
    /**
     * Raised once the request has ended: by the private load after new values are stored, or by
     * the callbacks when nothing was stored. Every poll in onUpdate then redraws its widget once.
     */
    boolean canSetUpdate=false;
    /**
     * Registers with the shared Otto bus on construction so that isUpdated can receive
     * UpdateWidget events; field injection runs only when App.component is non-null.
     */
    public PollingPomocnikWedkarza() {
        EventBus.get().register(this);
        if (App.component != null) {
            App.component.inject(this);
        }
    }

    /**
     * Receives UpdateWidget events from the bus, but the body takes no action, so posting one
     * changes nothing here.
     */
    @Subscribe
    public void isUpdated(UpdateWidget event)
    {

    }
    /**
     * Builds the widget from stored preferences only, with no network request. A stored branie_txt
     * selects the full layout; otherwise current connectivity chooses the no-network or the
     * first-run layout. Whichever layout was chosen, any stored sunrise, sunset, weather text,
     * icon and bite value are then written onto it.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {



        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.pomocnik_wedkarza_first_run);
        Log.d("widget", "init1");
        WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display dis=wm.getDefaultDisplay();
        Point displaySize=new Point();
        dis.getSize(displaySize);
        SharedPreferences preferences1=context.getSharedPreferences("POMOCNIKWEDKARZA", Context.MODE_PRIVATE);
        String branie = preferences1.getString("branie_txt", null);
        if (branie!=null)
        {
            views = new RemoteViews(context.getPackageName(), R.layout.pomocnik_wedkarza);

            views.setTextViewText(R.id.branieTXT, branie);
            Log.d("widget", "init2");
        }
        else
        {
           // With no stored text and no connection, the wschod and zachod views get just their
           // label text, although stored times below still overwrite it.
           if(!isNetworkAvaliable(context))
           {

               Log.d("widget", "init3");
               views = new RemoteViews(context.getPackageName(), R.layout.pomocnik_wedkarza_no_network);
               views.setTextViewText(R.id.wschod, "WSCHÓD\n");
               views.setTextViewText(R.id.zachod, "ZACHÓD\n");
           }else
           {
               Log.d("widget", "init4");
               views = new RemoteViews(context.getPackageName(), R.layout.pomocnik_wedkarza_first_run);
           }
        }

       String value=preferences1.getString("sunrise", null);
        if(value!=null) {
            // Drops the last three characters, so a stored 05:42:00 shows as 05:42; a value
            // shorter than three characters makes substring throw.
            views.setTextViewText(R.id.wschod, "WSCHÓD\n"+value.substring(0,value.length()-3));
        }
        value=preferences1.getString("sunset", null);
        if(value!=null)
        {
            views.setTextViewText(R.id.zachod, "ZACHÓD\n"+value.substring(0,value.length()-3));
        }
        String pogoda_txt=preferences1.getString("pogoda_txt", null);
        if(pogoda_txt!=null)
        {
            views.setTextViewText(R.id.pogodaTXT,pogoda_txt);
        }
        value=preferences1.getString("upd_time", null);
        if(value!=null)
        {
            Log.d("widget",value);
        }
        String pogoda_img=null;
        pogoda_img=preferences1.getString("pogoda_img", null);
        // The icon request depends on stored weather text, not on the stored icon; Glide loads
        // pogoda_img asynchronously, and AppWidgetTarget pushes the bitmap into pogodaIMG for this
        // widget id by itself.
        if(pogoda_txt!=null) {
            AppWidgetTarget tar = new AppWidgetTarget(context, views, R.id.pogodaIMG, appWidgetId);
            Glide.with(context.getApplicationContext()).load(pogoda_img).asBitmap().into(tar);
        }
        value=preferences1.getString("branie_val", null);
        if(value!=null)
        {
            // Values 1 to 5 pick the matching branie drawable; any other value leaves the layout's
            // default image, yet the lin container below is still made visible.
            switch(value)
            {
                case "5":
                    views.setImageViewResource(R.id.branieIMG,R.drawable.branie5);
                    break;
                case "4":
                    views.setImageViewResource(R.id.branieIMG,R.drawable.branie4);
                    break;
                case "3":
                    views.setImageViewResource(R.id.branieIMG,R.drawable.branie3);
                    break;
                case "2":
                    views.setImageViewResource(R.id.branieIMG,R.drawable.branie2);
                    break;
                case "1":
                    views.setImageViewResource(R.id.branieIMG,R.drawable.branie1);
                    break;

            }
            views.setViewVisibility(R.id.lin,View.VISIBLE);
        }


        // Tapping the lin container opens WeatherActivity with the extra from set to widget; the
        // same request code 0 and no flags are used for every widget id.
        Intent intent = new Intent(context, WeatherActivity.class);
        intent.putExtra("from", "widget");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.lin, pendingIntent);


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Only defers to the base class, so a resize triggers no redraw here.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Reads the sync marker's preferences once for all ids. For each id it starts a request,
     * schedules a poll, and, if nothing has ever been synced, draws at once from whatever is
     * stored, before the request ends.
     */
    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
       SharedPreferences preferences=context.getSharedPreferences("POMOCNIKWEDKARZA", Context.MODE_PRIVATE);
        for (int appWidgetId : appWidgetIds) {
            Log.d("widget", "updat");
            // Every id starts its own request, so three widget ids cause three identical requests,
            // each replacing call.
            updateSync(context);
            // The Handler is bound to the looper of the thread calling onUpdate. The runnable
            // reposts itself until canSetUpdate is raised, then redraws its widget and stops.
            final Handler handler = new Handler();
            final int finalAppWidgetId = appWidgetId;
            // Polls every second and redraws the widget once fresh data has been stored
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag stays raised, so the poll of every widget id sees it.
                    if (canSetUpdate) {
                        updateAppWidget(context, appWidgetManager, finalAppWidgetId);
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
           // last_sync is written only by the private load after a successful response, so a null
           // value means no data was ever stored and the first-run or no-network layout is drawn
           // right away.
           String last_sync=null;
            last_sync=preferences.getString("last_sync", null);
            if (last_sync==null) {
                updateAppWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }




    /**
     * Returns true only when the minutes part of the gap, left after whole days and hours are
     * removed, is at least 30. A gap of 1 h 40 min gives 40 and true, while 2 h 10 min gives 10
     * and false; a negative gap yields negative parts and false.
     */
    public boolean canUpdate(Date start, Date end)
    {
        long different = end.getTime() - start.getTime();

        System.out.println("startDate : " + start);
        System.out.println("endDate : "+ end);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);
        Boolean isnow=false;
        if(elapsedMinutes>=30)
        {
            isnow=true;
        }
        return isnow;
    }

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onDisabled(Context context) {

    }
    @Override
    public void onReceive(Context context,Intent intent)
    {
        super.onReceive(context,intent);
        String action=intent.getAction();
        if(ACTION_APPWIDGET.equals(action))
        {
            RemoteViews views=null;
            views= new RemoteViews(context.getPackageName(),R.layout.pomocnik_wedkarza);

        }
    }

    /**
     * Reports connected only if the mobile or Wi-Fi network is CONNECTED, so any other type counts as
     * offline. Each getNetworkInfo result may be null, which is checked before its state is read.
     */
    public static boolean isNetworkAvaliable(Context c)
    {
        ConnectivityManager cm=(ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return  ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!=null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()== NetworkInfo.State.CONNECTED)|| (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!=null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()==NetworkInfo.State.CONNECTED))? true :false;
    }

    public void updateSync (Context context)
    {
        // An empty stored city name chooses the coordinate request; any other name uses the city
        // request together with its stored id.
        if (userStorage.getLastCity().equals("")) load(userStorage.getLatitude(),userStorage.getLongitude(),context);
        else loadCity(userStorage.getLastCity(),userStorage.getLastCityId(),context);

    }

    public void loadCity(String cityName,String cityId,Context context){
        Log.d("widget", "city");
        // A null city name returns before any request is made, so nothing in this call raises
        // canSetUpdate and the polls started in onUpdate keep reposting.
        if(Objects.equals(cityName, null))return;
        // The form asks for daily weather, as JSON, for the named city and its id.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[type]", "daily")
                .addFormDataPart("params[city]", cityName)
                .addFormDataPart("params[id_city]", cityId)
                .build();

        // Only a successful response is stored. HTTP errors and failures leave the stored values
        // unchanged, and the polls redraw from them. A successful response with no body throws
        // from requireNonNull.
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {

                if (response.isSuccessful()) {
                    load(Objects.requireNonNull(response.body()).items,context);

                }
                canSetUpdate=true;
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                canSetUpdate=true;
            }
        });
    }

    /**
     * Sends the same daily weather request as loadCity, but identified by longitude and latitude
     * as their String.valueOf text, and, unlike loadCity, it logs the failure message.
     */
    public void load(double lat, double lng,Context context){
        Log.d("widget", "latlng");
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[type]", "daily")
                .addFormDataPart("params[lon]", String.valueOf(lng))
                .addFormDataPart("params[lat]", String.valueOf(lat))
                .build();

        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {

                if (response.isSuccessful()) {
                    load(Objects.requireNonNull(response.body()).items,context);

                }
                canSetUpdate=true;
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                Log.d("pomocnik",String.valueOf(t.getLocalizedMessage()));
                canSetUpdate=true;
            }
        });
    }

    /**
     * Stores fields of the first item only, then raises canSetUpdate. An empty list or a missing
     * calendar returns before anything is written. A first item with no weather entry stores no
     * weather icon or text.
     */
    private void load(List<items> cal, Context context){
        SharedPreferences preferences1=context.getSharedPreferences("POMOCNIKWEDKARZA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences1.edit();
        if (cal.size()==0) return;
        if (Objects.equals(cal.get(0).getCalendar(), null)) return;

        if (cal.get(0).getCalendar()==null) return;

        String branie_txt=null;
        String branie_val=null;
        String rise=null;
        String set=null;

        // All the calendar values come from the first item; a missing bite type throws here,
        // before any value is put.
        branie_val = cal.get(0).getCalendar().getBiteType().getValue();
        // The pattern gives day, unpadded month, year and a 12-hour time with no AM or PM marker;
        // onUpdate reads only whether last_sync exists.
        SimpleDateFormat dateformatJava = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
        String now = dateformatJava.format(new Date());
        branie_txt=cal.get(0).getCalendar().getBiteType().getName();
        rise = cal.get(0).getCalendar().getSunrise();
        set = cal.get(0).getCalendar().getSunset();
        editor.putString("branie_txt",branie_txt);
        editor.putString("branie_val",branie_val);
        editor.putString("sunrise",rise);
        editor.putString("sunset",set);
        // A null value for these keys makes updateAppWidget skip both the weather text and the
        // icon load on the next redraw.
        editor.putString("pogoda_img",cal.get(0).getWeather().isEmpty() ? null : cal.get(0).getWeather().get(0).getIcon());
        editor.putString("pogoda_txt",cal.get(0).getWeather().isEmpty() ? null : cal.get(0).getWeather().get(0).getDescription());
        editor.putString("last_sync",now);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so a poll that sees canSetUpdate afterwards reads the new values.
        editor.apply();
        canSetUpdate=true;
        Log.d("widget",cal.get(0).getMain().getTemp());

    }

}
