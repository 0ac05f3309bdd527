/*
 * Turns each outcome of a reward-video playback into a JavaScript reply, sent through the parent
 * task's bridge under its request key and tagged with the ad entrance.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.ads.callback.CancelableAdCallback;

class AdPlayListener implements CancelableAdCallback {

  final PlayAdTask parent;

  AdPlayListener(PlayAdTask parent) {
    this.parent = parent;
  }

  @Override
  public void onComplete() {
    parent.owner.postCallback(parent.key, null, new BridgeResponse()
            .put("entrance", parent.entrance));
  }

  @Override
  public void onCancel() {
    parent.owner.postCallback(parent.key, null, new BridgeResponse(ResultCode.ADS_NOT_COMPLETE)
            .put("entrance", parent.entrance));
  }

  @Override
  public void onFailed(String error) {
    // Only failure attaches a BridgeError, built from the parent's domain and the ad SDK's error
    // text; cancel reports not-complete with no error.
    parent.owner.postCallback(parent.key, new BridgeError(ResultCode.ADS_PLAY_ERROR, parent.domain, error), new BridgeResponse(ResultCode.ADS_PLAY_ERROR)
            .put("entrance", parent.entrance));
  }
}
