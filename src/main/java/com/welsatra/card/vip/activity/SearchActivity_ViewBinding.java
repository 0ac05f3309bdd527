/*
 * Connects SearchActivity's annotated view fields to the views in its layout and installs click
 * listeners on the title and back views. The constructor looks up each view by id and fails with
 * the quoted description if a required view is missing or of the wrong type. unbind reverses this
 * once, clearing the fields and the listeners.
 */
package com.welsatra.card.vip.activity;

import com.welsatra.card.vip.R;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.widget.AutoClearEditText;
import com.welsatra.card.vip.widget.indicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the click listeners installed in the constructor.
   */
  private View tvTitleView;
  private View tvLeftView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View sources) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(sources, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AutoClearEditText.class);
    tvTitleView = view;
    view.setOnClickListener(new SearchClickListenerOne(this, target));
    view = Utils.findRequiredView(sources, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new SearchClickListenerTwo(this, target));
    target.tvSearch = Utils.findRequiredViewAsType(sources, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.mTabHome = Utils.findRequiredViewAsType(sources, R.id.magic_indicator, "field 'mTabHome'", MagicIndicator.class);
    target.mVpMain = Utils.findRequiredViewAsType(sources, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target doubles as the bound flag; it is cleared on the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_left = null;
    target.tvSearch = null;
    target.mTabHome = null;
    target.mVpMain = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
