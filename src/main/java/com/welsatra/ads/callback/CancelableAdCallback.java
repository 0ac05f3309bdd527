/*
 * Reward-video callback: an AdListener with a third outcome, cancel.
 */
package com.welsatra.ads.callback;

public interface CancelableAdCallback extends AdListener {

    void onFailed(String token);

    void onComplete();

    void onCancel();
}
