/*
 * Forwards each checked-state change of the button it is attached to as a privacy-policy click
 * event, with the new state, to analytics; it touches no activity state.
 */
package com.welsatra.card.vip.login;

import android.widget.CompoundButton;

import com.ralradex.analytics.event.EventReportor;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final LoginActivity activity;

  CheckedChangeListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    //点击隐私政策取消勾选
    EventReportor.LoginEvents.clickPrivacyPolicy(isChecked);
  }
}
