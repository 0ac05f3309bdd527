package com.welsatra.card.vip.reactnative.dialog;

import android.content.DialogInterface;

import com.facebook.react.bridge.Callback;

/**
 * A script closed the dialog: it leaves the open dialogs and the script's callback, if any, hears
 * success (no error).
 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
    final RNDialogReactModule module;
    final Callback callback;

    DialogDismissListener(RNDialogReactModule module, Callback callback) {
        this.module = module;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogManager.getInstance().removeDialog((android.app.Dialog) dialog);
        if (callback != null) {
            callback.invoke((Object) null);
        }
    }
}
