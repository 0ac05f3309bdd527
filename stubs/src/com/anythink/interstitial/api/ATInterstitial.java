// Stand-in for TopOn (AnyThink) SDK com.anythink.interstitial.api.ATInterstitial: never fills; load and show report failure to the listener.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdCallbacks;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** No ad network is present: the load fails on the main thread. */
    public void load() {
        final ATInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                l.onInterstitialAdLoadFail(AdCallbacks.noFill());
            }
        });
    }

    /** Nothing is ever ready, so a show reports a video error on the main thread. */
    public void show(Activity activity) {
        final ATInterstitialListener l = listener;
        if (l == null) {
            return;
        }
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                l.onInterstitialAdVideoError(AdCallbacks.noFill());
            }
        });
    }
}
