/*
 * Wraps launching an activity for a result as a PopupQueue task. showPopup starts the stored
 * intent through DelegateFragment with a ResultDismissCallback bound to this task. When the result
 * comes back, that callback tells the dismiss listener the queue handed in. The result is reported
 * only if setPopupDismissListener ran before it arrived.
 */
package com.welsatra.card.vip.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.welsatra.card.vip.manager.PopupQueue;
import com.ralradex.base.common.fragment.DelegateFragment;

final class LaunchCallback implements PopupQueue.PopupTask {

    /**
     * Null until the queue sets it; ResultDismissCallback reads it when the result arrives.
     */
    PopupQueue.DismissListener dismissHandler;
    final FragmentActivity activity;
    final Intent intent;

    LaunchCallback(FragmentActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void dismissPopup() {

    }

    @Override
    public void showPopup() {
        FragmentActivity activity = this.activity;
        Intent intent = this.intent;
       // The callback keeps this task, not the listener, so it picks up whatever dismissHandler
       // holds when the result comes in.
       ResultDismissCallback resultDismissCallback = new ResultDismissCallback(this);
        DelegateFragment.startForResult(activity, intent, resultDismissCallback);
    }

    @Override
    public void setPopupDismissListener(PopupQueue.DismissListener dismissListener) {
        this.dismissHandler = dismissListener;
    }

}
