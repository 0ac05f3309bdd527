/*
 * Delayed task posted from MainActivity.checkClipboard. It polls once a second on the given
 * handler until the probe view is visible to the user, then queues a web page for the home nav tab
 * URL under the new_user_benefit key in PopupQueue.
 */
package com.welsatra.card.vip;

import android.content.Intent;
import android.os.Handler;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.manager.PopupQueue;
import com.welsatra.card.vip.widget.view.VisibilityChangedView;

class NewUserBenefitRunnable implements Runnable {
    final MainActivity activity;
    final VisibilityChangedView view;
    final Handler handler;

    NewUserBenefitRunnable(MainActivity activity, VisibilityChangedView view, Handler handler) {
        this.activity = activity;
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!view.isVisibleToUser()) {
            // Reposts itself on the same handler with no retry limit, so polling goes on for as
            // long as the view stays hidden.
            handler.postDelayed(this, 1000);
            return;
        }
        // The URL is read when the task runs, not when it was scheduled.
        Intent intent = BaseWebViewActivity.newIntent(activity, activity.homeFragment.getNavTab().getUrl());
        PopupQueue.enqueueFragment(activity, intent, "new_user_benefit");
    }
}
