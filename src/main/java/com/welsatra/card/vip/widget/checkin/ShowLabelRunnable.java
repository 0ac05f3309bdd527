/*
 * Makes the coin dialog's close label visible and is reached through PostShowLabelRunnable; a
 * label the ad listener has already shown is left as it is.
 */
package com.welsatra.card.vip.widget.checkin;

import android.view.View;

class ShowLabelRunnable implements Runnable {

    final PostShowLabelRunnable owner;

    ShowLabelRunnable(PostShowLabelRunnable postShowLabelRunnable) {
        owner=postShowLabelRunnable;
    }

    @Override
    public void run() {
        if (owner.owner.closeView.getVisibility() != View.VISIBLE) {
            owner.owner.closeView.setVisibility(View.VISIBLE);
        }
    }
}
