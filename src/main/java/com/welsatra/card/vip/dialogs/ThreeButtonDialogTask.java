/*
 * Builds and shows the three-button dialog for one bridge request. The fields keep the request's
 * title, subtitle, amount, cancel text, ad key and callback key. run creates a helper and sets it
 * up on the web view's context with the three-button layout, a coin icon and a click callback. It
 * then guards the dialog, adds a dismiss listener and shows it.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Shows the three-button dialog for the bridge.
 */
class ThreeButtonDialogTask implements Runnable {
    final JsBridge owner;
    final String title;
    final String subtitle;
    final String amount;
    final String cancelText;
    final String adKey;
    final String callbackKey;

    ThreeButtonDialogTask(JsBridge owner, String title, String subtitle, String amount,
                          String cancelText, String adKey, String callbackKey) {
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.cancelText = cancelText;
        this.adKey = adKey;
        this.callbackKey = callbackKey;
    }

    @Override
    public void run() {
        DelayedDialogHelper helper = DelayedDialogHelper.create();
        helper.setupWithAttachListener(
                owner.webView.getContext(),
                R.layout.dialog_three_buttons,
                R.drawable.ic_coin_big,
                new ThreeButtonClickCallback(this, helper)
        );
        helper.getDialog().setGuardEnabled(true);
        // The listener is added before show, so closing the dialog answers the page under
        // callbackKey.
        helper.getDialog().addOnDismissListener(new ThreeButtonDismissListener(this, helper));
        helper.show();
    }
}
