/*
 * Wires the custom view on the authorization page: once the view is created, its close image gets
 * a LoginPageClickListener, which reaches the activity through this delegate.
 */
package com.welsatra.card.vip.login;

import android.view.View;

import com.welsatra.card.vip.R;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

class CustomViewDelegate extends AbstractPnsViewDelegate {
  final LoginActivity activity;

  CustomViewDelegate(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewCreated(View view) {
    this.findViewById(R.id.dialog_close_img).setOnClickListener(new LoginPageClickListener(this));
  }
}
