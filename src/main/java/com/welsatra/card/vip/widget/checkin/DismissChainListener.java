/*
 * Runs the wrapped dismiss listener, if there is one, and then cancels the coin dialog's pending
 * ad request, so the cancel happens on every dismiss whatever listener was set.
 */
package com.welsatra.card.vip.widget.checkin;

import android.content.DialogInterface;

class DismissChainListener implements DialogInterface.OnDismissListener {

    final CoinBaseDialog owner;
    final DialogInterface.OnDismissListener listener;

    DismissChainListener(CoinBaseDialog coinBaseDialog, DialogInterface.OnDismissListener listener) {
        owner=coinBaseDialog;
        this.listener=listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.listener != null)
            this.listener.onDismiss(dialog);

        owner.cancelAdRequest();
    }
}
