/*
 * Builds a rewarded-video slot for one placement. It stores the ATRewardVideoAd loader in the slot
 * so the manager can check readiness, and attaches RewardVideoListener for SDK events,
 * RewardVideoReadyListener as the close callback that loads, and RewardVideoShower as the
 * presenter.
 */
package com.welsatra.ads.nativead;

import android.app.Activity;
import android.content.Context;

import com.welsatra.ads.callback.CancelableAdCallback;
import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

class RewardVideoFactory implements TopOnManager.Factory<AdSlot2<CancelableAdCallback, ATRewardVideoAd>> {
    final RewardVideoManager manager;
    final Context context;
    final String placement;

    RewardVideoFactory(RewardVideoManager manager, Context context, String placement) {
        this.manager = manager;
        this.context = context;
        this.placement = placement;
    }

    @Override
    public AdSlot2<CancelableAdCallback, ATRewardVideoAd> create() {
        AdSlot2<CancelableAdCallback, ATRewardVideoAd> ad = new AdSlot2<>();
        // The context must be an Activity, since any other Context makes this cast throw
        // ClassCastException.
        ATRewardVideoAd loader = new ATRewardVideoAd((Activity) context, placement);
        ad.setAd(loader);
        loader.setAdListener(new RewardVideoListener(this, ad));
        ad.setCloseCallback(new RewardVideoReadyListener(this, ad, loader));
        ad.setPresenter(new RewardVideoShower(this, loader, ad));
        return ad;
    }
}
