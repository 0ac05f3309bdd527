/*
 * Turns the result of an activity started through DelegateFragment into a dismiss signal for the
 * owning FragmentPopupTask, whatever the request or result code.
 */
package com.welsatra.card.vip.manager;

import android.content.Intent;

import com.ralradex.base.common.fragment.DelegateFragment;

class ActivityResultDismissListener implements DelegateFragment.OnActivityResultListener {
    final FragmentPopupTask owner;

    ActivityResultDismissListener(FragmentPopupTask fragmentPopupTask) {
        this.owner = fragmentPopupTask;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is read when the result arrives, not when the activity was started.
        if (this.owner.listener != null) {
            this.owner.listener.onDismiss();
        }
    }
}
