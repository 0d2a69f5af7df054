/*
 * Builds multipart form requests for a single API call and passes the results to whichever
 * WeatherActivity is attached. The activity calls onAttach before loading and onStop when it
 * leaves. onStop clears the reference and unregisters from the Otto bus, and every callback that
 * uses the activity checks it for null first, so a reply that arrives after onStop is dropped.
 * Each method overwrites the shared call field with its newest request, but older requests still
 * run and deliver their own callbacks. Weather goes to showWeather, city lookups go to
 * getCityFromApi or getCityFromApis, and notification errors go to status.
 */
package pl.brarelor.angler.ui.activity.Weather;

import android.support.annotation.NonNull;
import android.util.Log;

import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends form requests through api.request, with the "function" field selecting the operation.
 * Results go to the attached WeatherActivity.
 */
public class WeatherActivityManager
{
    private API api;
    private Bus bus;
    /**
     * Set by onAttach and cleared by onStop; Retrofit's enqueue callbacks read it on the Android
     * main thread.
     */
    WeatherActivity weatherActivity;
    /**
     * Holds only the latest request; nothing here cancels it.
     */
    private Call<response> call;
    UserStorage userStorage;



    @Inject
    public WeatherActivityManager(API api, Bus bus, UserStorage userStorage)
    {

        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
         // Registered in the constructor and unregistered only in onStop, so each instance must
         // see onStop once; Otto throws IllegalArgumentException when an object that is not
         // registered is unregistered.
         bus.register(this);
    }

    public void onAttach(WeatherActivity activity)
    {
        this.weatherActivity = activity;

    }

    public void onStop()
    {
        weatherActivity = null;
        bus.unregister(this);
    }

    /**
     * Coordinates are sent as Double.toString text, for example 52.23 as "52.23".
     */
    public void load(double lat,double lon)
    {

        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("sk", "YOUR_API_KEY")
                .addFormDataPart("params[type]", "long")
                .addFormDataPart("params[lon]", String.valueOf(lon))
                .addFormDataPart("params[lat]", String.valueOf(lat))

                .build();
        call = api.request(body);
        call.enqueue(new Callback<response>()
        {

            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> httpResponse)
            {

                // With no attached activity, even the coordinates are not stored.
                if (weatherActivity != null)
                {
                    // Saves the coordinates and clears the last city for any reply, even an HTTP
                    // error with no body, before the items are checked.
                    userStorage.setLatLng(lat,lon);
                    userStorage.removeLastCity();
                    // length stays 0 for a null body, so showWeather runs only when there is at
                    // least one item.
                    int length = 0;
                    if (httpResponse.body() != null) {
                        length = httpResponse.body().items.size();
                    }
                    if (length > 0)
                    {
                        // An empty city name goes with results looked up by coordinates.
                        weatherActivity.showWeather(httpResponse.body().items,"");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable th)
            {
                // Network and parse failures are only logged, and the activity gets no callback.
                Log.d("asdf", String.valueOf(th.getLocalizedMessage()));
            }
        });
    }



    /**
     * Looks up weather by city name and id; the reply ends in showWeather or wrongcity.
     */
    public void loadCity(String city,String cityId)
    {

        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("sk", "YOUR_API_KEY")
                .addFormDataPart("params[type]", "long")
                .addFormDataPart("params[city]", city)
                .addFormDataPart("params[id_city]", cityId)

                .build();
        call = api.request(body);
        call.enqueue(new Callback<response>()
        {

            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> httpResponse)
            {


                // Any non-2xx status means wrongcity.
                if (!httpResponse.isSuccessful())
                {
                    if (weatherActivity != null)
                    {
                        weatherActivity.wrongcity();
                    }
                }
                if (httpResponse.isSuccessful())
                {
                    if (weatherActivity != null)
                    {
                        // Only 200 is accepted here. Example: 203 counts as successful, so it
                        // skips this branch and reaches the wrongcity check below.
                        if (httpResponse.code() == 200)
                        {
                            // The city is stored as the last city before the item count is
                            // checked.
                            userStorage.setLastCity(city);
                            // requireNonNull throws NullPointerException inside the callback when
                            // a 200 reply has no body.
                            int length = Objects.requireNonNull(httpResponse.body()).items.size();

                            if (length > 0)
                            {
                                weatherActivity.showWeather(Objects.requireNonNull(httpResponse.body()).items,city);
                            }

                        }

                    }
                }
                if (httpResponse.code() == 203)
                {
                    if (weatherActivity != null)
                    {
                        weatherActivity.wrongcity();

                    }

                }

            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable th)
            {
                Log.d("asdf", String.valueOf(th.getLocalizedMessage()));
            }
        });
    }

    /**
     * Sends a getWeatherCity lookup for the typed name and passes any items to getCityFromApi;
     * non-200 replies and empty lists are dropped silently.
     */
    public void loadCityList(String city)
    {
        Log.d("load city",city);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeatherCity")
                .addFormDataPart("sk", "YOUR_API_KEY")
                .addFormDataPart("params[type]", "long")
                .addFormDataPart("params[city]", city)
                .build();
        call = api.request(body);
        call.enqueue(new Callback<response>()
        {

            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> httpResponse)
            {
                if (httpResponse.isSuccessful())
                {
                    if (weatherActivity != null)
                    {
                        if (httpResponse.code() == 200)
                        {
                            int length = Objects.requireNonNull(httpResponse.body()).items.size();
                            if (length > 0)
                            {
                                weatherActivity.getCityFromApi(Objects.requireNonNull(httpResponse.body()).items);

                            }
                        }

                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable th)
            {
                Log.d("asdf", String.valueOf(th.getLocalizedMessage()));
            }
        });
    }
    /**
     * Sends the same request as loadCityList; only the receiving method differs, getCityFromApis
     * here.
     */
    public void loadCityLists(String city)
    {
        Log.d("load city",city);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeatherCity")
                .addFormDataPart("sk", "YOUR_API_KEY")
                .addFormDataPart("params[type]", "long")
                .addFormDataPart("params[city]", city)
                .build();
        call = api.request(body);
        call.enqueue(new Callback<response>()
        {

            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> httpResponse)
            {
                if (httpResponse.isSuccessful())
                {
                    if (weatherActivity != null)
                    {
                        if (httpResponse.code() == 200)
                        {
                            int length = Objects.requireNonNull(httpResponse.body()).items.size();
                            if (length > 0)
                            {
                                weatherActivity.getCityFromApis(Objects.requireNonNull(httpResponse.body()).items);

                            }
                        }

                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable th)
            {
                Log.d("asdf", String.valueOf(th.getLocalizedMessage()));
            }
        });
    }

    /**
     * Registers notification times and bite types for the device id; only an error reply is
     * reported back.
     */
    public void setNotification(String fullToken,String times,String types)
    {
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "defineDeviceNotificationTimes")
                .addFormDataPart("sk", "YOUR_API_KEY")
                .addFormDataPart("params[id_device]", fullToken)
                .addFormDataPart("params[times]", times)
                .addFormDataPart("params[bite_types]", types)
                .build();

        call = api.request(body);
        call.enqueue(new Callback<response>()
        {

            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> httpResponse)
            {
                // A successful reply is ignored.
                if (!httpResponse.isSuccessful())
                {
                    JSONObject jObjError = null;
                    try
                    {
                        // Expects a JSON error body with status.error.message; any other shape
                        // throws JSONException, which is only printed.
                        jObjError = new JSONObject(Objects.requireNonNull(httpResponse.errorBody()).string());
                        final JSONObject status = jObjError.getJSONObject("status");
                        final JSONObject messages = status.getJSONObject("error");
                        String test = messages.getString("message");
                        if (weatherActivity != null)
                        {
                            weatherActivity.status(test);
                        }

                    } catch (JSONException | IOException e)
                    {
                        e.printStackTrace();
                    }
                }

            }

            // A network failure here is dropped with no log and no activity callback.
            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable th)
            {


            }
        });
    }

    public void sendToken(String fullToken,String token)
    {
        // With a null token, no request is sent.
        if (token == null) {
            return;
        }
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "registerToken")
                .addFormDataPart("sk", "YOUR_API_KEY")
                .addFormDataPart("params[token]", token)
                .addFormDataPart("params[id_device]", fullToken)
                .build();

        call = api.request(body);
        call.enqueue(new Callback<response>()
        {

            // The reply is ignored whatever its status.
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> httpResponse)
            {
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable th)
            {


            }
        });
    }


}
