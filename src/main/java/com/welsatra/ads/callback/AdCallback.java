/*
 * Callback for an ad outcome: failure with a token, or completion.
 */
package com.welsatra.ads.callback;

public interface AdCallback {

    void onFailed(String token);

    void onComplete();
}
