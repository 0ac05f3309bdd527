/*
 * Callbacks a splash ad reports to its client: load, show, failure, click and close.
 */
package ad.splash;

import sdk.ad.common.api.Ad;
import sdk.ad.common.api.AdError;

public interface AdListener {

  void onAdLoaded();

  void onAdShown(Ad ad);

  void onAdFailed(AdError error);

  void onAdClicked(Ad ad);

  void onAdClosed(Ad ad);
}
