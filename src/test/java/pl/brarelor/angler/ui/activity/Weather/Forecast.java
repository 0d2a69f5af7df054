package pl.brarelor.angler.ui.activity.Weather;

import com.google.gson.Gson;

import okhttp3.MultipartBody;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.api.pojo.response;

/** What the stand-in server forecasts for a city, read straight from it, to check the screens against. */
public final class Forecast {
    private Forecast() {
    }

    /** getWeather for the city with the given type ("long": items[0].list, "daily": items). */
    public static response of(String city, String type) {
        return new Gson().fromJson(TestServer.post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("params[type]", type)
                .addFormDataPart("params[city]", city)
                .build()), response.class);
    }
}
