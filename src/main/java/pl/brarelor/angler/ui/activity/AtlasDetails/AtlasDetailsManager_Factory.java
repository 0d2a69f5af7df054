/*
 * Builds AtlasDetailsManager for injection from three providers. get fetches an API, a Bus and a
 * UserStorage and constructs a new manager each time it is called. The manager registers itself on
 * that bus in its constructor. create and the constructor only store the providers, so no value is
 * fetched until get runs.
 */
package pl.brarelor.angler.ui.activity.AtlasDetails;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

public final class AtlasDetailsManager_Factory implements Factory<AtlasDetailsManager> {
    private final Provider<API> apiProvider;

    private final Provider<Bus> busProvider;

    private final Provider<UserStorage> userStorageProvider;

    public AtlasDetailsManager_Factory(Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
        this.apiProvider = apiProvider;
        this.busProvider = busProvider;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public AtlasDetailsManager get() {
        // Every call makes a new manager, so each activity injected this way gets its own, and
        // each registers on the bus.
        return new AtlasDetailsManager(apiProvider.get(), busProvider.get(), userStorageProvider.get());
    }

    public static Factory<AtlasDetailsManager> create(Provider<API> apiProvider, Provider<Bus> busProvider, Provider<UserStorage> userStorageProvider) {
        return new AtlasDetailsManager_Factory(apiProvider, busProvider, userStorageProvider);
    }
}
