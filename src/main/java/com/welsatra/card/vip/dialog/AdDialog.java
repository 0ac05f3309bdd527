/*
 * Base for the dialog binders: showAd requests an ad into a container and keeps its loader so
 * dismissAd can cancel it when the dialog closes.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.welsatra.ads.topon.AdFacade;
import com.welsatra.ads.nativead.NativeAdManager;
import com.welsatra.card.vip.common.AppConstants.AdStyle;

/**
 * 带有广告的Dialog。
 */
public   abstract class AdDialog {
    private NativeAdManager.AdLoader adHandle;
    /**
     * Null until showAd has run, so dismissing before any request does nothing.
     */
    protected void dismissAd() {
        if (adHandle != null)
            adHandle.cancel();
    }
    public void showAd(String adId,ViewGroup adContainer,View placeholderView, ScrollView scrollView, AdStyle adStyle){
         adHandle= AdFacade.requestAd(adStyle.getStyle(),adId,adContainer,new AdLoadListener(this,placeholderView,scrollView),-1L);
    }

}
