/*
 * Handles the close image on the authorization page: it sets privacyChecked on the activity,
 * reports the close event, then quits the login page.
 */
package com.welsatra.card.vip.login;

import android.view.View;

import com.ralradex.analytics.event.EventReportor;

class LoginPageClickListener implements View.OnClickListener {
  final CustomViewDelegate delegate;

  LoginPageClickListener(CustomViewDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onClick(View v) {
    delegate.activity.privacyChecked = true;
    EventReportor.LoginEvents.clickOneClickLoginClose();
    delegate.activity.authHelper.quitLoginPage();
  }
}
