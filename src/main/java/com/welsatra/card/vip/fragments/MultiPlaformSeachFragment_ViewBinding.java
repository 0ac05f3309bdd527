/*
 * Connects the fragment's annotated view fields and its sort-tab click handler to the views of an
 * inflated layout, and later undoes that connection. The constructor looks up each required view
 * by id, casts it to the field's type and assigns it to the fragment. For the five sort tabs it
 * also keeps its own reference to the view and installs a listener that forwards clicks to
 * onViewClicked. unbind clears the fragment's fields and removes those listeners, and works once
 * per binding.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MultiPlaformSeachFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private MultiPlaformSeachFragment target;

  /**
   * These five fields keep the tab views, so unbind can still remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View view2131232015;

  private View view2131232102;

  private View view2131232094;

  private View view2131232087;

  private View view2131232029;

  @UiThread
  public MultiPlaformSeachFragment_ViewBinding(final MultiPlaformSeachFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted field
    // name goes into the error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoShop = Utils.findRequiredViewAsType(source, R.id.tv_no_shop, "field 'tvNoShop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The lookup and the cast are split here because the same view is also kept for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", DrawableCenterTextView.class);
    view2131232015 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been handled, so a quick double tap does not flip a sort direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", DrawableCenterTextView.class);
    view2131232102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate' and method 'onViewClicked'");
    target.tvRebate = Utils.castView(view, R.id.tv_rebate, "field 'tvRebate'", DrawableCenterTextView.class);
    view2131232094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", DrawableCenterTextView.class);
    view2131232087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", DrawableCenterTextView.class);
    view2131232029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPlaformSeachFragment target = this.target;
    // A second unbind on the same binding lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails on the check above.
    this.target = null;

    target.refreshLayout = null;
    target.tvNoShop = null;
    target.recyclerView = null;
    target.tvComprehensive = null;
    target.tvSale = null;
    target.tvRebate = null;
    target.tvPrice = null;
    target.tvDiscount = null;

    // Removing each listener drops the view's reference to the fragment through the forwarding
    // click handler.
    view2131232015.setOnClickListener(null);
    view2131232015 = null;
    view2131232102.setOnClickListener(null);
    view2131232102 = null;
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
    view2131232087.setOnClickListener(null);
    view2131232087 = null;
    view2131232029.setOnClickListener(null);
    view2131232029 = null;
  }
}
