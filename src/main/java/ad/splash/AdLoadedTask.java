/*
 * Posted task that delivers onAdLoaded to the SplashAd's listener at most once.
 */
package ad.splash;

final class AdLoadedTask implements Runnable {

  final AdListenerBridge bridge;

  AdLoadedTask(AdListenerBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void run() {
    SplashAd splashAd = bridge.splashAd;
    // Skipped when a failure or timeout has already set loaded, so the listener never sees both
    // outcomes.
    if (!splashAd.loaded) {
      splashAd.loaded = true;
      AdListener listener = splashAd.listener;
      if (listener != null) listener.onAdLoaded();
    }
  }
}
