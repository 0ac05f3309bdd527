/*
 * Answers a screenshot-save request: success sends a plain SUCCESS reply, failure sends
 * SDK_INTERNAL_ERROR together with a BridgeError.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.card.vip.utils.ScreenshotUtils;

class ResultCallback implements ScreenshotUtils.SaveCallback {

    final JsBridge owner;
    final String key;
    final String data;

    ResultCallback(JsBridge owner, String key, String data) {
        this.owner = owner;
        this.key = key;
        this.data = data;
    }

    @Override
    public void onFailed(String error) {
        // The stored data string becomes the error's domain, and the callback's error text its
        // message.
        owner.postCallback(key, new BridgeError(ResultCode.SDK_INTERNAL_ERROR, data, error), new BridgeResponse(ResultCode.SDK_INTERNAL_ERROR));
    }

    @Override
    public void onSuccess() {
        owner.postCallback(key, null, new BridgeResponse());
    }
}
