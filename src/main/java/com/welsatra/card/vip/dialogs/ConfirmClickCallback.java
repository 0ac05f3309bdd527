/*
 * Fills in the confirm dialog when the helper calls onClick with a view. A new ConfirmDialog is
 * bound to that view with the task's title, content, unit and confirm text and the same helper. It
 * then shows the ad named by the task's adKey in the dialog's container, using the excitation
 * dialog style.
 */
package com.welsatra.card.vip.dialogs;

import android.view.View;

import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.dialog.ConfirmDialog;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Binds the confirm dialog's view and shows its ad.
 */
class ConfirmClickCallback implements DelayedDialogHelper.ClickCallback {
    final ConfirmDialogTask task;
    final DelayedDialogHelper helper;

    ConfirmClickCallback(ConfirmDialogTask task, DelayedDialogHelper helper) {
        this.task = task;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.bind(view, task.title, task.content, task.unit,
                task.confirmText, helper);
        // The container, cancel and scroll views are taken from the dialog only after bind has run
        // on the view.
        dialog.showAd(task.adKey, dialog.getContainer(),
                dialog.getCancelView(), dialog.getScrollView(),
                AppConstants.AdStyle.STYLE_EXCITATION_DIALOG);
    }
}
