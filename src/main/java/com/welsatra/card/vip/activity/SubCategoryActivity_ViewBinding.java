/*
 * Finds the title, back button, tab indicator, pager and more-button in the given source view and
 * stores them in the activity's fields; unbind puts those fields back to null.
 */
package com.welsatra.card.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.indicator.MagicIndicator;

/**
 * Binds SubCategoryActivity's five @BindView fields. The activity sets its click listeners itself
 * in initListeners, so no listener is bound here.
 */
public class SubCategoryActivity_ViewBinding implements Unbinder {
  private SubCategoryActivity target;

  @UiThread
  public SubCategoryActivity_ViewBinding(SubCategoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that lacks any of these fails during binding rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The indicator's id is mTabs while the field is mTabSubcategory; the message string names the
    // field so an error points at it.
    target.mTabSubcategory = Utils.findRequiredViewAsType(source, R.id.mTabs, "field 'mTabSubcategory'", MagicIndicator.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.mVpMain, "field 'mVpMain'", ViewPager.class);
    target.ivNavMore = Utils.findRequiredViewAsType(source, R.id.nav_more, "field 'ivNavMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing it makes a second unbind throw instead of silently doing
    // nothing.
    SubCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views.
    target.tvTitle = null;
    target.tvLeft = null;
    target.mTabSubcategory = null;
    target.mVpMain = null;
    target.ivNavMore = null;
  }
}
