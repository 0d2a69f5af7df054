/*
 * Holds an API, an event bus and user storage passed to its injectable constructor, and a
 * reference to the attached list activity. onStop drops that reference and unregisters from the
 * bus.
 */
package pl.brarelor.angler.ui.activity.Lowiska;

import com.squareup.otto.Bus;

import javax.inject.Inject;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.pojo.response;

import retrofit2.Call;

public class LowiskaActivityManager
{
    API api;
    Bus bus;
    LowiskaActivity lowiskaActivity;
    UserStorage userStorage;
    private Call<response> call;






    @Inject
    public LowiskaActivityManager(API api, Bus bus, UserStorage userStorage)
    {
        this.api = api;
        this.bus = bus;
        this.userStorage = userStorage;
        // Registering in the constructor subscribes the manager as soon as it exists, before
        // onAttach is called.
        bus.register(this);
    }

    public void onAttach(LowiskaActivity lowiskaActivity)
    {
        this.lowiskaActivity = lowiskaActivity;
    }

    public void onStop()
    {
        lowiskaActivity = null;
        bus.unregister(this);
    }






}
