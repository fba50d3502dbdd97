/*
 * A process-wide holder of the device location, built on LocationManager.
 * initializeLocationServices stores the application context and the manager, seeds the location
 * from the providers' last known fixes, and may prompt for the location settings. Every fix,
 * whether from updates or last-known reads, passes through isBetterLocation before it replaces
 * currentLocation. Calls made before initialisation return quietly, because locationManager and
 * context are still null.
 */
package com.ce.android.base.app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ce.android.base.app.R;

/**
 * The device location for the store screens (distance sorting, directions, the map). Location
 * services are initialised once a screen has the location permission; updates then run between
 * {@link #startLocationUpdates()} and {@link #stopLocationUpdates()} (the screens' resume and
 * pause), and {@link #getCurrentLocation()} answers the latest fix, or null when none is known.
 */
public class LocationUtil {

    private static final String TAG = "LocationUtil";
    // Minimum time and distance between two updates.
    private static final long UPDATE_INTERVAL_MS = 10000;
    private static final float UPDATE_DISTANCE_M = 10;

    /**
     * Created on the first getInstance call and set back to null only by resetInstance.
     */
    private static LocationUtil instance;

    /**
     * The application context, not the activity, so the long-lived instance does not keep a closed
     * screen alive. It stays null until initialisation, and while null hasLocationPermission is
     * false.
     */
    private Context context;
    private LocationManager locationManager;
    private Location currentLocation;
    /**
     * True once at least one provider's updates were requested. It stops a second registration and
     * tells stopLocationUpdates whether removeUpdates is needed.
     */
    private boolean isUpdating;

    /**
     * Runs on the main looper. A new fix is stored only when isBetterLocation prefers it, so an
     * older or less accurate report cannot overwrite a good fix.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (isBetterLocation(location, currentLocation)) {
                currentLocation = location;
            }
        }

        // Status changes and providers being switched on or off are not used; only location
        // changes matter here.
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

    private LocationUtil() {
    }

    /**
     * Creates the instance on first use without locking, so every caller shares the same stored
     * location.
     */
    public static LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    /**
     * Stops any running updates and drops the instance with its last known location.
     */
    public static void resetInstance() {
        if (instance != null) {
            // Updates are stopped first, so the listener is removed from LocationManager before
            // the instance is lost and no registration is left that nothing can reach.
            instance.stopLocationUpdates();
            instance = null;
        }
    }

    /**
     * Prepares location services; the caller holds the location permission.
     *
     * @param activity                       the screen asking, used for the settings prompt
     * @param checkLocationEnabledInSettings when true and every location provider is switched off,
     *                                       the user is offered the location settings
     * @param startUpdatesNow                when true, updates start right away instead of waiting
     *                                       for {@link #startLocationUpdates()}
     */
    public void initializeLocationServices(Activity activity, boolean checkLocationEnabledInSettings, boolean startUpdatesNow) {
        // A null activity leaves the instance uninitialised, so later calls keep returning early.
        if (activity == null) {
            return;
        }
        context = activity.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // Seeds currentLocation at once, so getCurrentLocation has an answer before the first
        // update arrives. A stored fix that wins over the last known one is kept.
        Location lastKnown = getLastKnownLocation();
        if (isBetterLocation(lastKnown, currentLocation)) {
            currentLocation = lastKnown;
        }
        // The prompt appears only when both GPS and network providers are off. It needs a live
        // window, hence the isFinishing check.
        if (checkLocationEnabledInSettings && !isAnyProviderEnabled() && !activity.isFinishing()) {
            showLocationSettingsPrompt(activity);
        }
        if (startUpdatesNow) {
            startLocationUpdates();
        }
    }

    /**
     * Starts listening to the enabled providers. Does nothing before initialisation, without the
     * permission, or while updates already run.
     */
    public void startLocationUpdates() {
        // Each check makes the call a no-op: no manager before initialisation, no second
        // registration while isUpdating is set, and no request without permission.
        if (locationManager == null || isUpdating || !hasLocationPermission()) {
            return;
        }
        try {
            // Only providers the device has are requested. A device with neither leaves isUpdating
            // false, so a later call tries again. A SecurityException after GPS was registered
            // leaves the flag as already set.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, UPDATE_DISTANCE_M,
                            locationListener, Looper.getMainLooper());
                    isUpdating = true;
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "Location permission missing: " + e.getMessage());
        }
    }

    public void stopLocationUpdates() {
        // removeUpdates detaches the one listener from every provider at once. The flag is cleared
        // even when nothing was registered.
        if (locationManager != null && isUpdating) {
            locationManager.removeUpdates(locationListener);
        }
        isUpdating = false;
    }

    /**
     * The latest fix from the updates, or the best last known one; null when no location is known.
     */
    public Location getCurrentLocation() {
        // Each call also re-reads the last known fixes, so a fix obtained since the last update
        // can replace the stored one.
        if (locationManager != null) {
            Location lastKnown = getLastKnownLocation();
            if (isBetterLocation(lastKnown, currentLocation)) {
                currentLocation = lastKnown;
            }
        }
        return currentLocation;
    }

    /**
     * Returns the best last known fix among enabled providers. It is null without permission or
     * when no provider has one. If a SecurityException interrupts the loop, it returns what it
     * found so far.
     */
    private Location getLastKnownLocation() {
        if (!hasLocationPermission()) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only the providers that are switched on.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (isBetterLocation(location, best)) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "Location permission missing: " + e.getMessage());
        }
        return best;
    }

    /**
     * A newer fix wins; of two fixes within two minutes of each other, the more accurate wins.
     */
    private static boolean isBetterLocation(Location location, Location currentBest) {
        if (location == null) {
            return false;
        }
        if (currentBest == null) {
            return true;
        }
        // A fix more than two minutes newer wins regardless of accuracy, and one more than two
        // minutes older loses. Within that window the smaller or equal accuracy radius wins, even
        // if slightly older: 1 minute newer at 20 m loses to a stored 10 m fix.
        long timeDelta = location.getTime() - currentBest.getTime();
        if (timeDelta > 2 * 60 * 1000) {
            return true;
        } else if (timeDelta < -2 * 60 * 1000) {
            return false;
        }
        return location.getAccuracy() <= currentBest.getAccuracy();
    }

    private boolean isAnyProviderEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse permission is enough. The result is false before initialisation,
        // because context is still null.
        return context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private static void showLocationSettingsPrompt(final Activity activity) {
        // The positive button opens the system location source settings, and cancel only closes
        // the dialog. Nothing waits for the user's choice.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.location_services_disabled_message)
                .setPositiveButton(R.string.location_services_settings_button_text, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.custom_dialog_alert_cancel_button_text, null)
                .show();
    }
}
