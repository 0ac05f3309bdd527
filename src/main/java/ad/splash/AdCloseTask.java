/*
 * Posted task that forwards an ad close to the SplashAd's listener read at run time, and is
 * skipped when no listener is set.
 */
package ad.splash;

import sdk.ad.common.api.Ad;

final class AdCloseTask implements Runnable {

  final AdListenerBridge bridge;
  final Ad ad;

  AdCloseTask(AdListenerBridge bridge, Ad ad) {
    this.bridge = bridge;
    this.ad = ad;
  }

  @Override
  public final void run() {
    AdListener listener = bridge.splashAd.listener;
    if (listener != null) listener.onAdClosed(ad);
  }
}
