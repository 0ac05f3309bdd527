/*
 * Bridges LocationHelper's permission outcome to the WebView geolocation callback for a single
 * origin.
 */
package com.welsatra.card.vip.fragments;

import android.webkit.GeolocationPermissions;

import com.welsatra.card.vip.utils.LocationHelper;

class GeolocationPermissionCallback implements LocationHelper.PermissionCallback {

    final BaseWebViewChromeClient client;
    final GeolocationPermissions.Callback callback;
    final String origin;

    GeolocationPermissionCallback(BaseWebViewChromeClient baseWebViewChromeClient, GeolocationPermissions.Callback callback2, String originStr) {
        client = baseWebViewChromeClient;
        callback = callback2;
        origin = originStr;
    }

    @Override
    public void onGranted() {
        // Grants the origin access. Retain is false, so the decision is not remembered and the
        // next request prompts again.
        callback.invoke(origin, true, false);
    }

    @Override
    public void onDenied(LocationHelper.LocationError locationError) {
        // The error details are ignored; any denial refuses the origin, also without retaining the
        // decision.
        callback.invoke(origin, false, false);
    }
}
