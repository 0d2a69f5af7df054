package pl.brarelor.angler.ui.activity.Weather;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import pl.brarelor.angler.TestServer;
import pl.brarelor.angler.api.pojo.response;

/** What the stand-in server forecasts for a city, read straight from it, to check the screens against. */
public final class Forecast {
    private Forecast() {
    }

    /** getWeather for the city with the given type ("long": items[0].list, "daily": items). */
    public static response of(String city, String type) {
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("function", "getWeather")
                .addFormDataPart("params[type]", type)
                .addFormDataPart("params[city]", city)
                .build();
        Request request = new Request.Builder().url(TestServer.start().url() + "api").post(form).build();
        try (okhttp3.Response answer = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(answer.body().string(), response.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
