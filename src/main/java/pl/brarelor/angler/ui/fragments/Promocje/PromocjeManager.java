/*
 * Fetches promotions with a multipart form request through the API interface. It reports the
 * outcome to whichever PromocjeFragment is attached when the callback runs. The fragment attaches
 * with onAttach and detaches with onStop. The call runs asynchronously through Retrofit's enqueue,
 * which on Android delivers its callbacks on the main thread; a successful result goes to show,
 * and any other outcome goes to error.
 */
package pl.brarelor.angler.ui.fragments.Promocje;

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

public class PromocjeManager {

    @Inject
    public PromocjeManager(API api, Bus bus, UserStorage userStorage) {

        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        // Registers on the Otto bus at construction; onStop unregisters on every stop of the
        // fragment, which Otto allows again and again because this class subscribes to nothing.
        this.bus.register(this);
    }

    UserStorage userStorage;
    /**
     * Null while no fragment is started; both callbacks check it before use.
     */
    PromocjeFragment promocjeFragment;
    API api;
    Bus bus;
    /**
     * Only the latest call is kept; each loadPromo overwrites it.
     */
    private Call<response> call;

    public void onAttach(PromocjeFragment promocjeFragment) {
        this.promocjeFragment = promocjeFragment;
    }

    public void onStop() {
        this.promocjeFragment = null;
        bus.unregister(this);
    }


    public void loadPromo() {

        // The form fields name the remote function and cap the result at 20 items.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("format", "json")
                .addFormDataPart("function", "getPromotions")
                .addFormDataPart("sk", "YOUR_SK_KEY")
                .addFormDataPart("params[limit]", "20")
                .build();

        this.call = api.request(multipartBody);
        this.call.enqueue(new Callback<response>() {
            @Override
            public void onResponse(@NonNull Call<response> call, @NonNull Response<response> response) {
                // Non-2xx responses tell the attached fragment of the error. Results arriving after
                // onStop has detached the fragment are dropped.
                if (response.isSuccessful() && PromocjeManager.this.promocjeFragment != null) {

                    // requireNonNull makes a successful response without a body fail right here
                    // with a NullPointerException.
                    PromocjeManager.this.promocjeFragment.show(Objects.requireNonNull(response.body()).items);
                } else if (PromocjeManager.this.promocjeFragment != null) {
                    PromocjeManager.this.promocjeFragment.error();
                }

            }

            @Override
            public void onFailure(@NonNull Call<response> call, @NonNull Throwable t) {
                if (PromocjeManager.this.promocjeFragment != null) {
                    PromocjeManager.this.promocjeFragment.error();
                }
            }

        });

    }
}
