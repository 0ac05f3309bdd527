// Stand-in for Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdSdk: init does nothing; splash loads always fail.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return AD_NATIVE;
        }
    };

    private static final TTAdNative AD_NATIVE = new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            if (listener == null) {
                return;
            }
            // No ad network is present: the load fails on the main thread, as the SDK calls back there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(20001, "no ad: ads are not available in this build");
                }
            });
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        return AD_MANAGER;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
