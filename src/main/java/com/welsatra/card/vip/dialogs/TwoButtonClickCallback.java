/*
 * Fills in the two-button dialog when the helper calls onClick with a view. A new TwoButtonDialog
 * is bound to that view with the task's title, message and cancel text and the same helper. It
 * then shows the ad named by adKey in the dialog's container, in the excitation style.
 */
package com.welsatra.card.vip.dialogs;

import android.view.View;

import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.dialog.TwoButtonDialog;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Binds the two-button dialog's view and shows its ad.
 */
class TwoButtonClickCallback implements DelayedDialogHelper.ClickCallback {
    final TwoButtonDialogTask task;
    final DelayedDialogHelper helper;

    TwoButtonClickCallback(TwoButtonDialogTask task, DelayedDialogHelper helper) {
        this.task = task;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        TwoButtonDialog dialog = new TwoButtonDialog();
        // Unlike the confirm and image dialogs, bind here takes no confirm text, only the cancel
        // text.
        dialog.bind(view, task.title, task.message, task.cancelText, helper);
        dialog.showAd(task.adKey, dialog.getContainer(),
                dialog.getCancelView(), dialog.getScrollView(),
                AppConstants.AdStyle.STYLE_EXCITATION_DIALOG);
    }
}
