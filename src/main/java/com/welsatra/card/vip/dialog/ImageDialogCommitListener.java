/*
 * Confirm-button handler for ImageDialog that records "commit", closes the dialog and cancels the
 * owner's ad.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

class ImageDialogCommitListener implements View.OnClickListener {
    final  ImageDialog owner;
    final DelayedDialogHelper dialog ;
    ImageDialogCommitListener(ImageDialog owner, DelayedDialogHelper dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.setCancelLabel("commit");
        dialog.dismiss();
        // Runs after dismiss; does nothing to the ad if showAd was never called.
        owner.dismissAd();
    }
}
