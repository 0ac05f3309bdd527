/*
 * Fills in the three-button dialog when the helper calls onClick with a view. A new
 * ThreeButtonDialog is bound to that view with the task's title, subtitle, amount and cancel text
 * and the same helper. It then shows the ad named by adKey using the dialog's container, button
 * bar and scroll view.
 */
package com.welsatra.card.vip.dialogs;

import android.view.View;

import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.dialog.ThreeButtonDialog;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Binds the three-button dialog's view and shows its ad.
 */
class ThreeButtonClickCallback implements DelayedDialogHelper.ClickCallback {
    final ThreeButtonDialogTask task;
    final DelayedDialogHelper helper;

    ThreeButtonClickCallback(ThreeButtonDialogTask task, DelayedDialogHelper helper) {
        this.task = task;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        ThreeButtonDialog dialog = new ThreeButtonDialog();
        dialog.bind(view, task.title, task.subtitle, task.amount,
                task.cancelText, helper);
        // Unlike the other dialogs here, this one places the ad with the button bar and uses the
        // float coin style.
        dialog.showAd(task.adKey, dialog.getContainer(),
                dialog.getButtonBar(), dialog.getScrollView(),
                AppConstants.AdStyle.STYLE_FLOAT_COIN_DIALOG);
    }
}
