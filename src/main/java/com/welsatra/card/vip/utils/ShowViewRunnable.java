/*
 * Makes the helper's target view visible when run, looking it up by the helper's viewId in the
 * dialog's current content view.
 */
package com.welsatra.card.vip.utils;

import android.view.View;

import com.ralradex.base.common.log.Logger;

class ShowViewRunnable implements Runnable {

	final DelayedDialogHelper owner;

	ShowViewRunnable(DelayedDialogHelper owner) {
		this.owner = owner;
	}

    @Override
    public void run() {
        Logger.log("Runnable is excuted,dialog.getContentView()!=null ?" + owner.dialog.getContentView());
        // Both checks cover a content view that is absent and a layout lacking the id; in either
        // case the run does nothing.
        if (owner.dialog.getContentView() != null && owner.dialog.getContentView().findViewById(owner.viewId) != null) {
            Logger.log("dialog.getContentView().findViewById(viewId)!=null");
            if (owner.dialog.getContentView().findViewById(owner.viewId).getVisibility() != View.VISIBLE) {
                Logger.log("Runnable is excuted");
                owner.dialog.getContentView().findViewById(owner.viewId).setVisibility(View.VISIBLE);
            }
        }
    }
}
