/*
 * Handles a tap on the one-click login button: it logs the click, shows loading, then asks the
 * activity for a verify token with the flag set to true.
 */
package com.welsatra.card.vip.login;

import android.view.View;

import com.ralradex.analytics.event.EventReportor;

class LoginButtonClickListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginButtonClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    //点击一键登录
    EventReportor.LoginEvents.clickOneClickLogin();
    activity.showLoading();
    activity.getLoginVerifyToken(true);
  }
}
