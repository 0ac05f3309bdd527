/*
 * Wires NewShareActivity's view fields and click handlers from an inflated view tree in the
 * ButterKnife pattern. The constructor looks up each required view, assigns it to the activity's
 * field, and routes clicks on the back, share and save views to onViewClicked through debouncing
 * listeners. unbind reverses this and may run only once.
 */
package com.welsatra.card.vip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;

public class NewShareActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private NewShareActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View view2131232056;
    private View view2131230933;
    private View view2131230934;

    @UiThread
    public NewShareActivity_ViewBinding(final NewShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the view, so a layout
        // change shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view2131232056 = view;
        // DebouncingOnClickListener ignores taps that arrive before its posted reset runs, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.txtShouyi = Utils.findRequiredViewAsType(source, R.id.txt_shouyi, "field 'txtShouyi'", TextView.class);
        target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
        target.txtOnPrice = Utils.findRequiredViewAsType(source, R.id.txt_on_price, "field 'txtOnPrice'", TextView.class);
        target.txtAfterPrice = Utils.findRequiredViewAsType(source, R.id.txt_after_price, "field 'txtAfterPrice'", TextView.class);
        target.txtLastShouyi = Utils.findRequiredViewAsType(source, R.id.txt_last_shouyi, "field 'txtLastShouyi'", TextView.class);
        target.txtLastTkp = Utils.findRequiredViewAsType(source, R.id.txt_last_tkp, "field 'txtLastTkp'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.tvLimitShop = Utils.findRequiredViewAsType(source, R.id.tv_limit_shop, "field 'tvLimitShop'", TextView.class);
        target.tvPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tvPriceOrigin'", TextView.class);
        target.tvShopName2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_name2, "field 'tvShopName2'", TextView.class);
        target.llSharePic = Utils.findRequiredViewAsType(source, R.id.ll_share_pic, "field 'llSharePic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
        view2131230933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_save, "method 'onViewClicked'");
        view2131230934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. The target reference is dropped first, then
     * every bound field is nulled and the click listeners are detached, so the views no longer
     * reach the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.txtShouyi = null;
        target.txtGoodsName = null;
        target.txtOnPrice = null;
        target.txtAfterPrice = null;
        target.txtLastShouyi = null;
        target.txtLastTkp = null;
        target.img = null;
        target.bottom = null;
        target.tvLimitShop = null;
        target.tvPriceOrigin = null;
        target.tvShopName2 = null;
        target.llSharePic = null;

        view2131232056.setOnClickListener(null);
        view2131232056 = null;
        view2131230933.setOnClickListener(null);
        view2131230933 = null;
        view2131230934.setOnClickListener(null);
        view2131230934 = null;
    }
}
