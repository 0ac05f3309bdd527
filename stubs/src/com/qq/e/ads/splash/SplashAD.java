// Stand-in for Tencent GDT (Youlianghui) ad SDK com.qq.e.ads.splash.SplashAD: never fills; fetch and show report onNoAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    /** No ad network is present: the fetch fails on the main thread, as the SDK calls back there. */
    public void fetchAdOnly() {
        reportNoAd();
    }

    /** Nothing was fetched, so there is nothing to show: reported as no ad. */
    public void showAd(ViewGroup container) {
        reportNoAd();
    }

    private void reportNoAd() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad: ads are not available in this build"));
            }
        });
    }
}
