/*
 * Delivers a reply to the page by evaluating the bridge's callback script built from key, error
 * and response, after logging the response.
 */
package com.welsatra.card.vip.dialogs;

import com.ralradex.base.common.log.Logger;

class ReplyJsDelayedTask implements Runnable {

    final JsBridge owner;
    final BridgeResponse response;
    final String key;
    final BridgeError error;

    ReplyJsDelayedTask(JsBridge owner, BridgeResponse response, String key, BridgeError error) {
        this.owner = owner;
        this.response = response;
        this.key = key;
        this.error = error;
    }

    @Override
    public void run() {
        // response must be non-null because toString is called on it directly; a null error is
        // passed through to buildCallbackScript.
        Logger.debug("JavaScriptBridge", "reply\n" + response.toString());
        owner.webView.evaluateJavascript(owner.buildCallbackScript(key, error, response), null);
    }
}
