/*
 * Answers the page's two-button request once the dialog closes. It builds a SUCCESS BridgeResponse
 * that carries the helper's cancel label under userChoice. The owning bridge then posts it under
 * the task's callback key.
 */
package com.welsatra.card.vip.dialogs;

import android.content.DialogInterface;

import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Reports the user's choice to the page when the two-button dialog is dismissed.
 */
class TwoButtonDismissListener implements DialogInterface.OnDismissListener {
    final TwoButtonDialogTask task;
    final DelayedDialogHelper helper;

    TwoButtonDismissListener(TwoButtonDialogTask task, DelayedDialogHelper helper) {
        this.task = task;
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        JsBridge owner = task.owner;
        String callbackId = task.callbackKey;
        // Every dismissal reports SUCCESS, whichever button was pressed; the choice is carried
        // only in userChoice.
        BridgeResponse response = new BridgeResponse(ResultCode.SUCCESS);
        response.put("userChoice", helper.getCancelLabel());
        owner.postCallback(callbackId, null, response);
    }
}
