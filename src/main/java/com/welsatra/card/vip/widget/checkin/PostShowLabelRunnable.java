/*
 * Posted by the coin dialog's handler after focus; it hands the close-label reveal to the UI
 * thread through TaskExecutor.
 */
package com.welsatra.card.vip.widget.checkin;

import com.ralradex.base.common.util.TaskExecutor;

class PostShowLabelRunnable implements Runnable {

    final CoinBaseDialog owner;

    PostShowLabelRunnable(CoinBaseDialog coinBaseDialog) {
        owner=coinBaseDialog;
    }

    @Override
    public void run() {
        TaskExecutor.runOnUiThread(new ShowLabelRunnable(this));
    }
}
