package pl.brarelor.angler;

/**
 * Posted on tools.EventBus when a new position of the device is known; LowiskaFragment loads the
 * fisheries near it.
 */
public class getLocation {
    private final double latitude;
    private final double longitude;

    public getLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
