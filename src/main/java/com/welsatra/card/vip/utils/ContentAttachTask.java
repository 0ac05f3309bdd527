/*
 * Runs from the content view's message queue and registers the layout listener that drives
 * KeyboardHeightAdjuster.adjustContentHeight on every layout pass.
 */
package com.welsatra.card.vip.utils;

class ContentAttachTask implements Runnable {
    final KeyboardHeightAdjuster helper;


    ContentAttachTask(KeyboardHeightAdjuster helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.contentView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }
}
