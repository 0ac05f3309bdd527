/*
 * Forwards every activity result, whatever its request code, result code or data, to the owning
 * DelegateDialogHandler's dismiss listener, if one is set.
 */
package com.welsatra.card.vip.activity;

import android.content.Intent;

import com.ralradex.base.common.fragment.DelegateFragment;

class DismissResultListener implements DelegateFragment.OnActivityResultListener {

    final DelegateDialogHandler owner;

    DismissResultListener(DelegateDialogHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener is read when the result arrives, so one set after showPopup still fires.
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }
    }
}
