/*
 * Counts activities that are started but not yet stopped in the shared static
 * BcBuyApplication.launchCount, and uses that count to drive OnlineTimeManager. When the count
 * falls back to zero, the manager is released. When any activity starts while the manager is
 * paused, it is released and then scheduled again. Starting a LoginActivity clears the paused flag
 * before that check, so a login screen never triggers the reschedule.
 */
package com.welsatra.card.vip;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.manager.OnlineTimeManager;
import com.ralradex.base.common.log.Logger;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final BcBuyApplication application;

    ActivityLifecycleListener(BcBuyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++BcBuyApplication.launchCount;
        Logger.d("mCount", BcBuyApplication.launchCount + "++++++");
        if (activity instanceof LoginActivity) {
            OnlineTimeManager.getInstance().setPaused(false);
        }
        // release() runs before scheduleTick(), so the new tick starts from a released manager
        // rather than on top of the paused one.
        if (OnlineTimeManager.getInstance().isPaused()) {
            OnlineTimeManager.getInstance().release();
            OnlineTimeManager.getInstance().scheduleTick();
            Logger.d("TAG_SDK", "我进入了");
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        --BcBuyApplication.launchCount;
        Logger.d("mCount", BcBuyApplication.launchCount + "------");
        // Zero means no activity of this app is started. For example, starting B (1→2) and then
        // stopping A (2→1) keeps the timer; stopping B then gives 0 and releases it.
        if (BcBuyApplication.launchCount == 0) {
            OnlineTimeManager.getInstance().release();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
