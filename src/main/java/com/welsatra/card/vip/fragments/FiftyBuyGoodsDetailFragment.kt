/*
 * Extends the zero-buy detail page for the fifty-buy layout. showGoods lets the parent fill the
 * page, then replaces the bottom texts and shows a CpsDialog each time. updateCouponVisibility
 * swaps the open-membership row and the coupon block, depending on whether the coupon amount is
 * zero.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView

import com.welsatra.card.vip.R
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.welsatra.card.vip.widget.checkin.CpsDialog
import com.welsatra.card.vip.widget.popup.ActionPopup

class FiftyBuyGoodsDetailFragment : ZeroBuyGoodsDetailFragment() {

    @BindView(R.id.rlKaiTong)
    lateinit var relativeKaiTong: RelativeLayout

    override fun showGoods(goods: MultiPlatformGoods) {
        super.showGoods(goods)
        // These texts are set after super, so they replace whatever the parent wrote.
        tvBottomRight.text = resources.getString(R.string.goods_detail_buy_now)
        var price = goods.bcbuyPrice.toString()
        val label = getString(R.string.text_buy_with_coupon_zero)
        tvBottomLeft.text = buildBoldPrice(price, label)
        // context!! throws if the fragment is no longer attached.
        CpsDialog(context!!).show()
    }

    override fun updateCouponVisibility(detail: MultiPlatformGoods): Boolean {
        // Only an amount of exactly 0.0 counts as no coupon, and that case returns false.
        if(0.0 == detail.couponAmount) {
            relativeKaiTong.visibility = View.VISIBLE
            constraintQuanOuter.visibility = View.GONE
            return false
        } else {
            relativeKaiTong.visibility = View.GONE
            constraintQuanOuter.visibility = View.VISIBLE
            return true
        }
    }

    override fun showBottomDialog() {
        var builder = ActionPopup.newBuilder(activity)
        builder.setContentLayout(activity, R.layout.layout_popup_01item)
        // The popup content is set up by FiftyBuyRecyclerSetup, which receives this fragment.
        builder.setCallback(FiftyBuyRecyclerSetup(this))
        var dialog = builder.build()
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fiftybuy_goods_details
    }


}
