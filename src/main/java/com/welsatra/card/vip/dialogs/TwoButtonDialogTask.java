/*
 * Builds and shows the two-button dialog for one bridge request. The fields keep the request's
 * title, message, cancel text, ad key and callback key. run creates a helper and sets it up on the
 * web view's context with the two-button layout, an icon and a click callback. It then guards the
 * dialog, adds a dismiss listener and shows it.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Shows the two-button dialog for the bridge.
 */
class TwoButtonDialogTask implements Runnable {
    final JsBridge owner;
    final String title;
    final String message;
    final String cancelText;
    final String adKey;
    final String callbackKey;

    TwoButtonDialogTask(JsBridge owner, String title, String message, String cancelText,
                        String adKey, String callbackKey) {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.adKey = adKey;
        this.callbackKey = callbackKey;
    }

    @Override
    public void run() {
        DelayedDialogHelper helper = DelayedDialogHelper.create();
        helper.setupWithAttachListener(
                owner.webView.getContext(),
                R.layout.dialog_two_buttons,
                R.drawable.ic_invite_candy,
                new TwoButtonClickCallback(this, helper)
        );
        helper.getDialog().setGuardEnabled(true);
        // The listener is added before show, so closing the dialog answers the page under
        // callbackKey.
        helper.getDialog().addOnDismissListener(new TwoButtonDismissListener(this, helper));
        helper.show();
    }
}
