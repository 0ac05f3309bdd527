package com.welsatra.card.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;

/**
 * Binds SetActivity's fields and its click handler to views under the given root, and undoes all
 * of it in unbind.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View viewBindTaobao;

  private View viewAbout;

  private View viewLeft;

  private View viewTitle;

  private View viewLogout;

  private View viewProtocol;

  private View viewPrivacyPolicy;

  private View viewAccountCancellation;

  private View viewClearCache;

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewLeft = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener has not yet been released. A fast double tap therefore calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views take no clicks, so no view reference is kept for them.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.tvBindTaobao = Utils.findRequiredViewAsType(source, R.id.tv_bind_taobao, "field 'tvBindTaobao'", TextView.class);
    // The nine clickable views here match the ids in SetActivity's @OnClick list. Each one is kept
    // in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.kv_bind_taobao, "method 'onViewClicked'");
    viewBindTaobao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_protocol, "method 'onViewClicked'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_privacy_policy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_account_cancellation, "method 'onViewClicked'");
    viewAccountCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_clear_cache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws. target is cleared first so that such a repeat is detected.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds these views after unbinding.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBindPhone = null;
    target.tvBindTaobao = null;

    // Each listener captured target, so it is removed to stop further calls into the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewBindTaobao.setOnClickListener(null);
    viewBindTaobao = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewAccountCancellation.setOnClickListener(null);
    viewAccountCancellation = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
  }
}
