/*
 * Base for splash ad implementations that holds a public impression listener and a container
 * ViewGroup, both set through the init methods. cleanImpressionListener drops the listener
 * reference.
 */
package ad.splash.base;

import android.view.ViewGroup;

import sdk.ad.common.api.AdBase;

public abstract class SplashAdBase extends AdBase {

  public ImpressionListener impressionListener;

  public ViewGroup adContainer;

  public final void cleanImpressionListener() {
    impressionListener = null;
  }

  public final void initAdContainer(ViewGroup mAdContainer) {
    adContainer = mAdContainer;
  }

  public final void initSplashImpressionListener(ImpressionListener impressionListener) {
    this.impressionListener = impressionListener;
  }

  @Override
  public final boolean isAdReady() {
    // Because the method is final, isAdReady always answers false for every subclass.
    return false;
  }
}
