/*
 * Outcome listener passed to requestAd: failure with a token, or completion.
 */
package com.welsatra.ads.callback;

public interface AdListener {

    void onFailed(String token);

    void onComplete();
}
