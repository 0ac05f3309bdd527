/*
 * Builds a new interstitial slot for one placement and wires one ATInterstitial loader to three
 * helpers. InterstitialCallback receives the SDK events, InterstitialReadyListener is registered
 * as the close callback that logs a load request and loads, and InterstitialShower shows the
 * loader on the current activity. The manager passes this factory to TopOnManager.getOrCreate.
 */
package com.welsatra.ads.nativead;

import android.content.Context;

import com.welsatra.ads.callback.AdListener;
import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;

import com.anythink.interstitial.api.ATInterstitial;

class InterstitialFactory implements TopOnManager.Factory<AdSlot2<AdListener, ATInterstitial>> {
    final InterstitialManager manager;
    final Context context;
    final String placement;

    InterstitialFactory(InterstitialManager manager, Context context, String placement) {
        this.manager = manager;
        this.context = context;
        this.placement = placement;
    }

    @Override
    public AdSlot2<AdListener, ATInterstitial> create() {
        ATInterstitial loader = new ATInterstitial(context, placement);
        AdSlot2<AdListener, ATInterstitial> ad = new AdSlot2<>();
        loader.setAdListener(new InterstitialCallback(this, ad));
        ad.setCloseCallback(new InterstitialReadyListener(this, ad, loader));
        ad.setPresenter(new InterstitialShower(this, loader));
        return ad;
    }
}
