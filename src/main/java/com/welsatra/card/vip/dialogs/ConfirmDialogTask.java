/*
 * Builds and shows the confirm dialog for one bridge request. The fields keep the request's texts,
 * ad key and callback key. run creates a helper and sets it up on the web view's context with the
 * confirm layout, an icon and a click callback. It then guards the dialog, adds a dismiss listener
 * and shows it.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Shows the confirm dialog for the bridge.
 */
class ConfirmDialogTask implements Runnable {
    final JsBridge owner;
    final String title;
    final String content;
    final String unit;
    final String confirmText;
    final String adKey;
    final String callbackKey;

    ConfirmDialogTask(JsBridge owner, String title, String content, String unit,
                      String confirmText, String adKey, String callbackKey) {
        this.owner = owner;
        this.title = title;
        this.content = content;
        this.unit = unit;
        this.confirmText = confirmText;
        this.adKey = adKey;
        this.callbackKey = callbackKey;
    }

    @Override
    public void run() {
        DelayedDialogHelper helper = DelayedDialogHelper.create();
        helper.setupWithAttachListener(
                owner.webView.getContext(),
                R.layout.dialog_confirm,
                R.drawable.ic_invite_candy,
                new ConfirmClickCallback(this, helper)
        );
        helper.getDialog().setGuardEnabled(true);
        // The listener is added before show, so closing the dialog answers the page under
        // callbackKey.
        helper.getDialog().addOnDismissListener(new ConfirmDismissListener(this, helper));
        helper.show();
    }
}
