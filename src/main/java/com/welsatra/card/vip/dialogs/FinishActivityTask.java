/*
 * Closes the screen hosting the bridge's WebView, whether its context is the Activity itself or a
 * MutableContextWrapper around one.
 */
package com.welsatra.card.vip.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;

class FinishActivityTask implements Runnable {

  final JsBridge owner;

  FinishActivityTask(JsBridge owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (owner.webView.getContext() instanceof Activity) {
      ((Activity) owner.webView.getContext()).finish();
    }
    // This check is independent of the first, covering a WebView whose context is a wrapper; the
    // base context is finished only if it is an Activity.
    if (owner.webView.getContext() instanceof MutableContextWrapper) {
      final Context baseContext = ((MutableContextWrapper) owner.webView.getContext()).getBaseContext();
      if (baseContext instanceof Activity) {
        ((Activity) baseContext).finish();
      }
    }
  }
}
