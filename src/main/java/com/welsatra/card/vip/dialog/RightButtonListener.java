/*
 * Right-button handler for ConfirmDialog that records "rightBtn", closes the dialog and cancels
 * the owner's ad.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

class RightButtonListener implements View.OnClickListener {
    final ConfirmDialog owner;
    final DelayedDialogHelper dialog ;
    RightButtonListener(ConfirmDialog owner, DelayedDialogHelper dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.setCancelLabel("rightBtn");
        dialog.dismiss();
        // Cancels the ad load after the dialog is gone; no effect if no ad was requested.
        owner.dismissAd();
    }
}
