package pl.brarelor.angler.ui.activity.AtlasDetails;

/**
 * Event posted when a location link in a fish's section is touched: the point to show on the map.
 */
public class SendLoc {
    private final double lat;
    private final double lon;

    public SendLoc(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
