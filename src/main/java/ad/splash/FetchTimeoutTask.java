/*
 * Loads the ad config for the given activity, then schedules the SplashAd's timeout task to run
 * after the configured timeout.
 */
package ad.splash;

import android.app.Activity;

import sdk.ad.common.config.AdConfig;
import sdk.ad.common.config.AdConfigLoader;
import sdk.ad.common.util.task.TaskScheduler;

final class FetchTimeoutTask implements Runnable {

  final SplashAd splashAd;
  final Activity activity;

  FetchTimeoutTask(SplashAd splashAd, Activity activity) {
    this.splashAd = splashAd;
    this.activity = activity;
  }

  @Override
  public final void run() {
    AdConfigLoader loader = AdConfigLoader.from(activity);
    // The config is loaded with the scheduler's thread pool. A configured timeout of 3000 delays
    // the timeout task by 3000 ms. AdListenerBridge cancels it again on load or failure.
    AdConfig adConfig = loader.load(TaskScheduler.get().getThreadPool());
    // Falls back to 5000 ms when no timeout is configured
    TaskScheduler.get()
        .postDelayed(splashAd.timeoutTask,
            adConfig.getTimeout() == 0 ? 5000L : adConfig.getTimeout());
  }
}
