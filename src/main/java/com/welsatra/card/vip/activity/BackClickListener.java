/*
 * Forwards a tap on the back view to the activity's exit handling, which is the same path the
 * system back key takes.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ZeroBuyInAggregateActivity activity;

    BackClickListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleExit();
    }
}
