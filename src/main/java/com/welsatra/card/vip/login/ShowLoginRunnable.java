/*
 * Runnable whose only action is calling the activity's focusAndShowKeyboard, so that call can be
 * posted to run later.
 */
package com.welsatra.card.vip.login;

class ShowLoginRunnable implements Runnable {
  final LoginActivity activity;

  ShowLoginRunnable(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.focusAndShowKeyboard();
  }
}
