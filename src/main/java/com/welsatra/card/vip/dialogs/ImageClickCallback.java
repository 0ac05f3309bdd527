/*
 * Fills in the image dialog when the helper calls onClick with a view. A new ImageDialog is bound
 * to that view with the task's title, subtitle, message and confirm text and the same helper. It
 * then shows the ad named by adKey, placed with the dialog's container, image and scroll views, in
 * the excitation style.
 */
package com.welsatra.card.vip.dialogs;

import android.view.View;

import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.dialog.ImageDialog;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Binds the image dialog's view and shows its ad.
 */
class ImageClickCallback implements DelayedDialogHelper.ClickCallback {
    final ImageDialogTask task;
    final DelayedDialogHelper helper;

    ImageClickCallback(ImageDialogTask task, DelayedDialogHelper helper) {
        this.task = task;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        ImageDialog dialog = new ImageDialog();
        dialog.bind(view, task.title, task.subtitle, task.message,
                task.confirmText, helper);
        // These views are read from the dialog only after bind has filled it from the view.
        dialog.showAd(task.adKey, dialog.getContainer(),
                dialog.getImageView(), dialog.getScrollView(),
                AppConstants.AdStyle.STYLE_EXCITATION_DIALOG);
    }
}
