/*
 * Negative-button handler for MainActivity's notification-permission dialog; a click simply
 * cancels the dialog.
 */
package com.welsatra.card.vip;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
