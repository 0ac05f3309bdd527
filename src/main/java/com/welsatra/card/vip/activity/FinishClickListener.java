/*
 * Closes the activity it was built with by calling finish on any click.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final FiftyShopInAggregateActivity activity;

    FinishClickListener(FiftyShopInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
