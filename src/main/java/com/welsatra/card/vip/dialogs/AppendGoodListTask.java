/*
 * Runnable that hands the stored JSON object unchanged to the page as an appendGoodList event on
 * the bridge's WebView.
 */
package com.welsatra.card.vip.dialogs;

import org.json.JSONObject;

class AppendGoodListTask implements Runnable {

    final JsBridge owner;
    final JSONObject data;

    AppendGoodListTask(JsBridge owner, JSONObject data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        owner.webView.sendEvent("appendGoodList", data);
    }
}
