/*
 * Start-button handler for VipWelcomeActivity: with startReady set it shows loading and starts the
 * user info retry loop; otherwise it finishes the activity.
 */
package com.welsatra.card.vip;

import android.view.View;

class WelcomeStartClickListener implements View.OnClickListener {
    final VipWelcomeActivity activity;

    WelcomeStartClickListener(VipWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.startReady) {
            activity.showLoading();
            activity.requestUserInfo();
        } else {
            activity.finish();
        }
    }
}
