/*
 * Forwards the view CardDialog hands to onContentReady directly to the caller's ClickCallback;
 * used by setupWithClick, where no delayed reveal is scheduled.
 */
package com.welsatra.card.vip.utils;

import android.view.View;

import com.welsatra.card.vip.widget.CardDialog;

class ViewClickForwarder implements CardDialog.ViewCallback {

	final DelayedDialogHelper outer;

    final DelayedDialogHelper.ClickCallback callback;

	ViewClickForwarder(DelayedDialogHelper outer, DelayedDialogHelper.ClickCallback callback) {
		this.outer = outer;
        this.callback = callback;
	}

    @Override
    public void onContentReady(View view) {
        callback.onClick(view);
    }
}
