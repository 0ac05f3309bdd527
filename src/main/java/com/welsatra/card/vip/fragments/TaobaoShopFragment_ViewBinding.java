/*
 * Connects a TaobaoShopFragment to its layout's views and undoes that connection on request. The
 * constructor resolves the refresh layout, the empty text, the list and five tab views from source
 * into the fragment's fields. Each tab also gets a fresh TaobaoShopClickListener made from this
 * binding and the fragment. unbind clears the fields and listeners and may be called only once.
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

public class TaobaoShopFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, so a null value means this binding is already released.
     */
    private TaobaoShopFragment target;

    /**
     * The clickable tab views are kept only so that unbind can remove their listeners.
     */
    private View comprehensiveView;
    private View saleView;
    private View rebateView;
    private View priceView;
    private View discountView;

    @UiThread
    public TaobaoShopFragment_ViewBinding(TaobaoShopFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws immediately, and the message names the
        // quoted field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoShop = Utils.findRequiredViewAsType(source, R.id.tv_no_shop, "field 'tvNoShop'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // Finding the tab as a View and then casting it lets one instance serve as both the
        // fragment field and the listener holder.
        View comprehensiveView = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
        target.tvComprehensive = Utils.castView(comprehensiveView, R.id.tv_comprehensive, "field 'tvComprehensive'", DrawableCenterTextView.class);
        this.comprehensiveView = comprehensiveView;
        comprehensiveView.setOnClickListener(new TaobaoShopClickListener(this, target));


        View saleView = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
        target.tvSale = Utils.castView(saleView, R.id.tv_sale, "field 'tvSale'", DrawableCenterTextView.class);
        this.saleView = saleView;
        saleView.setOnClickListener(new TaobaoShopClickListener(this, target));


        View rebateView = Utils.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate' and method 'onViewClicked'");
        target.tvRebate = Utils.castView(rebateView, R.id.tv_rebate, "field 'tvRebate'", DrawableCenterTextView.class);
        this.rebateView = rebateView;
        rebateView.setOnClickListener(new TaobaoShopClickListener(this, target));


        View priceView = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
        target.tvPrice = Utils.castView(priceView, R.id.tv_price, "field 'tvPrice'", DrawableCenterTextView.class);
        this.priceView = priceView;
        priceView.setOnClickListener(new TaobaoShopClickListener(this, target));


        View discountView = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
        target.tvDiscount = Utils.castView(discountView, R.id.tv_discount, "field 'tvDiscount'", DrawableCenterTextView.class);
        this.discountView = discountView;
        discountView.setOnClickListener(new TaobaoShopClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is nulled before any field, so a second unbind call fails at the guard
        // instead of clearing twice.
        TaobaoShopFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // After this the fragment's view fields are null, which its own callbacks check before
        // touching views.
        target.refreshLayout = null;
        target.tvNoShop = null;
        target.recyclerView = null;
        target.tvComprehensive = null;
        target.tvSale = null;
        target.tvRebate = null;
        target.tvPrice = null;
        target.tvDiscount = null;

        // Removing each listener releases its hold on this binding and the fragment before the
        // view reference is dropped.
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
