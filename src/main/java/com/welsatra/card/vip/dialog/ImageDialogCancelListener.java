/*
 * Click handler for the ImageDialog image that records "cancel", closes the dialog and cancels the
 * owner's ad.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

class ImageDialogCancelListener implements View.OnClickListener {
    final  ImageDialog owner;
    final DelayedDialogHelper dialog ;
    ImageDialogCancelListener(ImageDialog owner, DelayedDialogHelper dialog){
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // Set before dismiss so the label is in place when dismissal runs.
        dialog.setCancelLabel("cancel");
        dialog.dismiss();
        owner.dismissAd();
    }
}
