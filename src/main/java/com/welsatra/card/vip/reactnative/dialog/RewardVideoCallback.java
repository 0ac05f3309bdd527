package com.welsatra.card.vip.reactnative.dialog;

import com.facebook.react.bridge.Callback;
import com.welsatra.ads.callback.CancelableAdCallback;

/**
 * Tells the script how its reward video ended: {isSuccess: true} when watched to the end, false
 * when it failed or was left.
 */
class RewardVideoCallback implements CancelableAdCallback {
    final RNDialogReactModule module;
    final Callback callback;

    RewardVideoCallback(RNDialogReactModule module, Callback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public void onFailed(String token) {
        reply(false);
    }

    @Override
    public void onComplete() {
        reply(true);
    }

    @Override
    public void onCancel() {
        reply(false);
    }

    private void reply(boolean isSuccess) {
        if (callback != null) {
            callback.invoke(module.createRewardCallbackParams(isSuccess));
        }
    }
}
