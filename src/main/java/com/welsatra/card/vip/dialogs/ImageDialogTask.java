/*
 * Builds and shows the image dialog for one bridge request. The fields keep the request's texts,
 * ad key and callback key. run creates a helper and sets it up on the web view's context with the
 * image layout, a dice icon and a click callback. It then guards the dialog, adds a dismiss
 * listener and shows it.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Shows the image dialog for the bridge.
 */
class ImageDialogTask implements Runnable {
    final JsBridge owner;
    final String title;
    final String subtitle;
    final String message;
    final String confirmText;
    final String adKey;
    final String callbackKey;

    ImageDialogTask(JsBridge owner, String title, String subtitle, String message,
                    String confirmText, String adKey, String callbackKey) {
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.confirmText = confirmText;
        this.adKey = adKey;
        this.callbackKey = callbackKey;
    }

    @Override
    public void run() {
        DelayedDialogHelper helper = DelayedDialogHelper.create();
        helper.setupWithAttachListener(
                owner.webView.getContext(),
                R.layout.dialog_image,
                R.drawable.ic_dice,
                new ImageClickCallback(this, helper)
        );
        helper.getDialog().setGuardEnabled(true);
        // The listener is added before show, so closing the dialog answers the page under
        // callbackKey.
        helper.getDialog().addOnDismissListener(new ImageDismissListener(this, helper));
        helper.show();
    }
}
