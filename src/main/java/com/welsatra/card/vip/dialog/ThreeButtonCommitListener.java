/*
 * Confirm-button handler for ThreeButtonDialog that records "commit", closes the dialog and
 * cancels the owner's ad.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

class ThreeButtonCommitListener implements  View.OnClickListener{
    final ThreeButtonDialog owner;
    final DelayedDialogHelper dialog ;
    ThreeButtonCommitListener(ThreeButtonDialog owner, DelayedDialogHelper dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // Set ahead of dismiss, so dismissal already sees "commit".
        dialog.setCancelLabel("commit");
        dialog.dismiss();
        owner.dismissAd();
    }
}
