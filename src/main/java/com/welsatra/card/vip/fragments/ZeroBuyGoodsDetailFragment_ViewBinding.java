/*
 * View binding for ZeroBuyGoodsDetailFragment in ButterKnife's form. The constructor finds each
 * required view in the inflated layout and assigns it to the matching fragment field, and unbind
 * clears the same fields. Until unbind runs, the binding holds the fragment in target; a second
 * unbind fails. A view that is missing from the layout or has the wrong class makes construction
 * throw, with the field named in the message.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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

public class ZeroBuyGoodsDetailFragment_ViewBinding implements Unbinder {
    /**
     * The one fragment this binding populated. It becomes null after unbind, which marks the
     * binding as spent.
     */
    private ZeroBuyGoodsDetailFragment target;

    /**
     * Must run on the UI thread, with source being the root of the fragment's inflated layout.
     * findRequiredViewAsType throws IllegalStateException when an id is absent or its view is not
     * the expected class.
     */
    @UiThread
    public ZeroBuyGoodsDetailFragment_ViewBinding(ZeroBuyGoodsDetailFragment target, View source) {
        this.target = target;

        // The quoted string is used only in error messages; for example, a missing R.id.iv_back
        // reports field 'ivBack'.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
        target.rbDetails = Utils.findRequiredViewAsType(source, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
        target.rbRecommended = Utils.findRequiredViewAsType(source, R.id.rb_recommended, "field 'rbRecommended'", RadioButton.class);
        target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
        target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
        // The layout must declare an MZBannerView, or a subclass of it, at R.id.home_banner.
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
        target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.textGoodsDetails = Utils.findRequiredViewAsType(source, R.id.text_goods_details, "field 'textGoodsDetails'", TextView.class);
        // webDetail is the only WebView bound here. The binding attaches it without setting any
        // client or settings.
        target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
        target.textRelatedRecommended = Utils.findRequiredViewAsType(source, R.id.text_related_recommended, "field 'textRelatedRecommended'", TextView.class);
        // The view at R.id.scroll_view must be the app's CustomScrollView, not a plain ScrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
        target.tvZeroPrice = Utils.findRequiredViewAsType(source, R.id.tv_zero_price, "field 'tvZeroPrice'", TextView.class);
        // This binding requires the concrete SmartRefreshLayout, whereas ZeroGoodsListFragment's
        // binding accepts any RefreshLayout implementation.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
        target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
        target.clFooter = Utils.findRequiredViewAsType(source, R.id.cl_footer, "field 'clFooter'", ConstraintLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvCouprice = Utils.findRequiredViewAsType(source, R.id.tv_couprice, "field 'tvCouprice'", TextView.class);
        // mRvDetail and mRvRecommended are only looked up here; no adapters or layout managers are
        // attached during binding.
        target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
        target.mRvRecommended = Utils.findRequiredViewAsType(source, R.id.rv_recommended, "field 'mRvRecommended'", RecyclerView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // clRebate is the only field bound with findRequiredView, which has no type check, so any
        // View class at R.id.cl_rebate is accepted.
        target.clRebate = Utils.findRequiredView(source, R.id.cl_rebate, "field 'clRebate'");
        target.clPrice = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.tvXiaDan = Utils.findRequiredViewAsType(source, R.id.tv_xia_dan, "field 'tvXiaDan'", TextView.class);
        target.rlKaiTong = Utils.findRequiredViewAsType(source, R.id.rl_kaitong, "field 'rlKaiTong'", RelativeLayout.class);
        target.tvGuoQiTime = Utils.findRequiredViewAsType(source, R.id.tv_guoqi_time, "field 'tvGuoQiTime'", TextView.class);
        target.layoutGuize = Utils.findRequiredViewAsType(source, R.id.layout_guize, "field 'layoutGuize'", LinearLayout.class);
        target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
        target.constraintQuan = Utils.findRequiredViewAsType(source, R.id.constraint_quan, "field 'constraintQuan'", ConstraintLayout.class);
        target.rlQuan = Utils.findRequiredViewAsType(source, R.id.rl_quan, "field 'rlQuan'", RelativeLayout.class);
        target.constraintQuanOuter = Utils.findRequiredViewAsType(source, R.id.constraint_quan_outer, "field 'constraintQuanOuter'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local and this.target is nulled before the fields are
        // cleared, so a repeated call hits the null check and throws.
        ZeroBuyGoodsDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset to null here, dropping the fragment's
        // references to the old layout. A field added to the constructor needs a matching line in
        // this list.
        target.ivBack = null;
        target.rbGoods = null;
        target.rbDetails = null;
        target.rbRecommended = null;
        target.rgTop = null;
        target.bgHead2 = null;
        target.homeBanner = null;
        target.storeSoldNum = null;
        target.titleTv = null;
        target.textGoodsDetails = null;
        target.webDetail = null;
        target.textRelatedRecommended = null;
        target.scrollView = null;
        target.tvZeroPrice = null;
        target.refreshLayout = null;
        target.tvBottomLeft = null;
        target.tvBottomRight = null;
        target.clFooter = null;
        target.tvCoupon = null;
        target.tvShopName = null;
        target.tvCouprice = null;
        target.mRvDetail = null;
        target.mRvRecommended = null;
        target.rlBottom = null;
        target.clRebate = null;
        target.clPrice = null;
        target.tvOriginPrice = null;
        target.tvXiaDan = null;
        target.rlKaiTong = null;
        target.tvGuoQiTime = null;
        target.layoutGuize = null;
        target.tvGuize = null;
        target.constraintQuan = null;
        target.rlQuan = null;
        target.constraintQuanOuter = null;
    }
}
