/*
 * Posted task that forwards an ad impression to the SplashAd's current listener, and does nothing
 * when no listener is set.
 */
package ad.splash;

import sdk.ad.common.api.Ad;

final class AdShowTask implements Runnable {

  final AdListenerBridge bridge;
  final Ad ad;

  AdShowTask(AdListenerBridge bridge, Ad ad) {
    this.bridge = bridge;
    this.ad = ad;
  }

  @Override
  public final void run() {
    AdListener listener = bridge.splashAd.listener;
    if (listener != null) listener.onAdShown(ad);
  }
}
