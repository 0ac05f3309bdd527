// Stand-in for Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTSplashAd (never handed out here, since nothing fills).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
