/*
 * Presenter that InterstitialFactory attaches to each interstitial slot; showing displays the
 * loader's ad on whichever activity TopOnManager reports as current.
 */
package com.welsatra.ads.nativead;

import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;

import com.anythink.interstitial.api.ATInterstitial;

class InterstitialShower implements AdSlot2.Presenter{
    final InterstitialFactory factory;
    final ATInterstitial loader;

    InterstitialShower(InterstitialFactory factory, ATInterstitial loader) {
        this.factory = factory;
        this.loader = loader;
    }

    @Override
    public void show() {
        loader.show(TopOnManager.getCurrentActivity());
    }
}
