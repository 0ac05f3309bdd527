/*
 * Debug dialog button handler: any click reports cancellation to the stored callback, and a null
 * callback makes the click do nothing.
 */
package com.welsatra.ads.topon;

import android.content.DialogInterface;

import com.welsatra.ads.callback.CancelableAdCallback;

final class CancelClickListener implements DialogInterface.OnClickListener {

    final CancelableAdCallback callback;

    CancelClickListener(CancelableAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCancel();
        }
    }

}
