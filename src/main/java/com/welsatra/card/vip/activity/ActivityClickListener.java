/*
 * Passes a click on any view it is attached to straight to the activity's showDialog, holding no
 * state of its own.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
    final FiftyShopInAggregateActivity activity;

    ActivityClickListener(FiftyShopInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog();

    }
}
