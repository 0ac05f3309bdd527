/*
 * Watches the phone-number field to report input events to both analytics reporters; the other two
 * callbacks do nothing.
 */
package com.welsatra.card.vip.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralradex.analytics.event.EventReportor;
import com.ralradex.analytics.event.NewEventReportor;

class PhoneTextWatcher implements TextWatcher {
  final LoginActivity activity;

  PhoneTextWatcher(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // start is 0 for the first digit typed into an empty field, but also for any later edit at the
    // start, so these events can fire more than once.
    if (start == 0) {
      //输入手机号
      EventReportor.LoginEvents.inputPhoneNum();
      //新埋点
      NewEventReportor.inputContent("手机号输入页面", "输入手机号");
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {}
}
