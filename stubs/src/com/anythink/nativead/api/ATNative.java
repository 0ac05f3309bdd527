// Stand-in for TopOn (AnyThink) SDK com.anythink.nativead.api.ATNative: a request fills with one native ad (unless
// ATSDK.standInFails), reported on the main thread.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdCallbacks;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** Loads one ad: loaded (getNativeAd then gives it) or, with a failing network, no fill. */
    public void makeAdRequest() {
        final boolean fails = ATSDK.standInFails;
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                nativeAd = fails ? null : new NativeAd(placementId);
                if (listener == null) {
                    return;
                }
                if (fails) {
                    listener.onNativeAdLoadFail(AdCallbacks.noFill());
                } else {
                    listener.onNativeAdLoaded();
                }
            }
        });
    }

    /** The loaded ad, or null before a load fills. */
    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
