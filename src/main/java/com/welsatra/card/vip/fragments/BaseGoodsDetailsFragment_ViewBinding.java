/*
 * Connects a BaseGoodsDetailsFragment to the views of an inflated layout and later releases them.
 * The constructor looks up each view id in the source view with Utils.findRequiredViewAsType and
 * stores the cast result in the matching field of the fragment. unbind clears the binder's own
 * reference and then sets every one of those same fields back to null. The constructor expects to
 * run on the UI thread with a source hierarchy that holds all the listed ids, and unbind works
 * only once per binding.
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

/**
 * Implements the ButterKnife Unbinder interface, so the owner can keep this object and later
 * release every bound view through one unbind call.
 */
public class BaseGoodsDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled. It becomes null in unbind, and that null is how
     * a second unbind call is detected.
     */
    private BaseGoodsDetailsFragment target;

    /**
     * Every lookup is required. If an id is missing from source, or its view is not of the given
     * class, the library call throws, and the fields assigned before it stay set. The quoted field
     * text is used only to name the field in that error.
     */
    @UiThread
    public BaseGoodsDetailsFragment_ViewBinding(BaseGoodsDetailsFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
        target.rbDetails = Utils.findRequiredViewAsType(source, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
        target.rbRecommended = Utils.findRequiredViewAsType(source, R.id.rb_recommended, "field 'rbRecommended'", RadioButton.class);
        target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
        target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
        target.afterCouponTv = Utils.findRequiredViewAsType(source, R.id.after_coupon_tv, "field 'afterCouponTv'", TextView.class);
        target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.textGoodsDetails = Utils.findRequiredViewAsType(source, R.id.text_goods_details, "field 'textGoodsDetails'", TextView.class);
        target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
        target.textRelatedRecommended = Utils.findRequiredViewAsType(source, R.id.text_related_recommended, "field 'textRelatedRecommended'", TextView.class);
        // The id is R.id.scrollview but the field is scrollView. The id decides which view is
        // found, and the cast is to CustomScrollView, so the layout must declare that exact class
        // there.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", CustomScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
        target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
        target.clFooter = Utils.findRequiredViewAsType(source, R.id.cl_footer, "field 'clFooter'", ConstraintLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.ivPlatformIcon = Utils.findRequiredViewAsType(source, R.id.iv_platform_icon, "field 'ivPlatformIcon'", ImageView.class);
        target.tvTextPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_text_platform_price, "field 'tvTextPlatformPrice'", TextView.class);
        // The layout id tv_tip_activate_vip differs from the field name tvActivateVip. Renaming
        // either one means editing this line by hand.
        target.tvActivateVip = Utils.findRequiredViewAsType(source, R.id.tv_tip_activate_vip, "field 'tvActivateVip'", TextView.class);
        target.constraintKaiTong = Utils.findRequiredViewAsType(source, R.id.constraint_kaitong, "field 'constraintKaiTong'", ConstraintLayout.class);
        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
        // The field mRvRecommended takes the view with id recyclerView_recommended, not one named
        // after the field.
        target.mRvRecommended = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommended, "field 'mRvRecommended'", RecyclerView.class);
        target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
        target.constraintQuanOuter = Utils.findRequiredViewAsType(source, R.id.constraint_quan_outer, "field 'constraintQuanOuter'", ConstraintLayout.class);
        target.constraintQuan = Utils.findRequiredViewAsType(source, R.id.constraint_quan, "field 'constraintQuan'", ConstraintLayout.class);
        target.linearTipsCommission = Utils.findRequiredViewAsType(source, R.id.linear_tips_commission, "field 'linearTipsCommission'", LinearLayout.class);
        // The id tv_guoqishijian is bound to the field tvGuoQiTime. As with the other lines here,
        // the field gets whatever view carries that id.
        target.tvGuoQiTime = Utils.findRequiredViewAsType(source, R.id.tv_guoqishijian, "field 'tvGuoQiTime'", TextView.class);
        // The id rl_kaitong_vip is bound to relativeKaiTong as a RelativeLayout. A different root
        // type for that id in the layout would make the cast throw.
        target.relativeKaiTong = Utils.findRequiredViewAsType(source, R.id.rl_kaitong_vip, "field 'relativeKaiTong'", RelativeLayout.class);
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvBottomIcon = Utils.findRequiredViewAsType(source, R.id.tv_bottom_icon, "field 'tvBottomIcon'", TextView.class);
        target.linearLayoutBottomLeft = Utils.findRequiredViewAsType(source, R.id.linear_bottom_left, "field 'linearLayoutBottomLeft'", LinearLayout.class);
        target.linearLayoutBottomRight = Utils.findRequiredViewAsType(source, R.id.linear_bottom_right, "field 'linearLayoutBottomRight'", LinearLayout.class);
        target.tvCommissionNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_commission_no_coupon, "field 'tvCommissionNoCoupon'", TextView.class);
    }

    /**
     * CallSuper means any subclass that overrides unbind must still call this version, or the
     * fragment keeps its view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released.
        // Because of this, a repeated call sees null and fails at once instead of clearing the
        // fields again.
        BaseGoodsDetailsFragment target = this.target;
        // A second unbind call, or one made after the binder was already cleared, throws
        // IllegalStateException here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the old view hierarchy be collected once the fragment's view is
        // gone, while the fragment itself lives on. This list has to name every field the
        // constructor set, or the views left out stay referenced.
        target.ivBack = null;
        target.rbGoods = null;
        target.rbDetails = null;
        target.rbRecommended = null;
        target.rgTop = null;
        target.bgHead2 = null;
        target.homeBanner = null;
        target.afterCouponTv = null;
        target.storeSoldNum = null;
        target.titleTv = null;
        target.textGoodsDetails = null;
        target.webDetail = null;
        target.textRelatedRecommended = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.tvBottomLeft = null;
        target.tvBottomRight = null;
        target.clFooter = null;
        target.tvCoupon = null;
        target.ivPlatformIcon = null;
        target.tvTextPlatformPrice = null;
        target.tvActivateVip = null;
        target.constraintKaiTong = null;
        target.tvOriginPrice = null;
        target.tvCommission = null;
        target.mRvRecommended = null;
        target.mRvDetail = null;
        target.constraintQuanOuter = null;
        target.constraintQuan = null;
        target.linearTipsCommission = null;
        target.tvGuoQiTime = null;
        target.relativeKaiTong = null;
        target.linearBottom = null;
        target.tvSave = null;
        target.tvBottomIcon = null;
        target.linearLayoutBottomLeft = null;
        target.linearLayoutBottomRight = null;
        // The last release. A binding added to the constructor needs a matching line in this block
        // too.
        target.tvCommissionNoCoupon = null;
    }
}
