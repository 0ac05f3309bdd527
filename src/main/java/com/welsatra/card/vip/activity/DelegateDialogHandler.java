/*
 * Popup-queue task that shows its popup by launching intent through
 * DelegateFragment.startForResult on activity. When any result comes back, DismissResultListener
 * reports the dismissal to the queue through dismissListener. dismissPopup does nothing, so
 * closing is left to the launched screen.
 */
package com.welsatra.card.vip.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.welsatra.card.vip.manager.PopupQueue;
import com.ralradex.base.common.fragment.DelegateFragment;

final class DelegateDialogHandler implements PopupQueue.PopupTask {

    final Intent intent;
    final FragmentActivity activity;
    PopupQueue.DismissListener dismissListener;

    DelegateDialogHandler(FragmentActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void showPopup() {
        DelegateFragment.startForResult(activity, intent, new DismissResultListener(this));
    }


    @Override
    public void dismissPopup() {}

    @Override
    public void setPopupDismissListener(PopupQueue.DismissListener listener) {
        dismissListener = listener;
    }
}
