/*
 * Posted task that forwards an ad click to whatever listener the SplashAd holds when it runs, and
 * does nothing if none is set.
 */
package ad.splash;

import sdk.ad.common.api.Ad;

final class AdClickTask implements Runnable {

  final AdListenerBridge bridge;
  final Ad ad;

  AdClickTask(AdListenerBridge bridge, Ad ad) {
    this.bridge = bridge;
    this.ad = ad;
  }

  @Override
  public final void run() {
    AdListener listener = bridge.splashAd.listener;
    if (listener != null) listener.onAdClicked(ad);
  }
}
