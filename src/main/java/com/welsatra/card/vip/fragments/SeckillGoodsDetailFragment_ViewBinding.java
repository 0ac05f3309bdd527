/*
 * ButterKnife view binding for SeckillGoodsDetailFragment: the constructor looks up each required
 * view in the inflated layout and stores it in the fragment's fields, and unbind nulls those same
 * fields. The binding holds the fragment between the two calls, and unbind may run only once. Any
 * view listed here that is absent from the layout, or of another type, makes the constructor
 * throw, so the layout and this field list must change together.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.CustomScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public final class SeckillGoodsDetailFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private SeckillGoodsDetailFragment fragment;

    /**
     * Runs on the UI thread, as the annotation states, after the view has been inflated.
     */
    @UiThread
    public SeckillGoodsDetailFragment_ViewBinding(SeckillGoodsDetailFragment fragment, View view) {
        this.fragment = fragment;
        // Each quoted field description appears in the exception message when the id is missing or
        // the view cannot be cast.
        fragment.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        fragment.rbGoods = Utils.findRequiredViewAsType(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
        fragment.rbDetails = Utils.findRequiredViewAsType(view, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
        fragment.rbRecommended = Utils.findRequiredViewAsType(view, R.id.rb_recommended, "field 'rbRecommended'", RadioButton.class);
        fragment.rgTop = Utils.findRequiredViewAsType(view, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
        fragment.bgHead2 = Utils.findRequiredViewAsType(view, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
        fragment.homeBanner = Utils.findRequiredViewAsType(view, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
        fragment.storeSoldNum = Utils.findRequiredViewAsType(view, R.id.store_and_sold_num, "field 'storeSoldNum'", TextView.class);
        fragment.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        fragment.textGoodsDetails = Utils.findRequiredViewAsType(view, R.id.text_goods_details, "field 'textGoodsDetails'", TextView.class);
        fragment.textRelatedRecommended = Utils.findRequiredViewAsType(view, R.id.text_related_recommended, "field 'textRelatedRecommended'", TextView.class);
        fragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
        fragment.tvZeroPrice = Utils.findRequiredViewAsType(view, R.id.tv_zero_price, "field 'tvZeroPrice'", TextView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.tvBottomLeft = Utils.findRequiredViewAsType(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
        fragment.tvBottomRight = Utils.findRequiredViewAsType(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
        fragment.clFooter = Utils.findRequiredViewAsType(view, R.id.cl_footer, "field 'clFooter'", ConstraintLayout.class);
        fragment.tvCoupon = Utils.findRequiredViewAsType(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        fragment.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        fragment.tvCouprice = Utils.findRequiredViewAsType(view, R.id.tv_coupon_price, "field 'tvCouprice'", TextView.class);

        fragment.mRvDetail = Utils.findRequiredViewAsType(view, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
        fragment.mRvRecommended = Utils.findRequiredViewAsType(view, R.id.rv_recommended, "field 'mRvRecommended'", RecyclerView.class);
        fragment.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // clRebate is looked up as a plain View, so no cast is checked for it.
        fragment.clRebate = Utils.findRequiredView(view, R.id.cl_rebate, "field 'clRebate'");
        fragment.clPrice = Utils.findRequiredViewAsType(view, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the binding field be cleared before the views are released.
        SeckillGoodsDetailFragment fragment = this.fragment;
        if (fragment == null) {
            // A second unbind call fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        // Nulling each field drops the fragment's references to its views while the fragment lives
        // on; every field set in the constructor is cleared here, so a new binding needs a line in
        // both places.
        fragment.ivBack = null;
        fragment.rbGoods = null;
        fragment.rbDetails = null;
        fragment.rbRecommended = null;
        fragment.rgTop = null;
        fragment.bgHead2 = null;
        fragment.homeBanner = null;
        fragment.storeSoldNum = null;
        fragment.titleTv = null;
        fragment.textGoodsDetails = null;
        fragment.textRelatedRecommended = null;
        fragment.scrollView = null;
        fragment.tvZeroPrice = null;
        fragment.refreshLayout = null;
        fragment.tvBottomLeft = null;
        fragment.tvBottomRight = null;
        fragment.clFooter = null;
        fragment.tvCoupon = null;
        fragment.tvShopName = null;
        fragment.tvCouprice = null;
        fragment.mRvDetail = null;
        fragment.mRvRecommended = null;
        fragment.rlBottom = null;
        fragment.clRebate = null;
        fragment.clPrice = null;
    }
}
