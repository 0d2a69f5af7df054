package pl.brarelor.angler.api;

import javax.inject.Inject;

import pl.brarelor.angler.UserStorage;

/**
 * Only AppComponent names this class; it holds the fields its injector sets.
 */
public class CheckNetworkService {
    @Inject
    API api;
    @Inject
    UserStorage userStorage;
}
