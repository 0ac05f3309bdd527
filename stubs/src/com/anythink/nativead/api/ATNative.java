// Stand-in for TopOn (AnyThink) SDK com.anythink.nativead.api.ATNative: never fills; a request reports failure to the listener.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdCallbacks;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** No ad network is present: the request fails on the main thread. */
    public void makeAdRequest() {
        final ATNativeNetworkListener l = listener;
        if (l == null) {
            return;
        }
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                l.onNativeAdLoadFail(AdCallbacks.noFill());
            }
        });
    }

    /** Null: no ad has been loaded. */
    public NativeAd getNativeAd() {
        return null;
    }
}
