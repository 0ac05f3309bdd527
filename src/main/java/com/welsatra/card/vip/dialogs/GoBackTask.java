/*
 * Runnable that moves the bridge's WebView back one step in its history.
 */
package com.welsatra.card.vip.dialogs;

class GoBackTask implements Runnable {

  final JsBridge owner;

  GoBackTask(JsBridge owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.webView.goBack();
  }
}
