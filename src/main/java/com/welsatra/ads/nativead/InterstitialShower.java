package com.welsatra.ads.nativead;

import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;

import adsdk.ads.interstitial.api.InterstitialAd;

class InterstitialShower implements AdSlot2.Presenter{
    final InterstitialFactory factory;
    final InterstitialAd loader;

    InterstitialShower(InterstitialFactory factory, InterstitialAd loader) {
        this.factory = factory;
        this.loader = loader;
    }

    @Override
    public void show() {
        // The ad is shown on whichever activity is current when this runs, not on the factory's
        // context.
        loader.show(TopOnManager.getCurrentActivity());
    }
}
