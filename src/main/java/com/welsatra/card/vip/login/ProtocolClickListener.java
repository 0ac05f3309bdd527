/*
 * Click handler that opens the user-agreement screen, with the attached activity as the starting
 * context.
 */
package com.welsatra.card.vip.login;

import android.view.View;

import com.welsatra.card.vip.activity.ProtocolActivity;

class ProtocolClickListener implements View.OnClickListener {
  final LoginActivity activity;

  ProtocolClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ProtocolActivity.startUserAgreement(activity);
  }
}
