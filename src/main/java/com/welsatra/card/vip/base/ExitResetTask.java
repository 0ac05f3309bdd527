/*
 * Clears the activity's back-press timestamp when run, so the next back press counts as a first
 * press again.
 */
package com.welsatra.card.vip.base;

class ExitResetTask implements Runnable {
    final BaseActivity activity;

    ExitResetTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.lastBackPressTime = 0;
    }
}
