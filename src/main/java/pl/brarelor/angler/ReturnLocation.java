/*
 * Mutable holder around one android Location, reachable through the public field or its getter and
 * setter.
 */
package pl.brarelor.angler;

import android.location.Location;

public class ReturnLocation {
    public Location mCurrentLocation;

    public ReturnLocation(Location mCurrentLocation) {
        this.mCurrentLocation = mCurrentLocation;
    }

    public Location getmCurrentLocation() {
        return mCurrentLocation;
    }

    public void setmCurrentLocation(Location mCurrentLocation) {
        this.mCurrentLocation = mCurrentLocation;
    }
}
