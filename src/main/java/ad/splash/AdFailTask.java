/*
 * Posted task that reports a load failure to the SplashAd's listener.
 */
package ad.splash;

import sdk.ad.common.api.AdError;

final class AdFailTask implements Runnable {

  final AdListenerBridge bridge;
  final AdError error;

  AdFailTask(AdListenerBridge bridge, AdError error) {
    this.bridge = bridge;
    this.error = error;
  }

  @Override
  public final void run() {
    SplashAd splashAd = bridge.splashAd;
    // The loaded flag is shared with AdLoadedTask and HideAndFailTask, so only the first of load,
    // failure or timeout reaches the listener.
    if (!splashAd.loaded) {
      splashAd.loaded = true;
      AdListener listener = splashAd.listener;
      if (listener != null) listener.onAdFailed(error);
    }
  }
}
