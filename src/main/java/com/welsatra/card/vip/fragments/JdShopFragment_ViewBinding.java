/*
 * Connects JdShopFragment's view fields to the inflated layout and detaches them again. The
 * constructor looks up each required id in the root view, casts it to the field's type and assigns
 * it on the fragment. The five tab views are also kept here, and each is given its own
 * JdShopClickListener. unbind may run only once; after it, the fragment's view fields are null.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JdShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which marks the bindings as cleared.
   */
  private JdShopFragment target;

  /**
   * The binding keeps its own references to the tab views so that unbind can still remove their
   * click listeners after the fragment's fields are nulled.
   */
  private View viewComprehensive;

  private View viewSale;

  private View viewRebate;

  private View viewPrice;

  private View viewDiscount;

  @UiThread
  public JdShopFragment_ViewBinding(final JdShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted description, when the
    // id is missing from source or has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoShop = Utils.findRequiredViewAsType(source, R.id.tv_no_shop, "field 'tvNoShop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Tabs are fetched and cast in two steps so the untyped View can also be stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", DrawableCenterTextView.class);
    viewComprehensive = view;
    // The listener instance holds both this binding and the fragment.
    view.setOnClickListener(new JdShopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", DrawableCenterTextView.class);
    viewSale = view;
    view.setOnClickListener(new JdShopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate' and method 'onViewClicked'");
    target.tvRebate = Utils.castView(view, R.id.tv_rebate, "field 'tvRebate'", DrawableCenterTextView.class);
    viewRebate = view;
    view.setOnClickListener(new JdShopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", DrawableCenterTextView.class);
    viewPrice = view;
    view.setOnClickListener(new JdShopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", DrawableCenterTextView.class);
    viewDiscount = view;
    view.setOnClickListener(new JdShopClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    JdShopFragment target = this.target;
    // A second call fails at once instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvNoShop = null;
    target.recyclerView = null;
    target.tvComprehensive = null;
    target.tvSale = null;
    target.tvRebate = null;
    target.tvPrice = null;
    target.tvDiscount = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // it.
    viewComprehensive.setOnClickListener(null);
    viewComprehensive = null;
    viewSale.setOnClickListener(null);
    viewSale = null;
    viewRebate.setOnClickListener(null);
    viewRebate = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewDiscount.setOnClickListener(null);
    viewDiscount = null;
  }
}
