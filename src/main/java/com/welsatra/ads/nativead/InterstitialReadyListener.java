/*
 * Registered by InterstitialFactory as the slot's close callback. When its onComplete runs, it
 * logs a load request for the slot's entrance and asks the interstitial loader to load.
 */
package com.welsatra.ads.nativead;

import com.welsatra.ads.topon.AdSlot2;

import com.anythink.interstitial.api.ATInterstitial;

class InterstitialReadyListener implements AdSlot2.CloseListener {
    final InterstitialFactory factory;
    final AdSlot2 ad;
    final ATInterstitial loader;

    InterstitialReadyListener(InterstitialFactory factory, AdSlot2 ad, ATInterstitial loader) {
        this.factory = factory;
        this.ad = ad;
        this.loader = loader;
    }

    @Override
    public void onComplete() {
        AdEventLogger.logLoadRequest(ad.getEntrance(), "Interstitial");
        loader.load();
    }
}
