/*
 * Forwards each global layout event of the content view to the adjuster, reaching it through the
 * attach task that registered this listener.
 */
package com.welsatra.card.vip.utils;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ContentAttachTask attachTask;

    KeyboardLayoutListener(ContentAttachTask task) {
        attachTask = task;
    }

    @Override
    public void onGlobalLayout() {
        attachTask.helper.adjustContentHeight();
    }
}
