/*
 * ButterKnife binding for LoginActivity: the constructor looks up seven views under the given root
 * and stores them in the activity's fields, and unbind nulls those same fields. Each lookup throws
 * if the id is missing or the view has the wrong type, and the message names the field. Binding
 * must happen before any listener reads these fields, and unbind works only once.
 */
package com.welsatra.card.vip.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welsatra.card.vip.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private LoginActivity activity;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity, View source) {
    this.activity = activity;
    activity.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    activity.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    activity.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
    activity.tvGetCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
    activity.checkBoxHide = Utils.findRequiredViewAsType(source, R.id.check_box_hide, "field 'checkBoxHide'", CheckBox.class);
    // clRoot is looked up as a plain View, so no type check applies to it.
    activity.clRoot = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
    activity.tvOneClickLogin = Utils.findRequiredViewAsType(source, R.id.tv_one_click_login, "field 'tvOneClickLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the views are nulled, so a second unbind call throws instead of repeating the
    // work.
    this.activity = null;

    activity.et_account = null;
    activity.tvUserAgreement = null;
    activity.tvHide = null;
    activity.tvGetCaptcha = null;
    activity.checkBoxHide = null;
    activity.clRoot = null;
    activity.tvOneClickLogin = null;
  }
}
