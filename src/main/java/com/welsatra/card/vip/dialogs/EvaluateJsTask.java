/*
 * Runs a prepared script in the given WebView, first logging the command name and its params under
 * the JavaScriptBridge tag.
 */
package com.welsatra.card.vip.dialogs;

import android.webkit.WebView;

import com.ralradex.base.common.log.Logger;

import java.util.Map;

final class EvaluateJsTask implements Runnable {

    final String cmd;
    final Map params;
    final WebView webView;
    final String script;

    EvaluateJsTask(String cmd, Map params, WebView webView, String script) {
        this.cmd = cmd;
        this.params = params;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        Logger.debug("JavaScriptBridge", String.format("cmd : %s\nparams: %s", cmd, params == null ? null : params.toString()));
        // The null result callback means the script's return value is discarded.
        webView.evaluateJavascript(script, null);
    }
}
