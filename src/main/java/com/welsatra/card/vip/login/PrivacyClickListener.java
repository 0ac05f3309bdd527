/*
 * Click handler that opens the privacy-policy screen, with the attached activity as the starting
 * context.
 */
package com.welsatra.card.vip.login;

import android.view.View;

import com.welsatra.card.vip.activity.ProtocolActivity;

class PrivacyClickListener implements View.OnClickListener {
  final LoginActivity activity;

  PrivacyClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ProtocolActivity.startPrivacyPolicy(activity);
  }
}
