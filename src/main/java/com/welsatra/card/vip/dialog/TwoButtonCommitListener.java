/*
 * Commit-button handler for TwoButtonDialog that records "commit", closes the dialog and cancels
 * the owner's ad.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

class TwoButtonCommitListener implements View.OnClickListener {
    final TwoButtonDialog owner;
    final DelayedDialogHelper dialog ;

    TwoButtonCommitListener(TwoButtonDialog owner,DelayedDialogHelper dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // Written before dismiss so dismissal already carries "commit".
        dialog.setCancelLabel("commit");
        dialog.dismiss();
        owner.dismissAd();
    }
}
