/*
 * Click handler whose only action is asking the attached activity to request a captcha.
 */
package com.welsatra.card.vip.login;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.getCaptcha();
  }
}
