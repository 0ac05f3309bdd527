package com.welsatra.card.vip.reactnative.dialog;

import android.content.DialogInterface;

/**
 * A script closed a dialog before it showed: it is dismissed as soon as it shows.
 */
class DialogShowListener implements DialogInterface.OnShowListener {
    final RNDialogReactModule module;

    DialogShowListener(RNDialogReactModule module) {
        this.module = module;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        dialog.dismiss();
    }
}
