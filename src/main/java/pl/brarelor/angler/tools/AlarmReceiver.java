package pl.brarelor.angler.tools;

import javax.inject.Inject;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;

/**
 * Only AppComponent names this class; it holds the fields its injector sets.
 */
public class AlarmReceiver {
    @Inject
    UserStorage userStorage;
    @Inject
    API api;
}
