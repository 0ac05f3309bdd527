/*
 * ButterKnife binding for the goods detail fragment. The constructor resolves each view by its
 * resource id in the inflated source view, casts it to the field's declared type and stores it in
 * the fragment's package-visible field. unbind nulls the same set of fields so the fragment drops
 * its views once its view is destroyed. An instance binds exactly once and can be cleared exactly
 * once.
 */
package com.welsatra.card.vip.fragments;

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

public final class NormalGoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null afterwards marks the binding as already
   * cleared.
   */
  private NormalGoodsDetailFragment fragment;

  /**
   * Must be called on the main thread, because it reads views from the hierarchy.
   */
  @UiThread
  public NormalGoodsDetailFragment_ViewBinding(NormalGoodsDetailFragment fragment,
      View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws with the quoted field name when an id is missing from source
    // or the view has a different class. Every id here must therefore exist, with a matching type,
    // in the layout the fragment inflates.
    fragment.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    fragment.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    fragment.rbDetails = Utils.findRequiredViewAsType(source, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
    fragment.rbRecommended = Utils.findRequiredViewAsType(source, R.id.rb_recommended, "field 'rbRecommended'", RadioButton.class);
    fragment.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    fragment.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bgHead2, "field 'bgHead2'", LinearLayout.class);
    // homeBanner must be declared in the layout as the MZBannerView library class, or the typed
    // lookup fails.
    fragment.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", MZBannerView.class);
    fragment.afterCouponTv = Utils.findRequiredViewAsType(source, R.id.afterCouponTv, "field 'afterCouponTv'", TextView.class);
    fragment.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.storeSoldNum, "field 'storeSoldNum'", TextView.class);
    fragment.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    fragment.textGoodsDetails = Utils.findRequiredViewAsType(source, R.id.text_goods_details, "field 'textGoodsDetails'", TextView.class);
    // The field name and the id differ here, webDetail against web_goods_details, so renaming
    // either one means updating this line.
    fragment.webDetail = Utils.findRequiredViewAsType(source, R.id.web_goods_details, "field 'webDetail'", WebView.class);
    fragment.textRelatedRecommended = Utils.findRequiredViewAsType(source, R.id.text_related_recommended, "field 'textRelatedRecommended'", TextView.class);
    // The layout must declare the app's own CustomScrollView here, not a plain ScrollView, or the
    // cast check fails.
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    // This is the same refresh layout class the order list uses, bound under the same id name but
    // in this fragment's own layout.
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tvBottomLeft, "field 'tvBottomLeft'", TextView.class);
    fragment.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tvBottomRight, "field 'tvBottomRight'", TextView.class);
    fragment.clFooter = Utils.findRequiredViewAsType(source, R.id.clFooter, "field 'clFooter'", ConstraintLayout.class);
    fragment.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    fragment.ivPlatformIcon = Utils.findRequiredViewAsType(source, R.id.ivPlatformIcon, "field 'ivPlatformIcon'", ImageView.class);
    fragment.tvTextPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tvTextPlatformPrice, "field 'tvTextPlatformPrice'", TextView.class);
    fragment.tvActivateVip = Utils.findRequiredViewAsType(source, R.id.tvActivateVip, "field 'tvActivateVip'", TextView.class);
    fragment.constraintKaiTong = Utils.findRequiredViewAsType(source, R.id.constraint_kai_tong, "field 'constraintKaiTong'", ConstraintLayout.class);
    fragment.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    fragment.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", TextView.class);
    // Both recycler fields carry an m prefix and map to ids in different styles, rvRecommended and
    // rv_details, so trace them by id when searching layouts.
    fragment.mRvRecommended = Utils.findRequiredViewAsType(source, R.id.rvRecommended, "field 'mRvRecommended'", RecyclerView.class);
    fragment.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetail'", RecyclerView.class);
    fragment.constraintQuanOuter = Utils.findRequiredViewAsType(source, R.id.constraint_quan_outer, "field 'constraintQuanOuter'", ConstraintLayout.class);
    fragment.constraintQuan = Utils.findRequiredViewAsType(source, R.id.constraint_quan, "field 'constraintQuan'", ConstraintLayout.class);
    fragment.linearTipsCommission = Utils.findRequiredViewAsType(source, R.id.linear_tips_commission, "field 'linearTipsCommission'", LinearLayout.class);
    fragment.tvGuoQiTime = Utils.findRequiredViewAsType(source, R.id.tvGuoQiTime, "field 'tvGuoQiTime'", TextView.class);
    // relativeKaiTong and constraintKaiTong are two separate views with different ids and
    // container types.
    fragment.relativeKaiTong = Utils.findRequiredViewAsType(source, R.id.relative_kai_tong, "field 'relativeKaiTong'", RelativeLayout.class);
    fragment.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    fragment.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    fragment.tvBottomIcon = Utils.findRequiredViewAsType(source, R.id.tvBottomIcon, "field 'tvBottomIcon'", TextView.class);
    // The bottom left and right containers come from the ids linear_left and linear_right, not
    // from names matching the fields.
    fragment.linearLayoutBottomLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLayoutBottomLeft'", LinearLayout.class);
    fragment.linearLayoutBottomRight = Utils.findRequiredViewAsType(source, R.id.linear_right, "field 'linearLayoutBottomRight'", LinearLayout.class);
    fragment.tvCommissionNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_commission_no_coupon, "field 'tvCommissionNoCoupon'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first, so the fields can still be cleared after
    // this.fragment is nulled.
    NormalGoodsDetailFragment fragment = this.fragment;
    // Calling unbind twice throws IllegalStateException instead of quietly clearing the fields
    // again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Every field assigned in the constructor is cleared here in the same order. A field added to
    // the constructor must be added here too, or the fragment keeps that view after its view is
    // destroyed.
    fragment.ivBack = null;
    fragment.rbGoods = null;
    fragment.rbDetails = null;
    fragment.rbRecommended = null;
    fragment.rgTop = null;
    fragment.bgHead2 = null;
    fragment.homeBanner = null;
    fragment.afterCouponTv = null;
    fragment.storeSoldNum = null;
    fragment.titleTv = null;
    fragment.textGoodsDetails = null;
    fragment.webDetail = null;
    fragment.textRelatedRecommended = null;
    fragment.scrollView = null;
    fragment.refreshLayout = null;
    fragment.tvBottomLeft = null;
    fragment.tvBottomRight = null;
    fragment.clFooter = null;
    fragment.tvCoupon = null;
    fragment.ivPlatformIcon = null;
    fragment.tvTextPlatformPrice = null;
    fragment.tvActivateVip = null;
    fragment.constraintKaiTong = null;
    fragment.tvOriginPrice = null;
    fragment.tvCommission = null;
    fragment.mRvRecommended = null;
    fragment.mRvDetail = null;
    fragment.constraintQuanOuter = null;
    fragment.constraintQuan = null;
    fragment.linearTipsCommission = null;
    fragment.tvGuoQiTime = null;
    fragment.relativeKaiTong = null;
    fragment.linearBottom = null;
    fragment.tvSave = null;
    fragment.tvBottomIcon = null;
    fragment.linearLayoutBottomLeft = null;
    fragment.linearLayoutBottomRight = null;
    fragment.tvCommissionNoCoupon = null;
  }
}
