// Stand-in for TopOn (AnyThink) SDK com.anythink.rewardvideo.api.ATRewardVideoAd: never fills; load and show report failure to the listener.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdCallbacks;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** No ad network is present: the load fails on the main thread. */
    public void load() {
        final ATRewardVideoListener l = listener;
        if (l == null) {
            return;
        }
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                l.onRewardedVideoAdFailed(AdCallbacks.noFill());
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /** Nothing is ever ready, so a show reports a play failure on the main thread. */
    public void show(Activity activity) {
        final ATRewardVideoListener l = listener;
        if (l == null) {
            return;
        }
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                l.onRewardedVideoAdPlayFailed(AdCallbacks.noFill(), new ATAdInfo());
            }
        });
    }
}
