/*
 * requestLocation chains two asynchronous steps: requestPermission goes through DelegateFragment,
 * and once permission is granted startUpdates checks the enabled providers, arms a main-thread
 * timeout and subscribes to each enabled provider. A shared done flag decides the single outcome:
 * whichever of the first fix or the timeout runs first sets it, cancels the other path and
 * unsubscribes. Refused permission and no enabled provider end with onError instead.
 */
package com.welsatra.card.vip.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.ralradex.base.common.fragment.DelegateFragment;

/**
 * One-shot device location for web pages: asks for the location permission when needed, then
 * waits for one fix from the network or GPS provider, up to a timeout.
 */
public final class LocationHelper {

    public enum LocationError {
        /** No location provider (GPS or network) is switched on. */
        GPS_NOT_OPEN,
        /** The user refused the location permission. */
        PERMISSION_DENY
    }

    public interface LocationListener {
        void onLocation(Location location);

        void onTimeout();

        void onError(LocationError error);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied(LocationError locationError);
    }

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private LocationHelper() {
    }

    /**
     * Maps the boolean result onto the two callback methods; a refusal always reports
     * PERMISSION_DENY.
     */
    public static void requestPermission(FragmentActivity activity, final PermissionCallback callback) {
        DelegateFragment.requestPermissions(activity, PERMISSIONS, new DelegateFragment.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied(LocationError.PERMISSION_DENY);
                }
            }
        });
    }

    /**
     * Exactly one of the listener's methods is called, on the main thread.
     *
     * @param timeoutMillis time to wait for a fix before onTimeout
     */
    public static void requestLocation(FragmentActivity activity, final LocationListener listener, final long timeoutMillis) {
        // Keeps the application context instead of the activity, so the update and timeout
        // callbacks do not reference the activity themselves.
        final Context appContext = activity.getApplicationContext();
        requestPermission(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                startUpdates(appContext, listener, timeoutMillis);
            }

            @Override
            public void onDenied(LocationError locationError) {
                listener.onError(locationError);
            }
        });
    }

    /**
     * startUpdates is only reached from onGranted, which is why the lint permission check is
     * suppressed here.
     */
    @SuppressLint("MissingPermission")
    private static void startUpdates(Context context, final LocationListener listener, long timeoutMillis) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null manager counts as both providers being off and ends with GPS_NOT_OPEN.
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!network && !gps) {
            listener.onError(LocationError.GPS_NOT_OPEN);
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous classes change the flag. Both writers run on the
        // main looper, so no locking is needed.
        final boolean[] done = {false};
        final android.location.LocationListener updates = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (done[0]) {
                    return;
                }
                done[0] = true;
                // Removing the handler's callbacks drops the pending timeout. removeUpdates stops
                // both providers at once because they share this listener.
                handler.removeCallbacksAndMessages(null);
                manager.removeUpdates(this);
                listener.onLocation(location);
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
        // Armed before subscribing, so the timeout still fires if no provider ever delivers. For
        // example, timeoutMillis 10000 gives onTimeout after 10 s with no fix.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (done[0]) {
                    return;
                }
                done[0] = true;
                manager.removeUpdates(updates);
                listener.onTimeout();
            }
        }, timeoutMillis);
        if (network) {
            // A minimum time and distance of zero ask for fixes as soon as possible; only the
            // first fix is used.
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, updates, Looper.getMainLooper());
        }
        if (gps) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, updates, Looper.getMainLooper());
        }
    }
}
