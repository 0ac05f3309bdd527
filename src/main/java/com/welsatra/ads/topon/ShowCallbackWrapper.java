/*
 * AdSlot2's close wrapper: clears the slot's entrance, so getEntrance reverts to "NoEntrance",
 * then forwards to the caller's listener if one was given.
 */
package com.welsatra.ads.topon;

class ShowCallbackWrapper implements AdSlot2.CloseListener {
    final AdSlot2 slot;
    final AdSlot2.CloseListener listener;

    ShowCallbackWrapper(AdSlot2 slot, AdSlot2.CloseListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        slot.entrance = null;
        if(listener != null) {
            listener.onComplete();
        }
    }
}
