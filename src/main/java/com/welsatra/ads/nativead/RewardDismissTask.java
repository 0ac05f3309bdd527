/*
 * Posted with a delay after a rewarded video fails to play. It reloads the placement through the
 * manager, using the current activity or, when there is none, the factory's context.
 */
package com.welsatra.ads.nativead;

import com.welsatra.ads.topon.TopOnManager;

class RewardDismissTask implements Runnable {
    final RewardVideoListener outerTask;

    RewardDismissTask(RewardVideoListener outerTask) {
        this.outerTask = outerTask;
    }

    @Override
    public void run() {
        outerTask.outer.manager.loadAd(TopOnManager.getCurrentActivity() == null
                ? outerTask.outer.context
                : TopOnManager.getCurrentActivity(), outerTask.outer.placement);
    }
}
