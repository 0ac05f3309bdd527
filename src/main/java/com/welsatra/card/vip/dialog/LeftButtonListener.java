/*
 * Left-button handler for ConfirmDialog that records "leftBtn", closes the dialog and cancels the
 * owner's ad.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

class LeftButtonListener implements View.OnClickListener{
    final ConfirmDialog owner;
    final DelayedDialogHelper dialog ;
    LeftButtonListener(ConfirmDialog owner, DelayedDialogHelper dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // The label comes first so it is already set when dismiss runs.
        dialog.setCancelLabel("leftBtn");
        dialog.dismiss();
        owner.dismissAd();


    }
}
