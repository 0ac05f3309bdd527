/*
 * Connects a PddShopFragment to the views of its inflated layout, and later disconnects it. The
 * constructor finds the refresh layout, the empty-result text, the list and five tab views inside
 * source and writes them into the fragment's fields. It also gives each tab its own
 * PddShopClickListener, built from this binding and the fragment. unbind reverses both steps and
 * may run only once per binding, because a second call throws. Only the five clickable views are
 * kept here, since they are the ones whose listeners must be removed.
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

public class PddShopFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value marks a binding that has
     * already been released.
     */
    private PddShopFragment target;

    /**
     * The five tab views are held only so that unbind can detach their click listeners. The other
     * bound views get no listener, so they are not kept.
     */
    private View saleView;
    private View rebateView;
    private View priceView;
    private View discountView;
    private View comprehensiveView;

    @UiThread
    public PddShopFragment_ViewBinding(PddShopFragment target, View source) {
        this.target = target;

        // Each lookup throws at once, with the quoted field name in its message, when the id is
        // missing from source or the view has the wrong class. A layout change therefore fails
        // here rather than as a later null field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoShop = Utils.findRequiredViewAsType(source, R.id.tv_no_shop, "field 'tvNoShop'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // The tab is found as a plain View and then cast, so one instance serves as both the
        // fragment's typed field and the view that carries the listener. Each tab gets a separate
        // listener object.
        View comprehensiveView = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
        target.tvComprehensive = Utils.castView(comprehensiveView, R.id.tv_comprehensive, "field 'tvComprehensive'", DrawableCenterTextView.class);
        this.comprehensiveView = comprehensiveView;
        comprehensiveView.setOnClickListener(new PddShopClickListener(this, target));

        View saleView = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
        target.tvSale = Utils.castView(saleView, R.id.tv_sale, "field 'tvSale'", DrawableCenterTextView.class);
        this.saleView = saleView;
        saleView.setOnClickListener(new PddShopClickListener(this, target));

        View rebateView = Utils.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate' and method 'onViewClicked'");
        target.tvRebate = Utils.castView(rebateView, R.id.tv_rebate, "field 'tvRebate'", DrawableCenterTextView.class);
        this.rebateView = rebateView;
        rebateView.setOnClickListener(new PddShopClickListener(this, target));

        View priceView = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
        target.tvPrice = Utils.castView(priceView, R.id.tv_price, "field 'tvPrice'", DrawableCenterTextView.class);
        this.priceView = priceView;
        priceView.setOnClickListener(new PddShopClickListener(this, target));

        View discountView = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
        target.tvDiscount = Utils.castView(discountView, R.id.tv_discount, "field 'tvDiscount'", DrawableCenterTextView.class);
        this.discountView = discountView;
        discountView.setOnClickListener(new PddShopClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets this.target be cleared before the fields are, so the guard trips
        // on any repeated call.
        PddShopFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.refreshLayout = null;
        target.tvNoShop = null;
        target.recyclerView = null;
        target.tvComprehensive = null;
        target.tvSale = null;
        target.tvRebate = null;
        target.tvPrice = null;
        target.tvDiscount = null;

        // Detaching each listener drops its references to this binding and the fragment, and then
        // the view field is nulled. Afterwards the fragment's view fields stay null until a new
        // binding is made.
        comprehensiveView.setOnClickListener(null);
        comprehensiveView = null;
        saleView.setOnClickListener(null);
        saleView = null;
        rebateView.setOnClickListener(null);
        rebateView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        discountView.setOnClickListener(null);
        discountView = null;
    }
}
