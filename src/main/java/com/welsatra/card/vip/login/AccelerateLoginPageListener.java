/*
 * Reacts to the result of pre-loading the one-click login page. On success and on failure alike,
 * it requests a login token with a 2000 ms timeout, but only while the phone-number field is still
 * empty, so no token is requested once the user has typed into it.
 */
package com.welsatra.card.vip.login;

import com.welsatra.card.vip.utils.TextHelper;
import com.ralradex.base.common.log.Logger;
import com.mobile.auth.gatewayauth.PreLoginResultListener;

class AccelerateLoginPageListener implements PreLoginResultListener {
  /**
   * Gives both callbacks the activity, its auth helper and the account field.
   */
  final TokenListener tokenListener;

  AccelerateLoginPageListener(TokenListener tokenListener) {
    this.tokenListener = tokenListener;
  }

  @Override
  public void onTokenFailed(String vendor, String msg) {
    if (TextHelper.isEmptyString(
        TextHelper.getTextFromView(tokenListener.activity.et_account))) { // 手机号输入框为空
      Logger.debug("BaseActivity", "onTokenFailed " + vendor + msg);
      tokenListener.activity.authHelper.getLoginToken(tokenListener.activity, 2000);
    }
  }

  @Override
  public void onTokenSuccess(String vendor) {
    if (TextHelper.isEmptyString(
        TextHelper.getTextFromView(tokenListener.activity.et_account))) { // 手机号输入框为空
      Logger.debug("BaseActivity", "onTokenSuccess " + vendor + System.currentTimeMillis());
      tokenListener.activity.authHelper.getLoginToken(tokenListener.activity, 2000);
    }
  }
}
