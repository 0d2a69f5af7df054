package pl.brarelor.angler.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for API. The base URL is the string resource api_url; the system property
 * "angler.api.url" overrides it.
 */
public class RestClient {
    private final Context context;

    public RestClient(UserStorage userStorage, Context context) {
        this.context = context;
    }

    public Retrofit provideRetrofit() {
        String baseUrl = System.getProperty("angler.api.url", context.getString(R.string.api_url));
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
