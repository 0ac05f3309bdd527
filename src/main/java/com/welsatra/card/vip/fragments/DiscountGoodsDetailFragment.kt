/*
 * Shows the detail page for a discount item. onCreateView inflates the layout, binds the views
 * with ButterKnife and attaches the listeners. The base fragment gets the scroll view, tab group
 * and anchors through createViews, and the recommendation list through registerActionReceiver.
 * showGoods then fills the bound views from one MultiPlatformGoods. All views are lateinit, so
 * nothing may touch them before onCreateView has bound them. onDestroy frees the web view and
 * releases the bindings.
 */
package com.welsatra.card.vip.fragments

import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.welsatra.card.vip.R
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.welsatra.card.vip.ext.formatToTwoFraction
import com.welsatra.card.vip.ext.formatWithCurrency
import com.welsatra.card.vip.utils.AppContextUtils
import com.welsatra.card.vip.utils.PriceFormatter
import com.welsatra.card.vip.utils.TextHelper
import com.welsatra.card.vip.utils.TimeUtils
import com.welsatra.card.vip.utils.CustomScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouwei.mzbanner.MZBannerView

class DiscountGoodsDetailFragment : IGoodsDetailsFragment() {

    @BindView(R.id.text_goods_details)
    lateinit var textGoodsDetails: TextView
    @BindView(R.id.text_related_recommended)
    lateinit var textRelatedRecommended: TextView
    @BindView(R.id.rb_goods)
    lateinit var rbGoods: RadioButton
    @BindView(R.id.rb_details)
    lateinit var rbDetails: RadioButton
    @BindView(R.id.rb_recommended)
    lateinit var rbRecommended: RadioButton
    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView
    @BindView(R.id.rg_top)
    lateinit var rgTop: RadioGroup
    @BindView(R.id.clRebate)
    lateinit var clRebate: View
    @BindView(R.id.tvShopName)
    lateinit var tvShopName: TextView
    @BindView(R.id.titleTv)
    lateinit var titleTv: TextView
    @BindView(R.id.storeSoldNum)
    lateinit var storeSoldNum: TextView
    @BindView(R.id.tvZeroPrice)
    lateinit var tvZeroPrice: TextView
    @BindView(R.id.homeBanner)
    lateinit var homeBanner: MZBannerView<String>
    @BindView(R.id.clPrice)
    lateinit var clPrice: ConstraintLayout
    @BindView(R.id.rlBottom)
    protected lateinit var rlBottom: RelativeLayout
    @BindView(R.id.tvBottomLeft)
    lateinit var tvBottomLeft: TextView
    @BindView(R.id.tvBottomRight)
    lateinit var tvBottomRight: TextView
    @BindView(R.id.tvCoupon)
    lateinit var tvCoupon: TextView
    @BindView(R.id.tvCouprice)
    lateinit var tvCouprice: TextView
    @BindView(R.id.publicBgHead2)
    lateinit var bgHead2: LinearLayout
    @BindView(R.id.clFooter)
    lateinit var clFooter: ConstraintLayout
    @BindView(R.id.mRvRecommended)
    protected lateinit var mRvRecommended: RecyclerView
    // 商品详情区域RecycleView
    @BindView(R.id.mRvDetail)
    protected lateinit var mRvDetail: RecyclerView
    @BindView(R.id.scrollView)
    lateinit var scrollView: CustomScrollView

    @BindView(R.id.web_detail)
    lateinit var webDetail: WebView

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Set in onCreateView and released in onDestroy; it stays null if binding never ran.
     */
    private var unbinder: Unbinder? = null

    override fun showGoods(goods: MultiPlatformGoods) {
        clFooter.visibility = View.VISIBLE
        tvShopName.text = goods.shopTitle
        titleTv.text = goods.goodsName

        // A salesCount of 120 gives "已售120件".
        storeSoldNum.text = "已售%s件".format(goods.salesCount)
        // The text is the currency sign, a space and the price, so 9.9 becomes "¥ 9.9". The 0, 1
        // and 14 arguments are passed to TextHelper unchanged.
        tvZeroPrice.text = TextHelper.createSizedSpan("¥ ${goods.bcbuyPrice}", 0, 1, 14)

        // The pages must be set before start(); each call replaces the earlier pages.
        homeBanner.setPages(goods.bannerImages, BannerHolderCreator)
        homeBanner.start()

        clPrice.setBackgroundResource(R.drawable.ic_discount_goods_detail_bg)
        // Status 0 shows a countdown, 1 shows the running label and 2 shows the ended label and
        // makes the bar unclickable. Any other value leaves the bottom bar as it was.
        when(goods.activityStatus) {
            0 -> {
                rlBottom.isClickable = true
                // The start time is turned into a string and formatted as HH:mm, so a 20:00 start
                // reads "20:00" in the countdown text.
                tvBottomLeft.text = getString(R.string.activity_starting_countdown, TimeUtils.formatTimestamp("${goods.activityStartTime}", "HH:mm"))
            }
            1 -> {
                rlBottom.isClickable = true
                tvBottomLeft.setText(R.string.activity_starting)
            }
            2 -> {
                rlBottom.isClickable = false
                tvBottomLeft.setText(R.string.activity_ended)
            }
        }
        // The right button is hidden for every discount item, whatever its status.
        tvBottomRight.visibility = View.GONE
        tvCoupon.text = getString(R.string.label_seckill_bcb, "${goods.commission.formatToTwoFraction()}")
        // The text is colored red from its first "¥" to its end, so only the amount part stands
        // out.
        var style = SpannableString(tvCoupon.text.toString())
        var start = tvCoupon.text.toString().indexOf("¥")
        TextHelper.applyColorSpan(style, start, tvCoupon.text.toString().length, Color.RED)
        tvCoupon.text = style
        var drawable = resources.getDrawable(R.drawable.ic_discount_coupon_bg)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its own minimum size first.
        drawable.setBounds(0,0,drawable.minimumWidth, drawable.minimumHeight)
        tvCoupon.setCompoundDrawables(drawable,null,null,null)
        tvCoupon.compoundDrawablePadding = AppContextUtils.dpToPx(5f)
        // Only an amount of exactly 0.0 hides the coupon price. Any other value shows it with its
        // icon and a red amount, built the same way as tvCoupon.
        if(0.0 == goods.couponAmount) {
            tvCouprice.visibility = View.GONE
        } else {
            tvCouprice.visibility = View.VISIBLE
            var drawable1 = resources.getDrawable(R.drawable.ic_coupon_discount)
            drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
            tvCouprice.setCompoundDrawables(drawable1, null, null, null)
            tvCouprice.compoundDrawablePadding = AppContextUtils.dpToPx(5f)
            tvCouprice.text = getString(R.string.label_coupon, goods.couponAmount.formatWithCurrency())
            style = SpannableString(tvCouprice.text.toString())
            start = tvCouprice.text.toString().indexOf("¥")
            TextHelper.applyColorSpan(style, start, tvCouprice.text.toString().length, Color.RED)
            tvCouprice.text = style
        }
        // The rebate block is hidden only when both coupon views are hidden, and nothing here
        // makes it visible again.
        if (tvCoupon.visibility == View.VISIBLE || tvCouprice.visibility == View.VISIBLE) { } else {
            clRebate.visibility = View.GONE
        }

        // The detail list is built from the same image URLs as the banner.
        val imageUrls = goods.bannerImages
        showDetailImages(imageUrls, mRvDetail)
    }

    override fun registerActionReceiver(): RecyclerView {
        return mRvRecommended
    }

    /**
     * These are the views the base fragment uses for scrolling and tabs. The argument order has to
     * match the ContentViews constructor.
     */
    override fun createViews(): ContentViews {
        return ContentViews(scrollView, rgTop, bgHead2, textGoodsDetails, textRelatedRecommended, ivBack)
    }

    /**
     * Binding must come before bindClickListeners, because the listeners attach to bound views.
     * Load-more is turned off, so only pull-to-refresh stays active.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_discount_goods_details, container, false)
        unbinder = ButterKnife.bind(this, view)
        bindClickListeners()

        ivBack.visibility = View.VISIBLE

        refreshLayout.setEnableLoadMore(false)
        return view
    }

    /**
     * The web view is destroyed before unbinding, while its field still holds the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        webDetail.destroy()
        unbinder?.unbind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each listener is given this fragment, so this may run only after ButterKnife.bind has filled
     * the fields.
     */
    protected fun bindClickListeners() {
        rbDetails.setOnClickListener(DiscountGoodsScrollToDetailsListener(this))
        rbGoods.setOnClickListener(DiscountGoodsScrollToTopListener(this))
        rbRecommended.setOnClickListener(DiscountGoodsScrollToRecommendedListener(this))
        refreshLayout.setOnRefreshListener(DiscountGoodsRefreshListener(this))
        ivBack.setOnClickListener(DiscountGoodsCloseClickListener(this))
        rlBottom.setOnClickListener(DiscountGoodsLoginClickListener(this))
    }

}
