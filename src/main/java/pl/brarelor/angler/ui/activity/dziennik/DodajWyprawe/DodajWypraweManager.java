/*
 * Saves a new trip with a saveFishingLog form request and tells the attached DodajWypraweActivity
 * how it went. The activity attaches in onStart and detaches in onStop, so answers that arrive
 * while it is stopped are dropped: the screen neither finishes nor shows an error. The user's id
 * and key come from UserStorage when the request is built, and the device id and trip fields come
 * from the caller.
 */
package pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe;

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

/**
 * Saves a new trip (saveFishingLog) for the signed-in user and tells the attached
 * DodajWypraweActivity how it went.
 */
public class DodajWypraweManager {
    API api;
    UserStorage userStorage;
    /**
     * Null outside onAttach and onStop; every callback path checks it before calling.
     */
    DodajWypraweActivity dodajWypraweActivity;
    /**
     * Holds the latest request; each save replaces it.
     */
    private Call<response> call;

    @Inject
    public DodajWypraweManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.userStorage = userStorage;
    }

    public void onAttach(DodajWypraweActivity dodajWypraweActivity) {
        this.dodajWypraweActivity = dodajWypraweActivity;
    }

    public void onStop() {
        this.dodajWypraweActivity = null;
    }

    public void save(String idFishery, String fisheryName, String startDate, String endDate,
                     String isPublic, double lat, double lon, String idDevice) {
        // Numbers are sent as text: the coordinates go through String.valueOf, and the public flag
        // arrives as "1" or "0".
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "saveFishingLog")
                .addFormDataPart("sk", "YOUR_API_KEY")
                .addFormDataPart("user[id]", userStorage.getUser_id())
                .addFormDataPart("user[key]", userStorage.getApikey())
                .addFormDataPart("user[id_device]", idDevice)
                .addFormDataPart("params[id_fishery]", idFishery)
                .addFormDataPart("params[fishery_name]", fisheryName)
                .addFormDataPart("params[start_date]", startDate)
                .addFormDataPart("params[end_date]", endDate)
                .addFormDataPart("params[public]", isPublic)
                .addFormDataPart("params[lat]", String.valueOf(lat))
                .addFormDataPart("params[lon]", String.valueOf(lon))
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // Success needs a successful HTTP status and a non-empty item list. A successful
                // response whose list is empty counts as an error, and a missing body makes
                // requireNonNull throw.
                if (response.isSuccessful() && Objects.requireNonNull(response.body()).item.size() > 0) {
                    if (dodajWypraweActivity != null) dodajWypraweActivity.success();
                } else {
                    if (dodajWypraweActivity != null) dodajWypraweActivity.error();
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // Transport and parsing failures end up in the same error path as a rejected save.
                if (dodajWypraweActivity != null) dodajWypraweActivity.error();
            }
        });
    }
}
