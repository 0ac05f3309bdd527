// Stand-in for Kuaishou ad SDK com.kwad.sdk.api.KsAdSDK: init does nothing; splash loads always fail.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
            if (listener == null) {
                return;
            }
            // No ad network is present: the load fails on the main thread, as the SDK calls back there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(40003, "no ad: ads are not available in this build");
                }
            });
        }
    };

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
