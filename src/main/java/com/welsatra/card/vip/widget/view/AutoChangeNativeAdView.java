package com.welsatra.card.vip.widget.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.welsatra.ads.callback.AdListener;
import com.welsatra.ads.nativead.NativeAdManager;
import com.welsatra.ads.topon.AdFacade;

/**
 * A container for one native ad in a list row. loadAd fills it the first time; refreshAd, called
 * when the row is bound again, replaces the ad with a fresh one. A pending request is cancelled
 * when a new one starts.
 */
public class AutoChangeNativeAdView extends FrameLayout {
    private NativeAdManager.AdLoader loader;
    private AdListener listener;

    public AutoChangeNativeAdView(Context context) {
        super(context);
    }

    public void loadAd(String style, String entrance, AdListener listener) {
        this.listener = listener;
        request(style, entrance);
    }

    /**
     * Loads a new ad into this view; the listener given to loadAd hears the result.
     */
    public void refreshAd(String style, String entrance) {
        request(style, entrance);
    }

    private void request(String style, String entrance) {
        if (loader != null) {
            loader.cancel();
        }
        loader = AdFacade.requestAd(style, entrance, this, listener, -1L);
    }
}
