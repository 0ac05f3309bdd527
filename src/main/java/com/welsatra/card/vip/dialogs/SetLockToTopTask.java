/*
 * Runnable that sends the given JSON to the page as a setWebviewLockToTopAble event through the
 * bridge's WebView.
 */
package com.welsatra.card.vip.dialogs;

import org.json.JSONObject;

class SetLockToTopTask implements Runnable {

    final JsBridge owner;
    final JSONObject data;

    SetLockToTopTask(JsBridge owner, JSONObject data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        owner.webView.sendEvent("setWebviewLockToTopAble", data);
    }
}
