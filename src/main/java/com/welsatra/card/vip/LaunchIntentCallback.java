/*
 * Wraps an Intent as a PopupQueue task. Showing the popup launches the intent for a result through
 * DelegateFragment. When a result comes back, the dismiss listener that the queue set is notified,
 * marking the task as finished.
 */
package com.welsatra.card.vip;

import android.content.Intent;

import com.welsatra.card.vip.manager.PopupQueue;
import com.ralradex.base.common.fragment.DelegateFragment;

class LaunchIntentCallback implements PopupQueue.PopupTask {
    final MainActivity activity;
    final Intent intent;
    private PopupQueue.DismissListener callback;

    LaunchIntentCallback(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void showPopup() {
        // The result arguments are ignored, so any outcome, including a cancelled screen, counts
        // as a dismissal. The callback field is read only when the result arrives.
        DelegateFragment.startForResult(activity, intent, (requestCode, resultCode, data) -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
    }

    @Override
    public void dismissPopup() {

    }

    @Override
    public void setPopupDismissListener(PopupQueue.DismissListener listener) {
        this.callback = listener;
    }
}
