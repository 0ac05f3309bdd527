/*
 * Cancel-control handler for ThreeButtonDialog that records "cancel", closes the dialog and
 * cancels the owner's ad.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

class ThreeButtonCancelListener implements View.OnClickListener{
    final ThreeButtonDialog owner;
    final DelayedDialogHelper dialog ;
    ThreeButtonCancelListener(ThreeButtonDialog owner, DelayedDialogHelper dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // Labelled before dismiss so the value is present when dismissal happens.
        dialog.setCancelLabel("cancel");
        dialog.dismiss();
            owner.dismissAd();
    }
}
