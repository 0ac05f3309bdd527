/*
 * Registered by RewardVideoFactory as the slot's close callback. Its onComplete logs a load
 * request under the slot's entrance and asks the rewarded-video loader to load.
 */
package com.welsatra.ads.nativead;

import com.welsatra.ads.topon.AdSlot2;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

class RewardVideoReadyListener implements AdSlot2.CloseListener {
    final RewardVideoFactory outer;
    final AdSlot2 ad;
    final ATRewardVideoAd loader;

    RewardVideoReadyListener(RewardVideoFactory outer, AdSlot2 ad, ATRewardVideoAd loader) {
        this.outer = outer;
        this.ad = ad;
        this.loader = loader;
    }


    @Override
    public void onComplete() {
        AdEventLogger.logLoadRequest(ad.getEntrance(), "Rewarded Video");
        loader.load();
    }
}
