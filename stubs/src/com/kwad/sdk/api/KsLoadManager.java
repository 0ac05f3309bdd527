// Stand-in for Kuaishou ad SDK com.kwad.sdk.api.KsLoadManager.
package com.kwad.sdk.api;

/**
 * Only the splash load is declared; the SDK's manager also loads other ad kinds.
 */
public interface KsLoadManager {
    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }
}
