package pl.brarelor.angler.tools;

import com.squareup.otto.Bus;

/**
 * The one Otto bus that screens and adapters share for their events (not the Bus that Dagger
 * gives the managers).
 */
public final class EventBus {
    private static final Bus BUS = new Bus();

    private EventBus() {
    }

    public static Bus get() {
        return BUS;
    }
}
