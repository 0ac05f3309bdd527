/*
 * Receives interstitial SDK events for one slot and turns them into slot state changes, event logs
 * and calls on the caller's AdListener. Load results move the slot to LoadSuccess or LoadFail, a
 * show moves it to Showing, and a video error moves it to ShowFail and fails the listener. Closing
 * the ad or reaching the end of the video completes the listener, returns the slot to Init, drops
 * the placement from the manager's map and asks the manager to load it again.
 */
package com.welsatra.ads.nativead;

import com.welsatra.ads.callback.AdListener;
import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;
import com.ralradex.base.common.log.Logger;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitialListener;

/**
 * The factory gives access to the manager's tag and map, and to the placement and fallback context
 * used for reloading.
 */
class InterstitialCallback implements ATInterstitialListener {
    final InterstitialFactory factory;
    final AdSlot2 ad;

    InterstitialCallback(InterstitialFactory factory, AdSlot2 ad) {
        this.factory = factory;
        this.ad = ad;
    }

    @Override
    public void onInterstitialAdLoaded() {
        Logger.debug(factory.manager.tag, "onInterstitialAdLoaded");
        ad.setState(TopOnManager.AdState.LoadSuccess);
        AdEventLogger.logLoadSuccess(ad.getEntrance(), "Interstitial");
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError2) {
        Logger.debug(factory.manager.tag, "onInterstitialAdLoadFail");
        ad.setState(TopOnManager.AdState.LoadFail);
        AdEventLogger.logLoadFail(ad.getEntrance(), "Interstitial", adError2);
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo adInfo) {
        Logger.debug(factory.manager.tag, "onInterstitialAdClose " + adInfo.toString());
        AdListener callback = (AdListener) ad.takeListener();
        if (null != callback) {
            callback.onComplete();
        }
        // The map entry is removed before loadAd so the placement is looked up afresh. The current
        // activity is preferred, and the factory's context is used only when there is none.
        ad.setState(TopOnManager.AdState.Init);
        AdEventLogger.logClose(ad.getEntrance(), "Interstitial", adInfo);

        factory.manager.adMap.remove(factory.placement);
        factory.manager.loadAd(TopOnManager.getCurrentActivity() == null
                ? factory.context
                : TopOnManager.getCurrentActivity(), factory.placement);
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo adInfo) {
        Logger.debug(factory.manager.tag, "onInterstitialAdShow");
        ad.setState(TopOnManager.AdState.Showing);
        AdEventLogger.logShow(ad.getEntrance(), "Interstitial", adInfo);
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo adInfo) {
        Logger.debug(factory.manager.tag, "onInterstitialAdClicked " + adInfo.toString());
        AdEventLogger.logClick(ad.getEntrance(), "Interstitial", adInfo);
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        Logger.debug(factory.manager.tag, "onInterstitialAdVideoStart");
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        // The video end repeats the close path of resetting the state to Init, completing the
        // listener and reloading the placement, but it writes no close event log.
        ad.setState(TopOnManager.AdState.Init);
        AdListener callback = (AdListener) ad.takeListener();
        if (null != callback) {
            callback.onComplete();
        }
        factory.manager.adMap.remove(factory.placement);
        factory.manager.loadAd(TopOnManager.getCurrentActivity() == null
                ? factory.context
                : TopOnManager.getCurrentActivity(), factory.placement);
        Logger.debug(factory.manager.tag, "onInterstitialAdVideoEnd");
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError2) {
        Logger.debug(factory.manager.tag, "onInterstitialAdVideoError " + adError2.getFullErrorInfo());
        // A playback error passes the SDK's full error text to the listener and leaves the slot in
        // ShowFail, one of the states from which InterstitialManager.loadAd starts loading again.
        AdListener callback = (AdListener) ad.takeListener();
        if (null != callback) {
            callback.onFailed(adError2.getFullErrorInfo());
        }
        ad.setState(TopOnManager.AdState.ShowFail);
        AdEventLogger.logShowFail(ad.getEntrance(), "Interstitial", adError2);
    }
}
