/*
 * Adapts a popup's dismissal to PopupQueue, popping the current entry before calling showNext,
 * which refuses to run while any entry is still showing.
 */
package com.welsatra.card.vip.manager;

class DismissBridge implements PopupQueue.DismissListener {
    final PopupQueue queue;

    DismissBridge(PopupQueue popupQueue) {
        this.queue = popupQueue;
    }

    @Override
    public void onDismiss() {
        this.queue.dismissCurrent();
        this.queue.showNext();
    }
}
