/*
 * Fills UnbindActivity's three text fields, attaches a debounced listener to the back and unbind
 * views, and keeps both views so unbind can detach them later; calling unbind a second time
 * throws.
 */
package com.welsatra.card.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;

/**
 * Binds UnbindActivity's views; tv_left and tv_unbind both go to onViewClicked.
 */
public class UnbindActivity_ViewBinding implements Unbinder {
  private UnbindActivity target;

  private View viewLeft;

  private View viewUnbind;

  @UiThread
  public UnbindActivity_ViewBinding(final UnbindActivity target, View source) {
    this.target = target;

    View view;
    // tv_left is looked up once and then used both as the tvLeft field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewLeft = view;
    view.setOnClickListener(new UnbindFirstClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // tv_unbind has no field in the activity; it is kept only in viewUnbind so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onViewClicked'");
    viewUnbind = view;
    view.setOnClickListener(new UnbindSecondClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvNick = null;

    // The listeners were built with the activity; clearing them removes those references from
    // views that may outlive this binding.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
  }
}
