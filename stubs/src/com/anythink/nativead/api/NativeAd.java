// Stand-in for TopOn (AnyThink) SDK com.anythink.nativead.api.NativeAd: a loaded native ad (never handed out here, since nothing fills).
package com.anythink.nativead.api;

public class NativeAd {

    NativeAd() {
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
    }

    public void prepare(ATNativeAdView view) {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }
}
