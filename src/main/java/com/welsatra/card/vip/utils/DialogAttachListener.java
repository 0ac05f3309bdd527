/*
 * Schedules the delayed reveal of the helper's target view when the dialog window attaches, using
 * the helper's shared handler and runnable.
 */
package com.welsatra.card.vip.utils;

import com.ralradex.base.common.log.Logger;

class DialogAttachListener implements DelayedDialogHelper.AttachWindowListener {

	final DelayedDialogHelper outer;

    final int viewId;

	DialogAttachListener(DelayedDialogHelper outer, int viewId) {
		this.outer = outer;
        this.viewId = viewId;
	}

    @Override
    public void onAttachWindow() {
        // Only logged here; the runnable looks the view up again itself when it fires.
        Logger.log("onAttachWindow is excuted,dialog.getContentView()!=null ?" + outer.dialog.getContentView());
        Logger.log("onAttachWindow is excuted,viewId is :" + viewId);
        // reveal the target view three seconds after the dialog is attached
        outer.handler.postDelayed(outer.showViewTask, 3000L);
    }
}
