/*
 * Sends a multipart form registration request through API.request asynchronously and reports the
 * outcome to the attached SignUpActivity. onAttach sets the activity reference and onStop clears
 * it, and every callback path checks it for null. A 2xx response with at least one item stores
 * that first item's id_user and key in UserStorage and then calls success. An empty item list, a
 * non-2xx body or a transport failure each end in error. The constructor registers with the Otto
 * bus, and onStop unregisters it.
 */
package pl.brarelor.angler.ui.activity.Auth.SignUp;

import android.support.annotation.NonNull;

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

public class SignUpManager {
    /**
     * Holds the latest request, and each register call overwrites it.
     */
    private Call<response> call;
    Bus bus;
    API api;
    SignUpActivity signUpActivity;

    UserStorage userStorage;

    @Inject public SignUpManager(API api, Bus bus,UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        bus.register(this);
    }

    public void onAttach(SignUpActivity activity) {

        signUpActivity = activity;
    }

    public void onStop() {
        signUpActivity = null;
        bus.unregister(this);
    }

    /**
     * The inner callback captures e and p, so success hands back exactly what was sent.
     */
    public void register(String e, String p, String id) {


        // The three user values travel as the form fields params[email], params[password] and
        // params[id_device].
        MultipartBody requestBody = new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("format","json")
            .addFormDataPart("function","register")
            .addFormDataPart("sk", "YOUR_API_KEY")
            .addFormDataPart("params[email]", e)
            .addFormDataPart("params[password]", p)
            .addFormDataPart("params[id_device]", id)
            .build();

        call = api.request(requestBody);
        // Retrofit runs the request off the main thread and on Android delivers these callbacks on
        // the main thread, so the activity's UI methods can be called directly.
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // isSuccessful covers HTTP codes 200 through 299; other codes take the errorBody
                // branch below.
                if (response.isSuccessful()) {
                    // A null body throws here. For a body whose item list holds one entry, that
                    // entry's id_user and key are saved before success runs.
                    if (Objects.requireNonNull(response.body()).item.size() > 0) {
                        userStorage.saveAuth(Objects.requireNonNull(response.body()).item.get(0).id_user, Objects.requireNonNull(response.body()).item.get(0).key);
                        if (signUpActivity != null) signUpActivity.success(e, p);
                    } else {
                        // With no items, the message shown is the first error of the first status
                        // entry in the body.
                        if (signUpActivity != null)
                            signUpActivity.error(Objects.requireNonNull(response.body()).status.get(0).error.get(0).message);
                    }
                }else{
                    try {
                        // A non-2xx body is read as JSON at status.error.message. If reading or
                        // parsing fails, the activity shows the fixed message.
                        String jsonErr = Objects.requireNonNull(response.errorBody()).string();
                        JSONObject mainObject = new JSONObject(jsonErr);
                        JSONObject status = mainObject.getJSONObject("status");
                        JSONObject error = status.getJSONObject("error");
                        String message = error.getString("message");

                        if (signUpActivity != null) signUpActivity.error(message);
                    } catch (JSONException | IOException ex) {
                        ex.printStackTrace();
                        if (signUpActivity != null)
                            signUpActivity.error("Wystąpił błąd!.Spróbuj ponownie później!.");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                // Network and conversion failures both end in the same fixed message.
                if (signUpActivity != null)
                    signUpActivity.error("Wystąpił błąd!.Spróbuj ponownie później!.");
            }
        });
    }
}
