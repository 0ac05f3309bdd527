/*
 * Turns a dialog dismiss event into the popup queue's dismiss callback, so the queue learns when
 * the coin dialog closes; a null callback is ignored.
 */
package com.welsatra.card.vip.widget.checkin;

import android.content.DialogInterface;

import com.welsatra.card.vip.manager.PopupQueue;

class CallbackDismissListener implements DialogInterface.OnDismissListener {

    final CoinBaseDialog owner;
    final PopupQueue.DismissListener callback;

    CallbackDismissListener(CoinBaseDialog coinBaseDialog, PopupQueue.DismissListener callback) {
        owner=coinBaseDialog;
        this.callback=callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null)
            callback.onDismiss();
    }
}
