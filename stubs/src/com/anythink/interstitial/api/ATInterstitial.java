// Stand-in for TopOn (AnyThink) SDK com.anythink.interstitial.api.ATInterstitial: a load fills (unless ATSDK.standInFails);
// a show of a loaded ad reports shown and then closed (the user closes it at once).
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdCallbacks;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** Reports loaded (the ad is then ready) or, with a failing network, no fill, on the main thread. */
    public void load() {
        final boolean fails = ATSDK.standInFails;
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                ready = !fails;
                if (listener == null) {
                    return;
                }
                if (fails) {
                    listener.onInterstitialAdLoadFail(AdCallbacks.noFill());
                } else {
                    listener.onInterstitialAdLoaded();
                }
            }
        });
    }

    /** Shows the loaded ad once: shown, then closed; with none loaded, a video error. */
    public void show(Activity activity) {
        final boolean wasReady = ready;
        ready = false;
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!wasReady) {
                    listener.onInterstitialAdVideoError(AdCallbacks.notReady());
                    return;
                }
                ATAdInfo info = new ATAdInfo(placementId);
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
