// Stand-in for Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdNative.
package com.bytedance.sdk.openadsdk;

/**
 * Offers only the splash load.
 */
public interface TTAdNative {
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
