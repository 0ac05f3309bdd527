/*
 * Turns rewarded-video SDK events for one slot into slot states, event logs and a result for the
 * caller's CancelableAdCallback. A play start resets the reward flag, marks the slot Showing and
 * puts a close button over the video; reward, play end, play failure and close each take that
 * button away again. On close the callback gets onComplete if a reward arrived during this play
 * and onCancel otherwise, and then the placement is dropped and loaded again.
 */
package com.welsatra.ads.nativead;

import android.view.View;

import com.welsatra.ads.callback.CancelableAdCallback;
import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;
import com.welsatra.ads.analytics.ReporterFactory;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.TaskExecutor;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

class RewardVideoListener implements ATRewardVideoListener {
    /**
     * Close button overlay from createCloseButton. It is null when no button is shown, which makes
     * removeOverlayView return at once.
     */
    private View view;
    final RewardVideoFactory outer;
    final AdSlot2 ad;
    /**
     * Set by onReward and cleared at each play start, so a reward from an earlier play does not
     * count for the current one.
     */
    private boolean rewarded;

    RewardVideoListener(RewardVideoFactory outer, AdSlot2 ad) {
        this.outer = outer;
        this.ad = ad;
        rewarded = false;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Logger.debug(outer.manager.tag, "onRewardedVideoAdLoaded");
        ad.setState(TopOnManager.AdState.LoadSuccess);
        AdEventLogger.logLoadSuccess(ad.getEntrance(), "Rewarded Video");
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
        Logger.debug(outer.manager.tag, "onRewardedVideoAdPlayEnd" + adInfo.toString());

        outer.manager.removeOverlayView(view);
        view = null;
    }

    @Override
    public void onReward(ATAdInfo entity) {
        outer.manager.removeOverlayView(view);
        // Cleared after removal so that later events do not try to remove the same button again.
        view = null;

        rewarded = true;
        // Static, so it counts rewards across every slot in the process.
        RewardVideoManager.rewardCount ++;

        Logger.debug(outer.manager.tag, "onReward" + entity);
        ReporterFactory.getReporter().event("rewardVideoFinished").send();
        AdEventLogger.logReward(ad.getEntrance(), "Rewarded Video", entity);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        Logger.debug(outer.manager.tag, "onRewardedVideoAdPlayClicked " + adInfo.toString());
        AdEventLogger.logClick(ad.getEntrance(), "Rewarded Video", adInfo);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        rewarded = false;
        Logger.debug(outer.manager.tag, "onRewardedVideoAdPlayStart " + adInfo.toString());
        AdEventLogger.logShow(ad.getEntrance(), "Rewarded Video", adInfo);
        ad.setState(TopOnManager.AdState.Showing);

        view = outer.manager.createCloseButton(ad);
    }

    @Override
    public void onRewardedVideoAdFailed(AdError error) {
        Logger.debug(outer.manager.tag, "onRewardedVideoAdFailed ");
        // A load failure only marks LoadFail and logs it, and no callback is called. LoadFail is
        // one of the states from which RewardVideoManager.loadAd starts a new load.
        ad.setState(TopOnManager.AdState.LoadFail);
        AdEventLogger.logLoadFail(ad.getEntrance(), "Rewarded Video", error);
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo adInfo) {
        Logger.debug(outer.manager.tag, "onRewardedVideoAdPlayFailed " + adInfo.toString());
        CancelableAdCallback callback = (CancelableAdCallback) ad.takeListener();
        if (null != callback) {
            callback.onFailed(error.getFullErrorInfo());
        }
        ad.setState(TopOnManager.AdState.ShowFail);
        AdEventLogger.logShowFail(ad.getEntrance(), "Rewarded Video", error);
        // The slot is dropped at once, but the reload waits 3000 ms on TaskExecutor through
        // RewardDismissTask.
        outer.manager.adMap.remove(outer.placement);
        TaskExecutor.postDelayed(new RewardDismissTask(this), 3000L);
        outer.manager.removeOverlayView(view);
        view = null;
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        Logger.debug(outer.manager.tag, "onRewardedVideoAdClosed " + adInfo.toString());
        CancelableAdCallback callback = (CancelableAdCallback) ad.takeListener();
        AdEventLogger.logClose(ad.getEntrance(), "Rewarded Video", adInfo);
        // The callback is taken before the state is reset to Init, and finishAndNotify reads the
        // reward flag of this play to choose the outcome.
        finishAndNotify(callback);
        ad.setState(TopOnManager.AdState.Init);
        outer.manager.removeOverlayView(view);
        view = null;
    }



    /**
     * Reports the play result and then starts the next load. For example, a reward during the play
     * gives onComplete and closing early gives onCancel; with no callback, only the reload
     * happens.
     */
    private void finishAndNotify(CancelableAdCallback callback) {
        if (null != callback) {
            if (rewarded) {
                callback.onComplete();
            } else {
                callback.onCancel();
            }
        }
        outer.manager.adMap.remove(outer.placement);
        outer.manager.loadAd(TopOnManager.getCurrentActivity() == null
                ? outer.context
                : TopOnManager.getCurrentActivity(), outer.placement);
    }
}
