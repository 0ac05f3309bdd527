/*
 * Goods detail screen for one MultiPlatformGoods item. onCreateView inflates the layout, binds the
 * views with ButterKnife and attaches the click and refresh listeners, and showGoods then fills
 * those views from the goods data. The base IGoodsDetailsFragment gets the recommended list
 * through registerActionReceiver, and gets the scroll view, tab RadioGroup, section dividers and
 * back button through createViews. Two things decide which widgets are visible: whether
 * UserManager reports a valid group, and whether the coupon amount is zero. The lateinit view
 * fields exist only after ButterKnife.bind, so showGoods and the visibility helpers must run after
 * onCreateView.
 */
package com.welsatra.card.vip.fragments

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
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
import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.ext.formatToTwoFraction
import com.welsatra.card.vip.ext.formatWithCurrency
import com.welsatra.card.vip.utils.CustomScrollView
import com.welsatra.card.vip.utils.PriceFormatter
import com.welsatra.card.vip.utils.TextHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouwei.mzbanner.MZBannerView

class NormalGoodsDetailFragment : IGoodsDetailsFragment() {

    @BindView(R.id.scroll_view)
    lateinit var scrollView: CustomScrollView
    @BindView(R.id.cl_footer)
    lateinit var clFooter: ConstraintLayout
    @BindView(R.id.textGoodsDetails)
    lateinit var textGoodsDetails: TextView
    @BindView(R.id.rvGoodsDetails)
    lateinit var mRvDetail: RecyclerView
    @BindView(R.id.rvRecommended)
    lateinit var mRvRecommended: RecyclerView
    @BindView(R.id.textRelatedRecommended)
    lateinit var textRelatedRecommended: TextView
    @BindView(R.id.constraintQuan)
    lateinit var constraintQuan: ConstraintLayout
    @BindView(R.id.tv_title)
    lateinit var titleTv: TextView
    @BindView(R.id.tv_original_price)
    lateinit var tvOriginPrice: TextView
    @BindView(R.id.tvAfterDiscountPrice)
    lateinit var afterCouponTv: TextView
    @BindView(R.id.tvSave)
    lateinit var tvSave: TextView
    @BindView(R.id.mRefreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.ivBack)
    lateinit var ivBack: ImageView
    @BindView(R.id.tvCommission)
    lateinit var tvCommission: TextView
    @BindView(R.id.tvCommissionNoCoupon)
    lateinit var tvCommissionNoCoupon: TextView
    @BindView(R.id.linearLayoutBottomLeft)
    lateinit var linearLayoutBottomLeft: LinearLayout
    @BindView(R.id.linearLayoutBottomRight)
    lateinit var linearLayoutBottomRight: LinearLayout
    @BindView(R.id.linearTipsCommission)
    lateinit var linearTipsCommission: LinearLayout
    @BindView(R.id.linearBottom)
    lateinit var linearBottom: LinearLayout
    @BindView(R.id.mWebView)
    lateinit var webDetail: WebView
    @BindView(R.id.constraintKaiTong)
    lateinit var constraintKaiTong: ConstraintLayout
    @BindView(R.id.relativeKaiTong)
    lateinit var relativeKaiTong: RelativeLayout
    @BindView(R.id.constraintQuanOuter)
    lateinit var constraintQuanOuter: ConstraintLayout

    @BindView(R.id.tvBottomIcon)
    lateinit var tvBottomIcon: TextView
    @BindView(R.id.tvBottomLeft)
    lateinit var tvBottomLeft: TextView
    @BindView(R.id.tvActivateVip)
    lateinit var tvActivateVip: TextView
    @BindView(R.id.tvBottomRight)
    lateinit var tvBottomRight: TextView
    @BindView(R.id.tvGuoQiTime)
    lateinit var tvGuoQiTime: TextView
    @BindView(R.id.tvStoreSoldNum)
    lateinit var storeSoldNum: TextView

    @BindView(R.id.rbDetails)
    lateinit var rbDetails: RadioButton
    @BindView(R.id.rbGoods)
    lateinit var rbGoods: RadioButton
    @BindView(R.id.rbRecommended)
    lateinit var rbRecommended: RadioButton
    @BindView(R.id.mBanner)
    lateinit var homeBanner: MZBannerView<String>
    @BindView(R.id.tvCoupon)
    lateinit var tvCoupon: TextView
    @BindView(R.id.bgHead2)
    lateinit var bgHead2: LinearLayout
    @BindView(R.id.rgTop)
    lateinit var rgTop: RadioGroup
    @BindView(R.id.ivPlatformIcon)
    lateinit var ivPlatformIcon: ImageView
    @BindView(R.id.tvTextPlatformPrice)
    lateinit var tvTextPlatformPrice: TextView

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private var unbinder: Unbinder? = null
    private var viewCache: java.util.HashMap<*, *>? = null

    /**
     * Fills the bound widgets from one goods item, so it must run after onCreateView has bound
     * them.
     */
    override fun showGoods(goods: MultiPlatformGoods) {
        this.homeBanner.setPages(goods.bannerImages, NormalGoodsBannerHolderCreator)
        this.homeBanner.start()
        this.titleTv.text = goods.goodsName
        this.tvCommission.text = goods.commission.formatToTwoFraction()
        this.tvCommissionNoCoupon.text = goods.commission.formatToTwoFraction()
        // Passes TextHelper.createSizedSpan the range from 0 to the decimal position, with size
        // 24. For a price string of "19.9", findDecimalPosition returns 2, so the range covers
        // "19". A string with no dot gets a range over its whole length.
        this.afterCouponTv.text = TextHelper.createSizedSpan(goods.bcbuyPrice.toString(), 0, findDecimalPosition(goods.bcbuyPrice.toString()) + 0, 24)
        this.storeSoldNum.text = String.format("已售%s件", goods.salesCount)

        this.tvOriginPrice.text = goods.discountPrice.formatWithCurrency()
        this.ivPlatformIcon.setImageResource(goods.platformIcon)
        this.tvTextPlatformPrice.text = this.resources.getString(goods.platformTips)
        this.tvCoupon.text = goods.couponAmount.formatWithCurrency()
        // This is an exact comparison with 0.0. A zero coupon shows the activate block and hides
        // the coupon block. Any other amount, negative included, does the reverse.
        if (goods.couponAmount == 0.0) {
            this.relativeKaiTong.visibility = View.VISIBLE
            this.constraintQuanOuter.visibility = View.GONE
        } else {
            this.relativeKaiTong.visibility = View.GONE
            this.constraintQuanOuter.visibility = View.VISIBLE
        }
        // The saving is commission plus coupon amount. For example, commission 1.5 and coupon 10.0
        // give PriceFormatter.format(11.5), placed between the save_sign and hint_yuan strings.
        this.tvSave.text = this.resources.getString(R.string.save_sign) + PriceFormatter.format(goods.commission + goods.couponAmount) + this.resources.getString(R.string.hint_yuan)

        this.tvBottomLeft.text = goods.normalPrice.formatWithCurrency()
        this.tvBottomRight.text = goods.bcbuyPrice.formatWithCurrency()

        // Passes the current time in milliseconds; showCouponCountdown picks the time unit from
        // the digit count.
        showCouponCountdown(System.currentTimeMillis(), goods.couponEndTime)

        // Runs after the price fields are set, so the VIP state only changes visibility and never
        // the text.
        applyVipVisibility()


        // The web view stays hidden; the detail images go to mRvDetail instead, reusing the banner
        // image list.
        this.webDetail.visibility = View.GONE

        showDetailImages(goods.bannerImages, mRvDetail)
    }

    /**
     * Hands the recommended-goods list to the base class.
     */
    override fun registerActionReceiver(): RecyclerView {
        return mRvRecommended
    }

    /**
     * Gives the base class the scroll container, the tab group with its container, the two section
     * dividers and the back button.
     */
    override fun createViews(): ContentViews {
        return ContentViews(
            scrollView = scrollView,
            rg = rgTop,
            rgContainer = bgHead2,
            divider1 = textGoodsDetails,
            divider2 = textRelatedRecommended,
            back = ivBack
        )
    }

    fun bindScrollListener(): CustomScrollView {
        return scrollView
    }

    /**
     * ButterKnife.bind must come before bindClickListeners and the visibility call, because the
     * lateinit fields are set only by binding. Load-more is turned off, which leaves
     * pull-to-refresh as the only refresh gesture.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_normal_goods_details, container, false)
        unbinder = ButterKnife.bind(this, view)
        bindClickListeners()
        this.ivBack.visibility = View.VISIBLE
        this.refreshLayout.setEnableLoadMore(false)

        return view
    }

    /**
     * The WebView is destroyed before unbind, while webDetail is still bound.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.webDetail.destroy()
        unbinder?.unbind()
    }

    fun getGoodsDetailsTextView(): TextView {
        return textGoodsDetails
    }

    fun getRelatedTextView(): TextView {
        return textRelatedRecommended
    }

    /**
     * Clears viewCache when it is non-null; when it is null, the call does nothing.
     */
    fun resetState() {
        this.viewCache?.clear()
    }

    /**
     * Clears the cache through resetState once the view hierarchy is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        resetState()
    }

    /**
     * With a valid group, this hides the bottom-left price, the activate prompt and the footer,
     * and shows linearBottom; otherwise it does the reverse. Both branches set all four views, so
     * calling it again after the group changes leaves no stale visibility.
     */
    private fun applyVipVisibility() {
        val validGroup = UserManager.getInstance().hasValidGroup()
        if (validGroup) {
            this.tvBottomLeft.visibility = View.GONE
            this.constraintKaiTong.visibility = View.GONE
            this.clFooter.visibility = View.GONE
            this.linearBottom.visibility = View.VISIBLE
        } else {
            this.linearBottom.visibility = View.GONE
            this.clFooter.visibility = View.VISIBLE
            this.tvBottomLeft.visibility = View.VISIBLE
            this.constraintKaiTong.visibility = View.VISIBLE
        }
    }

    /**
     * Treats a 13-digit currentTime as milliseconds and any other length as seconds, and expects
     * endTime in the same unit. The days left are truncated by Long division. For an endTime 1.5
     * days ahead in ms, diff is 129600000, so day is 1 and the text is "1" plus
     * coupon_expire_soon. Less than one full day, or a past endTime, gives day 0 or below, which
     * shows coupon_expired.
     */
    private fun showCouponCountdown(currentTime: Long, endTime: Long) {
        val startTime: Long
        if (currentTime.toString().length == 13) {
            startTime = currentTime
            val diff = endTime - startTime
            val day = diff / (24 * 60 * 60 * 1000)
            if (day <= 0) {
                this.tvGuoQiTime.text = this.resources.getString(R.string.coupon_expired)
            } else {
                this.tvGuoQiTime.text = "" + day + this.resources.getString(R.string.coupon_expire_soon)
            }
        } else {
            startTime = currentTime
            val diff = endTime - startTime
            // Seconds branch: one day is 86400 seconds.
            val day = diff / (24 * 60 * 60)
            if (day <= 0) {
                this.tvGuoQiTime.text = this.resources.getString(R.string.coupon_expired)
            } else {
                this.tvGuoQiTime.text = "" + day + this.resources.getString(R.string.coupon_expire_soon)
            }
        }
    }

    /**
     * Each listener gets this fragment as its reference. The three tab buttons, the refresh
     * layout, back, and the bottom and coupon areas each get their own listener class, and every
     * view must already be bound.
     */
    protected fun bindClickListeners() {
        this.rbDetails!!.setOnClickListener(NormalGoodsScrollToViewListener(this))

        this.rbGoods!!.setOnClickListener(NormalGoodsScrollToTopListener(this))

        this.rbRecommended!!.setOnClickListener(NormalGoodsScrollToRecommendedListener(this))

        this.refreshLayout!!.setOnRefreshListener(NormalGoodsRefreshListener(this))

        this.ivBack!!.setOnClickListener(NormalGoodsCloseClickListener(this))

        this.linearLayoutBottomRight!!.setOnClickListener(NormalGoodsLoginClickListener(this))

        this.constraintQuan!!.setOnClickListener(NormalGoodsDetailClickListener(this))

        this.linearLayoutBottomLeft!!.setOnClickListener(NormalGoodsNavigateClickListener(this))

        this.tvActivateVip!!.setOnClickListener(NormalGoodsWebViewClickListener(this))

        this.linearTipsCommission!!.setOnClickListener(NormalGoodsRulesClickListener(this))

        this.tvBottomIcon!!.setOnClickListener(NormalGoodsHomeClickListener(this))

        this.linearBottom.setOnClickListener(NormalGoodsClickListener(this))
    }

    /**
     * Returns the index of the first dot, or the length when there is no dot. For example, "12.50"
     * gives 2, and "12" also gives 2.
     */
    protected fun findDecimalPosition(text: String): Int {
        val index = text.indexOf(".")
        return if (index == -1) text.length else text.indexOf(".")
    }
}
