/*
 * Handles auth results in two modes chosen by accelerate. On success, code 600024 shows the
 * one-click button and hides the keyboard, then either pre-loads the login page (accelerate false)
 * or requests a token straight away (true). Code 600000 carries the token: the page is closed and
 * the token is passed to sendCaptchaAgain. Failures close the page and the loading; only in
 * accelerate mode does a toast explain the failure by its error code.
 */
package com.welsatra.card.vip.login;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.welsatra.card.vip.utils.InputHelper;
import com.ralradex.analytics.event.EventReportor;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.json.JSONException;
import org.json.JSONObject;

class TokenListener implements TokenResultListener {
  final LoginActivity activity;
  final boolean accelerate;

  TokenListener(LoginActivity activity, boolean accelerate) {
    this.activity = activity;
    this.accelerate = accelerate;
  }

  @Override
  public void onTokenFailed(String code) {
    try {
      // In non-accelerate mode, a failure only tears down the auth page and the loading, with no
      // toast.
      if (!accelerate) {
        // 加速登陆
        Log.e("onTokenFailed", "onTokenFailed:" + code);
        activity.authHelper.hideLoginLoading();
        activity.authHelper.quitLoginPage();
        activity.dismissLoadingDialog();
      } else {
        JSONObject result = null;
        try {
          // The failure payload is a JSON string whose code field selects the toast below.
          result = new JSONObject(code);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        String errorCode = result.optString("code");
        result.optString("msg");
        Log.e("onTokenFailed", "onTokenFailed:" + code);
        //  获取token失败
        EventReportor.LoginEvents.oneClickLoginFailureCallback(code);
        if (code != null) {
          if ("600007".equals(errorCode)) {
            activity.authHelper.hideLoginLoading();
            activity.authHelper.quitLoginPage();
            activity.dismissLoadingDialog();
            activity.showToast("未检测到SIM卡，请插入SIM卡后重试");
          } else if ("600008".equals(errorCode) && activity.authStarted) {
            activity.authHelper.hideLoginLoading();
            activity.authHelper.quitLoginPage();
            activity.dismissLoadingDialog();
            activity.showToast("移动网络未开启，请开启后重试");
          } else {
            activity.authHelper.hideLoginLoading();
            activity.authHelper.quitLoginPage();
            activity.dismissLoadingDialog();
            activity.showToast("系统繁忙，请使用手机号登录");
          }
        }
      }
    } catch (Throwable e) {
      e.getMessage();
    }
  }

  @Override
  public void onTokenSuccess(String code) {
    Log.e("onTokenSuccess", "onTokenSuccess:" + code);
    TokenRet tokenRet;
    try {
      // A payload that cannot be parsed is logged and ignored without touching the UI.
      tokenRet = JSON.parseObject(code, TokenRet.class);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    if (tokenRet != null && "600024".equals(tokenRet.getCode())) {
      // 终端自检成功
      EventReportor.LoginEvents.oneClickCheckEnvAvailable();

      Log.e("tag", "终端自检成功");
      activity.tvOneClickLogin.setVisibility(View.VISIBLE);
      InputHelper.hideSoftInput(activity, activity.et_account);

      if (!accelerate) {
        // 加速拉起授权页
        activity.authHelper.accelerateLoginPage(5 * 60 * 1000, new AccelerateLoginPageListener(this));
      } else {
        // 获取TOKEN
        activity.authHelper.getLoginToken(activity, 5000);
      }

    } else if (tokenRet != null && "600001".equals(tokenRet.getCode())) {
      activity.dismissLoadingDialog();
      // Closes the loading dialog and resets privacyChecked, the opposite of what the close button
      // sets.
      activity.privacyChecked = false;
    } else if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
      //获取token成功
      //点击一键登录成功
      EventReportor.LoginEvents.oneClickLoginTokenSucceed();

      String token = tokenRet.getToken();

      // 关闭授权页
      activity.authHelper.quitLoginPage();
      // 调用一键登录接口
      activity.sendCaptchaAgain(token);
    } else {
      // Any other code, including a null parse result, is only reported to analytics.
      EventReportor.LoginEvents.oneClickLoginSucceedCallback(code);
    }
  }
}
