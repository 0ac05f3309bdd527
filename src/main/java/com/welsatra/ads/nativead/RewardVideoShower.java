/*
 * Presenter for a rewarded-video slot. It shows the ad on the current activity when the loader
 * reports it ready, and otherwise treats the ad as expired.
 */
package com.welsatra.ads.nativead;

import com.welsatra.ads.callback.CancelableAdCallback;
import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

class RewardVideoShower implements AdSlot2.Presenter {
    final RewardVideoFactory outer;
    final ATRewardVideoAd loader;
    final AdSlot2 ad;

    RewardVideoShower(RewardVideoFactory outer, ATRewardVideoAd loader, AdSlot2 ad) {
        this.outer = outer;
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void show() {
        if (loader.isAdReady()) {
            loader.show(TopOnManager.getCurrentActivity());
        } else {
            // When the ad is not ready, the slot is marked LoadFail, the caller's callback gets
            // "ad expired" instead of a play, and a new load starts so that a later request can
            // succeed.
            ad.setState(TopOnManager.AdState.LoadFail);
            CancelableAdCallback callback = (CancelableAdCallback) ad.takeListener();
            if (null != callback) {
                callback.onFailed("ad expired");
            }
            loader.load();
        }
    }
}
