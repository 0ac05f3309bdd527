/*
 * Kotlin continuation that is resumed when a suspend call finishes; it hides the loading dialog
 * and sets the hide checkbox from an online parameter.
 */
package com.welsatra.card.vip.login;

import com.welsatra.card.vip.manager.OnlineParamsManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

class LoginContinuation implements Continuation<Unit> {
  final LoginActivity activity;

  LoginContinuation(LoginActivity activity) {
    this.activity = activity;
  }

  @NotNull
  @Override
  public CoroutineContext getContext() {
    // Supplies no dispatcher or other context elements.
    return EmptyCoroutineContext.INSTANCE;
  }

  @Override
  public void resumeWith(@NotNull Object o) {
    activity.dismissLoadingDialog();
    // The result object is ignored, so success and failure both end here; true is passed as the
    // fallback value for the parameter.
    activity.checkBoxHide.setChecked(
        OnlineParamsManager.getInstance()
            .getParamValue(
                OnlineParamsManager.ConfigKeys.getAutoCpKey(), Boolean.class, Boolean.valueOf(true))
            .booleanValue());
  }
}
