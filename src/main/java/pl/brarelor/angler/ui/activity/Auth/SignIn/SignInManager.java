/*
 * Sends sign-in requests to the server as multipart forms and reports the result to whichever
 * SignInActivity is attached. login posts the email, password and device id; facebookLogin posts
 * the Facebook id and device id. Both go through API.request and handle responses the same way. A
 * successful response with at least one item has its first item's id_user and key saved to
 * UserStorage. Any other outcome calls error. The manager registers with the Otto bus when
 * constructed and unregisters in onStop.
 */
package pl.brarelor.angler.ui.activity.Auth.SignIn;

import android.support.annotation.NonNull;
import android.util.Log;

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

public class SignInManager {
    API api;
    Bus bus;
    UserStorage userStorage;
    SignInActivity signInActivity;
    /**
     * Holds the most recent call; each login or facebookLogin overwrites it.
     */
    private Call<response> call;

    @Inject
    public SignInManager(API api, Bus bus, UserStorage userStorage) {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        this.bus.register(this);
    }

    public void onAttach(SignInActivity signInActivity) {
        // Called from onStart. Until then, responses still save auth data but notify no screen.
        this.signInActivity = signInActivity;
    }

    public void onStop() {
        // Clearing the activity makes late callbacks skip success and error.
        this.signInActivity = null;
        bus.unregister(this);
    }

    public void login(String username, String password, String id) {

        // function selects the server action, the params[...] parts carry its arguments, and
        // format is sent as json.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "login")
                .addFormDataPart("sk", "YOUR_SECRET_KEY")
                .addFormDataPart("params[email]", username)
                .addFormDataPart("params[password]", password)
                .addFormDataPart("params[id_device]", id)
                .build();
        call = this.api.request(requestBody);
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers callbacks
        // on the main thread, so success and error can touch views.
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful()) {
                    // requireNonNull turns a successful response with no body into a
                    // NullPointerException rather than an error callback. Only the first item is
                    // read: with three items, item 0 supplies id_user and key.
                    if (Objects.requireNonNull(response.body()).item.size() > 0) {
                        // Auth is saved before signInActivity is checked, so a login that
                        // completes after onStop is still stored.
                        userStorage.saveAuth(Objects.requireNonNull(response.body()).item.get(0).id_user
                                , Objects.requireNonNull(response.body()).item.get(0).key);
                        if (signInActivity != null) {
                            signInActivity.success(Objects.requireNonNull(response.body()).item.get(0).id_user);
                        }
                    } else {
                        if (signInActivity != null) signInActivity.error();
                    }
                } else {
                    if (signInActivity != null) signInActivity.error();
                }
            }

            @Override
            public void onFailure(Call<response> call, Throwable t) {
                if (signInActivity != null) signInActivity.error();
            }
        });
    }


    /**
     * Logs the Facebook id under the fb_login_id tag. Response handling then matches login, except
     * that it calls successfb, which takes no user id.
     */
    public void facebookLogin(String facebookId, String deviceId) {
        Log.d("fb_login_id", facebookId);

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "facebookLogin")
                .addFormDataPart("sk", "YOUR_SECRET_KEY")
                .addFormDataPart("params[id_facebook]", facebookId)
                .addFormDataPart("params[id_device]", deviceId)
                .build();
        call = api.request(requestBody);
        call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).item.size() > 0) {
                        userStorage.saveAuth(Objects.requireNonNull(response.body()).item.get(0).id_user
                                , Objects.requireNonNull(response.body()).item.get(0).key);
                        if (signInActivity != null) {
                            signInActivity.successfb();
                        }
                    } else {
                        if (signInActivity != null) signInActivity.error();
                    }
                } else {
                    if (signInActivity != null) signInActivity.error();
                }
            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                if (signInActivity != null) signInActivity.error();
            }
        });
    }

}
