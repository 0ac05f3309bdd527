/*
 * Passes the view that CardDialog delivers on content readiness straight to the caller's
 * ClickCallback; used by the attach-listener setup.
 */
package com.welsatra.card.vip.utils;

import android.view.View;

import com.welsatra.card.vip.widget.CardDialog;

class DialogClickForwarder implements CardDialog.ViewCallback {

	final DelayedDialogHelper outer;

    final DelayedDialogHelper.ClickCallback callback;

	DialogClickForwarder(DelayedDialogHelper outer, DelayedDialogHelper.ClickCallback callback) {
		this.outer = outer;
        this.callback = callback;
	}

    @Override
    public void onContentReady(View view) {
        callback.onClick(view);
    }
}
