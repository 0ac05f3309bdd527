package com.welsatra.card.vip.dialogs;

import android.app.Activity;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.event.StatusBarEvent;
import com.welsatra.card.vip.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the status bar event tagged on the bridge's view, or applies the
 * status bar style to the hosting activity when no event is tagged.
 */
class StatusBarRunnable implements Runnable {
    final JsBridge owner;

    StatusBarRunnable(JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A status bar event tagged on the web view takes precedence. The translucent style is
        // applied only when no tag is set.
        Object event = owner.webView.getTag(R.id.web_status_bar);
        if (event != null) {
            // The tag must hold a StatusBarEvent, or this cast throws.
            StatusBarEvent barEvent = (StatusBarEvent) event;
            barEvent.setEnabled(true);
            EventBus.getDefault().post(barEvent);
        } else {
            // If the context is not an Activity, nothing is applied.
            if (owner.webView.getContext() instanceof Activity) {
                StatusBarUtils.setTranslucentStatusBar((Activity) owner.webView.getContext());
            }
        }
    }
}
