/*
 * Delivers a reply to the page: logs the response, then evaluates the callback script built from
 * key, error and response in the WebView.
 */
package com.welsatra.card.vip.dialogs;

import com.ralradex.base.common.log.Logger;

class ReplyJsTask implements Runnable {

    final JsBridge owner;
    final BridgeResponse response;
    final String key;
    final BridgeError error;

    ReplyJsTask(JsBridge owner, BridgeResponse response, String key, BridgeError error) {
        this.owner = owner;
        this.response = response;
        this.key = key;
        this.error = error;
    }

    @Override
    public void run() {
        // String concatenation prints "null" for a null response instead of throwing at this line.
        Logger.debug("JavaScriptBridge", "reply\n" + response);
        owner.webView.evaluateJavascript(owner.buildCallbackScript(key, error, response), null);
    }
}
