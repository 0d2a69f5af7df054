/*
 * Fetches weather data from the remote API, either by coordinates or by city, and hands the
 * returned items to whichever WeatherFragment is attached. A fragment is set through onAttach and
 * cleared in onStop, so a response that arrives after onStop is dropped by the null check in the
 * callbacks. Both load methods post the same multipart form and differ only in the location
 * fields, and each stores its request in the shared call field, so that field holds only the
 * latest one. Unsuccessful responses and network failures leave the fragment untouched.
 */
package pl.brarelor.angler.ui.fragments.weather;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;

import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherManager {
    API api;
    Bus bus;
    WeatherFragment weatherFragment;
    /**
     * Overwritten by every load or loadCity call, so after two quick calls it refers only to the
     * second request, though both callbacks still run.
     */
    private Call<response> call;

    UserStorage userStorage;

    @Inject
    public WeatherManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        // Registration happens at construction and is undone only in onStop, so each instance is
        // expected to reach onStop once.
        bus.register(this);
    }
    public void onAttach(WeatherFragment weatherFragment) {
        this.weatherFragment = weatherFragment;
    }

    public void onStop() {
        // Nulling the fragment before the callbacks fire makes them skip showWeather instead of
        // touching a stopped view.
        weatherFragment = null;
        bus.unregister(this);
    }

    public void load(double lat, double lon) {
        // The coordinates are sent as plain decimal strings, e.g. lat 52.23 becomes "52.23",
        // alongside the fixed format, function and type fields.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("sk", "SERVICE_KEY_PLACEHOLDER")
                .addFormDataPart("params[type]", "long")
                .addFormDataPart("params[lon]", String.valueOf(lon))
                .addFormDataPart("params[lat]", String.valueOf(lat))
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> resp) {
                // Only 2xx responses are used; requireNonNull throws if such a response has no
                // body.
                if (resp.isSuccessful()) {
                    if(weatherFragment != null)
                        weatherFragment.showWeather(Objects.requireNonNull(resp.body()).items);
                }
            }

            // A failed request is swallowed, so the fragment keeps whatever it showed before.
            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }
    /**
     * Same request as load, but the location is given as a city name plus its id instead of
     * coordinates.
     */
    public void loadCity(String city, String cityId) {
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("sk", "SERVICE_KEY_PLACEHOLDER")
                .addFormDataPart("params[type]", "long")
                .addFormDataPart("params[city]", city)
                .addFormDataPart("params[id_city]", cityId)
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> resp) {
                if (resp.isSuccessful()) {
                    if(weatherFragment != null)
                        weatherFragment.showWeather(Objects.requireNonNull(resp.body()).items);
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
            }
        });
    }
}
