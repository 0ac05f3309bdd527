/*
 * Answers a location request from the page: a fix is returned as latitude, longitude and accuracy,
 * while a timeout and errors map to their own result codes with an empty data object.
 */
package com.welsatra.card.vip.dialogs;

import android.location.Location;

import com.welsatra.card.vip.utils.LocationHelper;

class LocationCallback implements LocationHelper.LocationListener {

    final JsBridge owner;
    final String key;

    LocationCallback(JsBridge owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onLocation(Location location) {
        owner.postCallback(key, null, new BridgeResponse()
                .put("latitude", location.getLatitude())
                .put("longitude", location.getLongitude())
                .put("accuracy", location.getAccuracy()));
    }

    @Override
    public void onTimeout() {
        owner.postCallback(key, null, new BridgeResponse(ResultCode.TIME_OUT));
    }

    @Override
    public void onError(LocationHelper.LocationError error) {
        // Only GPS_NOT_OPEN and PERMISSION_DENY send a reply; any other error value falls through
        // the switch without answering the request.
        switch (error) {
            case GPS_NOT_OPEN:
                owner.postCallback(key, null, new BridgeResponse(ResultCode.GPS_NOT_OPEN));
                break;
            case PERMISSION_DENY:
                owner.postCallback(key, null, new BridgeResponse(ResultCode.PERMISSION_DENY));
                break;
        }
    }
}
