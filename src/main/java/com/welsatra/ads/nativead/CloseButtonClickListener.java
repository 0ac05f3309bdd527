/*
 * Handles a tap on the floating close button laid over a rewarded video. It takes the button off
 * the current activity's window, finishes that activity, and then reports the ad as cancelled to
 * the callback the slot holds.
 */
package com.welsatra.ads.nativead;

import android.view.View;
import android.widget.ImageView;

import com.welsatra.ads.callback.CancelableAdCallback;
import com.welsatra.ads.topon.AdSlot2;
import com.welsatra.ads.topon.TopOnManager;

class CloseButtonClickListener implements View.OnClickListener {
    final RewardVideoManager manager;
    final ImageView closeView;
    final AdSlot2 ad;

    CloseButtonClickListener(RewardVideoManager manager, ImageView closeView, AdSlot2 ad) {
        this.manager = manager;
        this.closeView = closeView;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        // Each step has its own try block, so a failure to remove the view or to finish the
        // activity still lets the cancel callback run.
        try {
            TopOnManager.getCurrentActivity().getWindowManager().removeView(closeView);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            TopOnManager.getCurrentActivity().finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (null != ad) {
            CancelableAdCallback callback = (CancelableAdCallback) ad.takeListener();
            if (null != callback) {
                callback.onCancel();
            }
        }
    }
}
