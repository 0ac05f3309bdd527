/*
 * Cancel-control handler for TwoButtonDialog that records "cancel", closes the dialog and cancels
 * the owner's ad.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

class TwoButtonCancelListener implements View.OnClickListener {
    final TwoButtonDialog owner;
    final DelayedDialogHelper dialog ;

    TwoButtonCancelListener(TwoButtonDialog owner,DelayedDialogHelper dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // Label first, then dismiss, so the label is set by the time dismissal runs.
        dialog.setCancelLabel("cancel");
        dialog.dismiss();
        owner.dismissAd();
    }
}
