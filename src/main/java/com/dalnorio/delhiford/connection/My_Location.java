/*
 * Registers itself with LocationManager for each of the GPS and network providers the device has,
 * with a minimum interval of 10000 ms and a minimum distance of 10 m. It stores every fix in its
 * own fields, then passes it to the activity's listener. A lifecycle observer removes the
 * registration on ON_DESTROY, so the activity's lifetime bounds the updates.
 */
package com.dalnorio.delhiford.connection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.dalnorio.delhiford.Interfaces.Loc_interface;

/**
 * Follows the GPS and network providers while location permission is granted and hands each fix
 * to the activity's location(); stops when the activity is destroyed.
 */
public class My_Location implements LocationListener {
    /**
     * The cast throws ClassCastException at construction if the activity does not implement
     * Loc_interface.
     */
    private final Loc_interface listener;
    /**
     * Both read 0.0 until the first fix arrives, and stay there if permission was missing.
     */
    private double lattitude = 0.0, longitude = 0.0;

    /**
     * The activity must implement Loc_interface.
     */
    @SuppressLint("MissingPermission")
    public My_Location(AppCompatActivity activity) {
        listener = (Loc_interface) activity;
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Without fine location permission the constructor returns here. No updates are requested,
        // no observer is added, and location() is never called.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Only providers the device lists are requested, since requestLocationUpdates throws
            // IllegalArgumentException for an unknown provider.
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 10000, 10, this);
            }
        }
        // One removeUpdates(this) drops the registrations for both providers at once, because both
        // used this same listener.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                manager.removeUpdates(this);
            }
        });
    }

    public double getlattitude() {
        return lattitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fields are set before the listener runs, so the listener can read the getters for
        // the same fix.
        lattitude = location.getLatitude();
        longitude = location.getLongitude();
        listener.location(location);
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
}
