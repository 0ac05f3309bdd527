// Stand-in for TopOn (AnyThink) SDK com.anythink.rewardvideo.api.ATRewardVideoAd: a load fills (unless ATSDK.standInFails);
// a show plays the video at once, played to the end or closed early as standInPlayedToEnd says.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdCallbacks;

public class ATRewardVideoAd {
    /**
     * Stand-in switch (not a TopOn member): true, the default, plays each video to the end (reward,
     * then close); false closes it early (close only). A test sets it; a run sets it with
     * -Dstandin.ads.reward=closed.
     */
    public static boolean standInPlayedToEnd = !"closed".equals(System.getProperty("standin.ads.reward"));

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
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
                    listener.onRewardedVideoAdFailed(AdCallbacks.noFill());
                } else {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Plays the loaded video (once): start, then end and reward when played to the end, then close. */
    public void show(Activity activity) {
        final boolean wasReady = ready;
        final boolean toEnd = standInPlayedToEnd;
        ready = false;
        AdCallbacks.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                ATAdInfo info = new ATAdInfo(placementId);
                if (!wasReady) {
                    listener.onRewardedVideoAdPlayFailed(AdCallbacks.notReady(), info);
                    return;
                }
                listener.onRewardedVideoAdPlayStart(info);
                if (toEnd) {
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                }
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
