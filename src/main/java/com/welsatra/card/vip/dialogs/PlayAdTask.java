/*
 * Starts a reward video for the stored entrance through AdFacade, passing an AdPlayListener that
 * reads this task's owner, key, entrance and domain to answer the page.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.ads.topon.AdFacade;

class PlayAdTask implements Runnable {

  final JsBridge owner;
  final String entrance;
  final String key;
  final String domain;

  PlayAdTask(JsBridge owner, String entrance, String key, String domain) {
    this.owner = owner;
    this.entrance = entrance;
    this.key = key;
    this.domain = domain;
  }

  @Override
  public void run() {
    AdFacade.showRewardVideo(entrance, new AdPlayListener(this));
  }
}
