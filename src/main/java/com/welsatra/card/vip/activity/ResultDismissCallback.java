/*
 * Receives the result of the activity LaunchCallback started, ignores the codes and data, and only
 * signals the task's dismiss listener that the popup is finished.
 */
package com.welsatra.card.vip.activity;

import android.content.Intent;

import com.welsatra.card.vip.manager.PopupQueue;
import com.ralradex.base.common.fragment.DelegateFragment;

class ResultDismissCallback implements DelegateFragment.OnActivityResultListener {

    final LaunchCallback host;

    ResultDismissCallback(LaunchCallback launchCallback) {
        this.host = launchCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a listener the result is dropped silently.
        if (host.dismissHandler != null) {
            PopupQueue.DismissListener dismissHandler = host.dismissHandler;
            dismissHandler.onDismiss();
        }

    }
}
