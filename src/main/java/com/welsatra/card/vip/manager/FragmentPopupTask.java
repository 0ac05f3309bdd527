/*
 * Wraps an activity launch as a PopupQueue task. Showing it starts the intent for a result through
 * DelegateFragment, and that result, delivered through ActivityResultDismissListener, counts as
 * the popup's dismissal.
 */
package com.welsatra.card.vip.manager;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ralradex.base.common.fragment.DelegateFragment;

final class FragmentPopupTask implements PopupQueue.PopupTask {
    final FragmentActivity activity;
    final Intent intent;
    PopupQueue.DismissListener listener;

    FragmentPopupTask(FragmentActivity fragmentActivity, Intent intent) {
        this.activity = fragmentActivity;
        this.intent = intent;
    }

    @Override
    public void setPopupDismissListener(PopupQueue.DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void showPopup() {
        DelegateFragment.startForResult(this.activity, this.intent, new ActivityResultDismissListener(this));
    }

    /**
     * Left empty: dismissCurrent calls this after the launched activity has already returned its
     * result.
     */
    @Override
    public void dismissPopup() {
    }
}
