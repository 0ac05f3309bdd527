/*
 * Shows one zero-price goods item on a scrolling detail page built on IGoodsDetailsFragment.
 * onCreateView inflates the layout from getLayoutId, binds every @BindView field with ButterKnife,
 * and then attaches click listeners, each holding this fragment so it can reach the bound views
 * when tapped. showGoods fills the banner, prices, sales count, titles, membership row and coupon
 * block from one MultiPlatformGoods, and it computes coupon expiry only when
 * updateCouponVisibility reports that a coupon is shown. The base class receives the
 * recommendation list and the shared scroll, tab and header views through registerActionReceiver
 * and createViews. onDestroyView tears down the WebView and the bindings.
 */
package com.welsatra.card.vip.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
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
import com.ralradex.base.common.util.ScreenUtil
import com.welsatra.card.vip.ext.formatToTwoFraction
import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.utils.AppContextUtils
import com.welsatra.card.vip.utils.CustomScrollView
import com.welsatra.card.vip.utils.PriceFormatter
import com.welsatra.card.vip.utils.TextHelper
import com.welsatra.card.vip.widget.popup.ActionPopup
import com.ralradex.base.common.util.StringUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouwei.mzbanner.MZBannerView

/**
 * 零元购商品详情页
 */
open class ZeroBuyGoodsDetailFragment : IGoodsDetailsFragment() {

    @BindView(R.id.ll_bg_head_body1)
    lateinit var bgHead2: LinearLayout


    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView

    /**
     * Its top edge is the target offset for the details tab's scroll, and createViews also hands
     * it to the base class.
     */
    @BindView(R.id.textGoodsDetails)
    lateinit var textGoodsDetails: TextView
    @BindView(R.id.rvDetail)
    protected lateinit var mRvDetail: RecyclerView
    @BindView(R.id.cl_rebate)
    lateinit var clRebate: View
    @BindView(R.id.cl_price)
    lateinit var clPrice: ConstraintLayout
    @BindView(R.id.rl_kaitong)
    lateinit var rlKaiTong: RelativeLayout
    @BindView(R.id.rl_quan)
    lateinit var rlQuan: RelativeLayout
    @BindView(R.id.tv_origin_price)
    lateinit var tvOriginPrice: TextView
    @BindView(R.id.tv_coupon)
    lateinit var tvCoupon: TextView
    @BindView(R.id.storeSoldNum)
    lateinit var storeSoldNum: TextView
    @BindView(R.id.tv_shop_name)
    lateinit var tvShopName: TextView
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.tv_xiadan)
    lateinit var tvXiaDan: TextView

    @BindView(R.id.tv_couprice)
    lateinit var tvCouprice: TextView

    @BindView(R.id.cl_footer)
    lateinit var clFooter: ConstraintLayout


    @BindView(R.id.rlBottom)
    protected  lateinit var rlBottom: RelativeLayout

    @BindView(R.id.tv_bottom_left)
    lateinit var tvBottomLeft: TextView

    @BindView(R.id.tv_bottom_right)
    lateinit var tvBottomRight: TextView

    @BindView(R.id.txt_textRelatedRecommended)
    lateinit var textRelatedRecommended: TextView

    @BindView(R.id.rvRecommended)
    protected  lateinit var mRvRecommended: RecyclerView
    @BindView(R.id.rgTop)
    lateinit var rgTop: RadioGroup
    @BindView(R.id.rb_details)
    lateinit var rbDetails: RadioButton
    @BindView(R.id.rb_goods)
    lateinit var rbGoods: RadioButton
    @BindView(R.id.rb_recommended)
    lateinit var rbRecommended: RadioButton

    @BindView(R.id.wbDetail)
    lateinit var webDetail: WebView

    @BindView(R.id.homeBanner)
    lateinit var homeBanner: MZBannerView<String>
    @BindView(R.id.tv_zero_price)
    lateinit var tvZeroPrice: TextView

    @BindView(R.id.tv_guoqi_time)
    lateinit var tvGuoQiTime: TextView

    @BindView(R.id.ccl_quan)
    lateinit var constraintQuan: ConstraintLayout

    @BindView(R.id.ccl_quan_outer)
    lateinit var constraintQuanOuter: ConstraintLayout

    /**
     * ScrollToDetailsListener scrolls this view, and createViews passes it to the base class.
     */
    @BindView(R.id.sclScroll)
    lateinit var scrollView: CustomScrollView

    @BindView(R.id.rlv_voucher_description)
    lateinit var layoutGuize: LinearLayout

    @BindView(R.id.tv_guize)
    lateinit var tvGuize: TextView

    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout

    private var viewCache: HashMap<Any, Any>? = null

    fun resetState() {
        viewCache?.clear()
    }

    /**
     * The view hierarchy is gone here, so cached entries are dropped. The WebView and the bindings
     * are released here as well.
     */
    override fun onDestroyView() {
        // ButterKnife's unbind clears the bound fields, so the WebView has to be destroyed while
        // the field still holds it.
        webDetail.destroy()
        unbinder?.unbind()
        // Cleared so that a second call finds no binder and skips unbinding.
        unbinder = null
        super.onDestroyView()
        resetState()
    }

    /**
     * A subclass that overrides this must supply a layout with every bound id, because required
     * ButterKnife bindings throw when a view is missing.
     */
    protected open fun getLayoutId()=R.layout.fragment_zero_goodsdetails_m

    private var unbinder: Unbinder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        // This must run before any bound field is read, including in bindClickListeners and the
        // lines below.
        unbinder = ButterKnife.bind(this, view)

        bindClickListeners()

        ivBack.visibility = View.VISIBLE

        // Pull-to-refresh stays enabled, but load-more is switched off.
        refreshLayout.setEnableLoadMore(false)

        return view
    }



    /**
     * WebView teardown and unbinding happen in onDestroyView, once per view.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each listener is built with this fragment, and ScrollToDetailsListener, for example, reads
     * scrollView and textGoodsDetails at tap time, so this must run after binding.
     */
    protected fun bindClickListeners() {
        rbDetails.setOnClickListener(ScrollToDetailsListener(this))
        rbGoods.setOnClickListener(ZeroBuyScrollToTopListener(this))
        rbRecommended.setOnClickListener(ZeroBuyScrollToRecommendedListener(this))
        refreshLayout.setOnRefreshListener(ZeroBuyRefreshListener(this))
        ivBack!!.setOnClickListener(ZeroBuyCloseClickListener(this))
        rlBottom.setOnClickListener(ZeroBuyLoginClickListener(this))
        layoutGuize.setOnClickListener(ZeroBuyClickListener(this))
        constraintQuan.setOnClickListener(ZeroBuyLoginCheckClickListener(this))
        tvGuize.setOnClickListener(ZeroBuyRulesClickListener(this))
    }

    /**
     * The popup is half the screen height, so a 1920 px screen gives 960 px, and
     * ZeroRuleListInitializer receives this fragment as the popup's callback.
     */
    internal open fun showBottomDialog() {
        val builder = ActionPopup.newBuilder(activity)
        builder.setContentLayout(activity, R.layout.rule_description_popwindow)
        builder.setHeight(ScreenUtil.getScreenHeight(activity) / 2)
        builder.setCallback(ZeroRuleListInitializer(this))
        builder.build().show()
    }

    private fun setIconText(
        view: TextView,
        text: String,
        iconRes: Int
    ) {
        // The first of the two leading spaces is covered by the icon span, and the second leaves a
        // gap before the text.
        val spannableString = SpannableString("  $text")
        val `val` = context.resources.getDrawable(iconRes)
        // An ImageSpan draws its drawable at the drawable's bounds, so the icon is fixed to a 16
        // dp square.
        `val`.setBounds(0, 0, AppContextUtils.dpToPx(16f), AppContextUtils.dpToPx(16f))
        val span = ImageSpan(`val`)
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = spannableString
    }

    override fun showGoods(goods: MultiPlatformGoods) {
        homeBanner.setPages(goods.bannerImages,BannerHolderCreator)
        homeBanner.start()

        // The sized range ends at the decimal point: for "12.5" it spans indices 0 to 2, covering
        // "12", and a price with no point is sized in full.
        tvZeroPrice.text = TextHelper.createSizedSpan(goods.bcbuyPrice.toString(), 0, findDecimalIndex(goods.bcbuyPrice.toString()), 24)
        // Both bottom labels show normalPrice to two decimals after their own caption, the left
        // one in bold and the right one in normal style.
        tvBottomLeft.text = buildBoldPrice(goods.normalPrice.formatToTwoFraction() , getString(R.string.all_money_back_first_order))
        tvBottomRight.text = buildNormalPrice(goods.normalPrice.formatToTwoFraction() , getString(R.string.text_buy_with_coupon_zero))
        storeSoldNum.text = "已售%s件".format(goods.salesCount)
        setIconText(titleTv, goods.goodsName, goods.platformIcon)
        setIconText(tvXiaDan, this.goods.platformChineseName + "下单", goods.platformIcon)
        tvOriginPrice.text = """${resources.getString(goods.platformTips)}¥${PriceFormatter.format(goods.discountPrice)}"""
        tvCouprice.text="¥"+PriceFormatter.format(goods.couponAmount)
        // Users with a valid group do not see the membership row, and everyone else sees it with a
        // click listener attached.
        if(UserManager.getInstance().hasValidGroup()){
            rlKaiTong.visibility = View.GONE
        }else{
            rlKaiTong.visibility = View.VISIBLE
            rlKaiTong.setOnClickListener(ZeroBuyHelpClickListener(this))

        }
        // Expiry is computed only while the coupon block is visible.
        if (updateCouponVisibility(goods)){
            refreshExpireTime(System.currentTimeMillis(),goods.couponEndTime)
        }
        val list=goods.bannerImages
        // The detail list reuses the banner image list.
        showDetailImages(list, mRvDetail)
    }

    /**
     * Gives the index of the first "." or the full length when there is none, so "9.90" gives 1
     * and "15" gives 2.
     */
    protected  fun findDecimalIndex(text: String): Int {
        return if (text.indexOf(".") == -1) text.length else text.indexOf(".")
    }

    /**
     * Produces the caption followed by "¥" and the price, with bold over the whole string, so
     * caption "X" and detail "9.90" give "X¥9.90".
     */
    protected fun buildBoldPrice(
        detail: String,
        text: String
    ): SpannableString? {
        val priceStr = "¥$detail"
        return SpannableString("$text$priceStr").apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                 length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Same layout as buildBoldPrice, but the span applies normal style over the whole string.
     */
    protected fun buildNormalPrice(
        detail: String,
        text: String
    ): SpannableString? {
        val priceStr = "¥$detail"
        return SpannableString("$text$priceStr").apply {
            setSpan(
                StyleSpan(Typeface.NORMAL),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * A coupon amount that formats to an empty string or "0" shows rlQuan, hides the coupon block
     * and returns false. Any other amount does the reverse and returns true, and showGoods uses
     * that result to decide whether to show the expiry.
     */
    protected open fun updateCouponVisibility(detail: MultiPlatformGoods): Boolean {
        return if ( StringUtils.isEmpty(PriceFormatter.format(detail.couponAmount))) {
            rlQuan.visibility = View.VISIBLE
            constraintQuanOuter.visibility = View.GONE
            false
        } else {
            if ("0" == PriceFormatter.format(detail.couponAmount)) {
                rlQuan.visibility = View.VISIBLE
                constraintQuanOuter.visibility = View.GONE
                false
            } else {
                rlQuan.visibility = View.GONE
                constraintQuanOuter.visibility = View.VISIBLE
                true
            }
        }
    }


    /**
     * Gives the base class the recommendation list.
     */
    override fun registerActionReceiver(): RecyclerView {
        return mRvRecommended
    }

    /**
     * Passes the scroll view, tab group, header, the two section headings and the back button to
     * the base class in one bundle.
     */
    override fun createViews(): IGoodsDetailsFragment.ContentViews {
        return IGoodsDetailsFragment.ContentViews(scrollView, rgTop, bgHead2, textGoodsDetails,textRelatedRecommended,ivBack)
    }

    // a 13-digit start time is in milliseconds, otherwise in seconds
    private  fun refreshExpireTime(startTime: Long,endTime:Long){
        var time=0L
        if (startTime.toString().length==13){
            // Both times are taken as the same unit. For example, a 172800000 ms difference gives
            // 2 days, and integer division drops any partial day.
            time = (endTime - startTime)/86400000
        }else{
            time = (endTime - startTime)/86400
        }
        // Any remaining time under one full day becomes 0, so half a day left already shows the
        // expired text, and so does a negative difference.
        if (time<=0){
            tvGuoQiTime.text=resources.getString(R.string.coupon_expired)
        }else{
            tvGuoQiTime.text=time.toString()+resources.getString(R.string.coupon_expire_soon)
        }
    }
}
