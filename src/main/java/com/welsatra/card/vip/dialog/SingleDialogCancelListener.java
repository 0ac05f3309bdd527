/*
 * Cancel-control handler for ConfirmDialog that records "cancel", closes the dialog and cancels
 * the owner's ad.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

class SingleDialogCancelListener implements View.OnClickListener  {
    final ConfirmDialog owner;
    final DelayedDialogHelper dialog ;
    SingleDialogCancelListener(ConfirmDialog owner, DelayedDialogHelper dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // The same "cancel" label is used by the other dialogs' cancel handlers, so it alone does
        // not tell which dialog closed.
        dialog.setCancelLabel("cancel");
        dialog.dismiss();
        owner.dismissAd();
    }
}
