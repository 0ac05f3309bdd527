package com.welsatra.card.vip.module.dialog;

import com.welsatra.card.vip.manager.PopupQueue;

/**
 * The native dialog flow a script starts (for its quest id): the app's popup queue goes on with
 * the popups waiting for it.
 */
public class DialogFlowManager {
    public static DialogFlowManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void startFlow(String questId) {
        PopupQueue queue = PopupQueue.getInstance();
        if (queue != null) {
            queue.tryShowNext();
        }
    }

    static class InstanceHolder {
        static final DialogFlowManager INSTANCE = new DialogFlowManager();
    }
}
