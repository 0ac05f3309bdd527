/*
 * Keeps one interstitial slot per placement in a map that it shares with the callbacks, and
 * reloads a placement when asked. loadAd gets or creates the slot through InterstitialFactory and
 * starts loading only when the slot is idle or its last load or show failed.
 */
package com.welsatra.ads.nativead;

import android.content.Context;

import com.welsatra.ads.callback.AdListener;
import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;

import java.util.HashMap;
import java.util.Map;

import com.anythink.interstitial.api.ATInterstitial;

public class InterstitialManager implements AdRegistry<AdListener, ATInterstitial> {
    String tag = "InterstitialManager";
    Map<String, AdSlot2<AdListener, ATInterstitial>> adMap = new HashMap<>();

    private static class InstanceHolder {
        static InterstitialManager instance = new InterstitialManager();
    }

    public static InterstitialManager getInstance() {
        return InstanceHolder.instance;
    }

    public Map<String, AdSlot2<AdListener, ATInterstitial>> getAdMap() {
        return this.adMap;
    }

    public void loadAd(Context context, String placement) {
        if (adMap == null) {
            adMap = new HashMap<>();
        }
        AdSlot2<AdListener, ATInterstitial> ad = TopOnManager.getOrCreate(placement, adMap, new InterstitialFactory(this, context, placement));
        if(ad == null){
            return ;
        }
        // Slots in LoadSuccess or Showing are left alone, so a repeated loadAd call neither
        // restarts a load that already succeeded nor touches an ad that is showing.
        if (TopOnManager.AdState.Init.equals(ad.getState()) ||
                TopOnManager.AdState.LoadFail.equals(ad.getState()) ||
                TopOnManager.AdState.ShowFail.equals(ad.getState())) {
           ad.startLoading();
        }
    }
}
