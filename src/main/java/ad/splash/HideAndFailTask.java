/*
 * Hides the ad container, releases the session and reports a failure built with code "2001" to the
 * listener, unless loading has already succeeded or failed.
 */
package ad.splash;

import android.view.View;

import sdk.ad.common.api.AdErrorFactory;

final class HideAndFailTask implements Runnable {

  final SplashAd splashAd;

  HideAndFailTask(SplashAd splashAd) {
    this.splashAd = splashAd;
  }

  @Override
  public final void run() {
    if (splashAd.adContainer != null) splashAd.adContainer.setVisibility(View.GONE);
    if (splashAd.session != null) splashAd.session.release();
    // A run that comes after load or failure still hides the container and releases the session,
    // but sends no second callback.
    if (!splashAd.loaded) {
      splashAd.loaded = true;
      AdListener listener = splashAd.listener;
      if (listener != null) listener.onAdFailed(AdErrorFactory.create("2001", "", ""));
    }
  }
}
