/*
 * Receives clicks on the authorization page's built-in controls and only logs them with their JSON
 * payload; it changes no state.
 */
package com.welsatra.card.vip.login;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ralradex.base.common.log.Logger;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

class UIControlClickListener implements AuthUIControlClickListener {
  final LoginActivity activity;

  UIControlClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(String code, Context context, JSONObject jsonObj) {
      // A null payload is logged as an empty string.
      Logger.info(
          "setUIClickListener",
          "OnUIControlClick: jsonObj=" + (jsonObj == null ? "" : jsonObj.toJSONString()));

  }
}
