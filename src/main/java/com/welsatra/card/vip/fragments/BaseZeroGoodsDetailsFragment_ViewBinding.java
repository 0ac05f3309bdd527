/*
 * Connects a BaseZeroGoodsDetailsFragment to the views of its inflated layout through the Butter
 * Knife Unbinder contract. The constructor looks up twenty-six views by resource id in the source
 * view and stores each one directly in a field of the target fragment. unbind later sets those
 * same fields back to null. The target reference is the only state this binding holds, and it
 * records whether the bindings are still live. So the constructor must run first, and unbind may
 * run only once.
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

public class BaseZeroGoodsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose view fields are filled in. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private BaseZeroGoodsDetailsFragment target;

  /**
   * Must run on the UI thread with a source view that contains every id below. Each lookup is
   * required, so a missing id or a view of another class makes Butter Knife throw an exception
   * that names the quoted field. Fields assigned before that point stay set.
   */
  @UiThread
  public BaseZeroGoodsDetailsFragment_ViewBinding(BaseZeroGoodsDetailsFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    target.rbDetails = Utils.findRequiredViewAsType(source, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
    target.rbRecommended = Utils.findRequiredViewAsType(source, R.id.rb_recommended, "field 'rbRecommended'", RadioButton.class);
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
    target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.textGoodsDetails = Utils.findRequiredViewAsType(source, R.id.text_goods_details, "field 'textGoodsDetails'", TextView.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
    target.textRelatedRecommended = Utils.findRequiredViewAsType(source, R.id.text_related_recommended, "field 'textRelatedRecommended'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.tvZeroPrice = Utils.findRequiredViewAsType(source, R.id.tv_zero_price, "field 'tvZeroPrice'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    target.clFooter = Utils.findRequiredViewAsType(source, R.id.clfooter, "field 'clFooter'", ConstraintLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCouprice = Utils.findRequiredViewAsType(source, R.id.tv_couprice, "field 'tvCouprice'", TextView.class);
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.mDetailRv, "field 'mRvDetail'", RecyclerView.class);
    target.mRvRecommended = Utils.findRequiredViewAsType(source, R.id.mRecommendRv, "field 'mRvRecommended'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // clRebate uses findRequiredView without a type check, so a view of any class under this id is
    // accepted.
    target.clRebate = Utils.findRequiredView(source, R.id.clyg, "field 'clRebate'");
    target.clPrice = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
  }

  /**
   * As CallSuper marks, subclasses that override unbind must call this version so that these
   * fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseZeroGoodsDetailsFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the view fields, so from here on the binding holds no
    // reference to the fragment.
    this.target = null;

    // Every field set in the constructor is reset here, which lets the fragment drop its views.
    // Code that reads these fields after unbind gets null.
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
  }
}
