/*
 * Receives splash ad callbacks and re-posts each one as a task through TaskScheduler, and that
 * task then calls the SplashAd's listener. Load and failure both cancel the pending timeout task
 * first, and failure also cancels and releases any session.
 */
package ad.splash;

import sdk.ad.common.api.Ad;
import sdk.ad.common.api.AdError;
import sdk.ad.common.util.task.TaskScheduler;

final class AdListenerBridge implements AdListener {

  final SplashAd splashAd;

  AdListenerBridge(SplashAd splashAd) {
    this.splashAd = splashAd;
  }

  @Override
  public final void onAdFailed(AdError error) {
    if (splashAd.session != null) splashAd.session.cancel();
    if (splashAd.session != null) splashAd.session.release();
    TaskScheduler.get().cancel(splashAd.timeoutTask);
    TaskScheduler.get().post(new AdFailTask(this, error));
  }

  @Override
  public final void onAdShown(Ad ad) {
    TaskScheduler.get().post(new AdShowTask(this, ad));
  }

  @Override
  public final void onAdClicked(Ad ad) {
    TaskScheduler.get().post(new AdClickTask(this, ad));
  }

  @Override
  public final void onAdClosed(Ad ad) {
    // The session is released on every close call, while the closed flag lets only the first close
    // post a callback.
    if (splashAd.session != null) splashAd.session.release();
    if (!splashAd.closed) {
      splashAd.closed = true;
      TaskScheduler.get().post(new AdCloseTask(this, ad));
    }
  }

  @Override
  public final void onAdLoaded() {
    TaskScheduler.get().cancel(splashAd.timeoutTask);
    TaskScheduler.get().post(new AdLoadedTask(this));
  }
}
