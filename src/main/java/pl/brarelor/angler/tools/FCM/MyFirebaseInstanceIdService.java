package pl.brarelor.angler.tools.FCM;

import javax.inject.Inject;

import pl.brarelor.angler.api.API;

/**
 * Only AppComponent names this class; it holds the field its injector sets.
 */
public class MyFirebaseInstanceIdService {
    @Inject
    API api;
}
