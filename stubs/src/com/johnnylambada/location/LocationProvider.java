// Stand-in for com.johnnylambada.location.LocationProvider (johnnylambada's location library, which
// no registry serves). It hands on to Android's LocationManager.
package com.johnnylambada.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Tracks the device position from the enabled GPS and network providers and hands every fix to
 * its observer until tracking stops. Without the location permission it asks for it instead; the
 * answer goes to the activity's onRequestPermissionsResult, which this stand-in does not see, so
 * the permission-denied observers are accepted but never called.
 */
public class LocationProvider {
    public interface LocationObserver {
        void onLocation(Location location);
    }

    public interface PermissionObserver {
        void onPermissionDenied();
    }

    private static final int PERMISSION_REQUEST_CODE = 4711;

    private final Activity activity;
    private final long intervalMs;
    private final LocationObserver locationObserver;
    private final LocationManager locationManager;
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (tracking) {
                locationObserver.onLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private boolean tracking;

    private LocationProvider(Builder b) {
        activity = b.activity;
        intervalMs = b.intervalMs;
        locationObserver = b.locationObserver;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startTrackingLocation() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
            return;
        }
        tracking = true;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, intervalMs, 0, listener, Looper.getMainLooper());
            }
        }
    }

    public void stopTrackingLocation() {
        tracking = false;
        locationManager.removeUpdates(listener);
    }

    public static class Builder {
        private final Activity activity;
        private long intervalMs = 1000;
        private LocationObserver locationObserver;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder intervalMs(long intervalMs) {
            this.intervalMs = intervalMs;
            return this;
        }

        public Builder locationObserver(LocationObserver locationObserver) {
            this.locationObserver = locationObserver;
            return this;
        }

        public Builder onPermissionDeniedFirstTime(PermissionObserver observer) {
            return this;
        }

        public Builder onPermissionDeniedAgain(PermissionObserver observer) {
            return this;
        }

        public Builder onPermissionDeniedForever(PermissionObserver observer) {
            return this;
        }

        public LocationProvider build() {
            return new LocationProvider(this);
        }
    }
}
