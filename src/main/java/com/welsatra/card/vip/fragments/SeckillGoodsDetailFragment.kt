/*
 * Builds a flash-sale goods detail page and runs its purchase flow. onCreateView binds the views
 * with ButterKnife and attaches the listeners, so the view fields are only usable between
 * onCreateView and the unbind in onDestroy. showGoods fills the price, banner, rebate and coupon
 * rows, and sets the bottom button's label and clickability from activityStatus and
 * activityInventoryId. notifyGoodsChanged either opens the coupon dialog, shows a not-started
 * toast, or calls startSpikeBuy. startSpikeBuy chains requestSpike into pollSeckillResult, which
 * retries after a delay until it gets a coupon URL or a final status.
 */
package com.welsatra.card.vip.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.welsatra.card.vip.coroutine.api.Resp
import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.net.bean.SpikeReqBean
import com.welsatra.card.vip.net.bean.SpikeRespBean
import com.welsatra.card.vip.ext.formatToTwoFraction
import com.welsatra.card.vip.ext.launchSafe
import com.welsatra.card.vip.utils.AppContextUtils
import com.welsatra.card.vip.utils.CustomScrollView
import com.welsatra.card.vip.utils.PriceFormatter
import com.welsatra.card.vip.utils.TextHelper
import com.welsatra.card.vip.utils.TimeUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouwei.mzbanner.MZBannerView

import lib.ui.dialog.DialogBuilder

import kotlinx.coroutines.Job

class SeckillGoodsDetailFragment : IGoodsDetailsFragment() {
    /**
     * Coupon URL from the last successful poll. Once it is non-null, startSpikeBuy reopens the
     * dialog with it instead of sending a new purchase request.
     */
    private var couponClickUrl: String? = null

    /**
     * Counts poll attempts across retries and is sent with each query as a string. Nothing in this
     * class resets it, so a second purchase in the same fragment continues the count.
     */
    private var queryCount = 0
    /**
     * Bottom action button. showGoods and pollSeckillResult both toggle its clickability to match
     * the current sale state.
     */
    @BindView(R.id.rl_bottom)
    lateinit var rlBottom: RelativeLayout

    @BindView(R.id.textGoodsDetails)
    lateinit var textGoodsDetails: TextView
    @BindView(R.id.textRelatedRecommended)
    lateinit var textRelatedRecommended: TextView

    @BindView(R.id.titleTv)
    lateinit var titleTv: TextView
    @BindView(R.id.rgTop)
    lateinit var rgTop: RadioGroup
    @BindView(R.id.bgHead2)
    lateinit var bgHead2: LinearLayout

    @BindView(R.id.ivBack)
    lateinit var ivBack: ImageView
    @BindView(R.id.cl_footer)
    lateinit var clFooter: ConstraintLayout
    @BindView(R.id.store_sold_num)
    lateinit var storeSoldNum: TextView
    @BindView(R.id.tv_zero_price)
    lateinit var tvZeroPrice: TextView
    @BindView(R.id.refreshLayout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.rb_goods)
    lateinit var rbGoods: RadioButton

    @BindView(R.id.rb_details)
    lateinit var rbDetails: RadioButton

    @BindView(R.id.rb_recommended)
    lateinit var rbRecommended: RadioButton

    @BindView(R.id.scrollView)
    lateinit var scrollView: CustomScrollView
    @BindView(R.id.rv_detail)
    protected lateinit var mRvDetail: RecyclerView
    @BindView(R.id.rv_recommended)
    protected lateinit var mRvRecommended: RecyclerView

    @BindView(R.id.home_banner)
    lateinit var homeBanner: MZBannerView<String>
    @BindView(R.id.cl_price)
    lateinit var clPrice: ConstraintLayout
    @BindView(R.id.tv_bottom_left)
    lateinit var tvBottomLeft: TextView
    @BindView(R.id.tv_bottom_right)
    lateinit var tvBottomRight: TextView
    @BindView(R.id.tv_shop_name)
    lateinit var tvShopName: TextView
    @BindView(R.id.tv_coupon)
    lateinit var tvCoupon: TextView
    @BindView(R.id.tv_couprice)
    lateinit var tvCouprice: TextView
    @BindView(R.id.cl_rebate)
    lateinit var clRebate: View
    var shareUrl: String? = null
    private var unbinder: Unbinder? = null

    /**
     * The running purchase coroutine. startSpikeBuy checks isActive on it so that repeated taps do
     * not start overlapping requests.
     */
    private var purchaseJob: Job? = null
    /**
     * Sends a purchase request carrying only the goods' activityId, then suspends until the
     * response arrives. The payload's secKillNo is what pollSeckillResult later queries with.
     */
    suspend fun requestSpike(): Resp<SpikeRespBean> {
        val spikeReqBean = SpikeReqBean()
        spikeReqBean.activityId = goods.activityId
    val response = api.seckill(spikeReqBean)
    return  response.awaitResponse()
    }

    /**
     * Runs one status query for the given purchase number. The loading dialog wraps only the
     * network call, so it is dismissed before the result code is examined.
     */
    suspend fun pollSeckillResult(inventory: String) {
        queryCount++
        showLoadingDialog()
        val response = api.querySeckillResult(
            goods.activityId,
            inventory, queryCount.toString()
        )
        val result = response.awaitResponse()
        dismissLoadingDialog()
        // Only code 0 or 14007 can lead to a coupon. Any other code marks the sale as over and
        // disables the button.
        when (result.code) {
            0 -> {
                val respBean = result.payload
                val couponClickUrl = respBean?.inventoryInfo?.couponClickUrl
                this.couponClickUrl = couponClickUrl
                // A code of 0 with no coupon URL leaves the button state unchanged and only shows
                // an error toast.
                if (couponClickUrl != null) {
                    tvBottomLeft.setText(R.string.get_coupon_soon)
                    rlBottom.setClickable(true)
                    showCouponDialog(this.couponClickUrl!!)
                } else {
                    showToast("服务器异常，请重试")
                }
            }
            // A pending result is retried after 1000 ms with the same purchase number. Each retry
            // runs pollSeckillResult again, which increments queryCount, so the third attempt
            // sends "3".
            14007 -> {
                Handler().postDelayed(CouponLoadRunnable(this, inventory), 1000)
            }
            else -> {
                tvBottomLeft.setText(R.string.the_seckill_is_over)
                rlBottom.setClickable(false)
            }
        }
    }

    /**
     * Fills the page from the goods. The button rules below cover only activityStatus values 0, 1
     * and 2; for any other value the clickability and label are left as they were.
     */
    override fun showGoods(goods: MultiPlatformGoods) {
        clFooter.visibility = View.VISIBLE
        tvShopName.text = goods.shopTitle
        titleTv.text = goods.goodsName
        val soldStr = String.format("已售%s件", goods.salesCount)
        storeSoldNum.text = soldStr
        val bcbuyPriceStr = "¥ " + goods.bcbuyPrice
        // The span range 0..1 covers only the leading ¥ of the price string.
        tvZeroPrice.text = TextHelper.createSizedSpan(bcbuyPriceStr, 0, 1, 14)
        homeBanner.setPages(goods.bannerImages, BannerHolderCreator)
        homeBanner.start()
        clPrice.setBackgroundResource(R.mipmap.shape_red_40_gradie_bg)
        when (goods.activityStatus) {
        // With status 1, a non-empty activityInventoryId means a purchase already exists, so the
        // label offers the coupon instead of buying.
        1 -> {
            rlBottom.isClickable = true
            val activityInventoryId = goods.activityInventoryId
            if (activityInventoryId != null
                && activityInventoryId.isNotEmpty()
            ) {
                tvBottomLeft.setText(R.string.get_coupon_soon)
            } else {
                tvBottomLeft.setText(R.string.buy_now)
            }
        }
        0 -> {
            rlBottom.isClickable = true
            tvBottomLeft.text = getString(
                R.string.start_time,
                TimeUtils.formatTimestamp(goods.activityStartTime.toString(), "HH:mm")
            )
        }
        // With status 2, the button stays usable only if an inventory id exists; otherwise the
        // sale is shown as over and taps are disabled.
        2 -> {
            val activityInventoryId = goods.activityInventoryId
                if (activityInventoryId != null && activityInventoryId.isNotEmpty()) {
                    rlBottom.isClickable = true
                    tvBottomLeft.setText(R.string.get_coupon_soon)
                } else {
                    rlBottom.isClickable = false
                    tvBottomLeft.setText(R.string.the_seckill_is_over)
                }
            }
        }
        tvBottomRight.visibility = View.GONE

        val drawable = resources.getDrawable(R.mipmap.receive_coupons_activity_tag)
        //并且该Drawable指定改变后的宽高
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)


        //设置图片在文字的哪个方向
        tvCoupon.setCompoundDrawables(drawable, null, null, null)
        tvCoupon.compoundDrawablePadding = AppContextUtils.dpToPx(5f)
        // The rebate text receives the normal price and the saving. For example, normalPrice 59.9
        // and bcbuyPrice 9.9 give a saving of 50, formatted by PriceFormatter.
        val descFormat = getString(R.string.store_rebate_tags,
            goods.normalPrice.formatToTwoFraction(),
            PriceFormatter.format(goods.normalPrice - goods.bcbuyPrice)
        )
        tvCoupon.text = highlightPriceText(descFormat)
        // A zero or negative couponAmount hides the coupon row entirely.
        if (goods.couponAmount <= 0) {
            tvCouprice.visibility = View.GONE
        } else {
            tvCouprice.visibility = View.VISIBLE
            val couponTag = resources.getDrawable(R.mipmap.red_coupon_tag)
            couponTag.setBounds(0, 0, couponTag.minimumWidth, couponTag.minimumHeight)
            tvCouprice.setCompoundDrawables(couponTag, null, null, null)
            tvCouprice.compoundDrawablePadding = AppContextUtils.dpToPx(5f)
            tvCouprice.text = getString(
                R.string.coupon_price,
                PriceFormatter.format(goods.couponAmount)
            )
            // Red is applied from the first ¥ to the end of the text, so in text ending in "¥5"
            // only "¥5" turns red.
            val couponText = SpannableString(tvCouprice.text.toString())
            val couponPrice = tvCouprice.text.toString().indexOf("¥")
            TextHelper.applyColorSpan(couponText,
                couponPrice, tvCouprice.text.toString().length, Color.RED
            )
            tvCouprice.text = couponText
        }
        // clRebate is hidden only when both rows are hidden. This method never sets it back to
        // visible.
        if (tvCoupon.visibility != View.VISIBLE && tvCouprice.visibility != View.VISIBLE) {
            clRebate.visibility = View.GONE
        }
        //商品详情图片展示
        val imgs = goods.bannerImages
        showDetailImages(imgs, mRvDetail)
    }

    /**
     * Colors two amounts red. The first runs from the first ¥ up to the character before the first
     * 黑, and the second from the last ¥ to the end. It expects text built from
     * R.string.store_rebate_tags containing both markers.
     */
    private fun highlightPriceText(
        fullText: String,
    ): SpannableString {
        val spannable = SpannableString(fullText)
        // 找到各个部分在字符串中的起始位置
        val firstPriceStart: Int = fullText.indexOf("¥")
        val firstPriceEnd: Int = fullText.indexOf("黑") - 1
        val secondPriceStart: Int = fullText.lastIndexOf("¥")

        // 设置第一个金额部分的颜色
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff0000")),
            firstPriceStart,
            firstPriceEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // 设置第二个金额部分的颜色
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff0000")),
            secondPriceStart,
            fullText.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    /**
     * Hands the recommended-goods list to the base class.
     */
    override fun registerActionReceiver(): RecyclerView {
        return mRvRecommended
    }

    /**
     * Gives the base class the scroll view, tab group, header and anchor views it needs for tab
     * scrolling and the back button.
     */
    override fun createViews(): IGoodsDetailsFragment.ContentViews {
        return IGoodsDetailsFragment.ContentViews(
            scrollView,
            rgTop,
            bgHead2,
            textGoodsDetails,
            textRelatedRecommended,
            ivBack
        )
    }


    /**
     * Binds the views before bindClickListeners runs, because that method dereferences the bound
     * fields. Load-more is turned off, leaving pull-to-refresh only.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_seckill_goods_detail, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        bindClickListeners()
        ivBack.visibility = View.VISIBLE
        refreshLayout.setEnableLoadMore(false)
        return rootView
    }


    /**
     * Unbinding happens in onDestroy rather than onDestroyView, so the bound fields stay set until
     * the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

    /**
     * Runs on a tap of the bottom button. An existing inventory id goes straight to the coupon
     * dialog with couponShareUrl. Otherwise status 0 shows the start time and status 1 starts the
     * purchase; other statuses do nothing.
     */
    override fun notifyGoodsChanged() {
        if (!goods.activityInventoryId.isNullOrEmpty()) {
            rlBottom.setClickable(true)
            showCouponDialog(goods.couponShareUrl)
        } else {
            when (goods.activityStatus) {
            0 -> {
                showToast(
                    getString(
                        R.string.not_yet_started,
                        TimeUtils.formatTimestamp(goods.activityStartTime.toString(), "HH:mm")
                    )
                )
            }
            1 -> {
                startSpikeBuy()
            }
        }
        }
    }

    /**
     * The base notifyGoodsChanged (listeners, then the buy jump with goods.couponShareUrl), which
     * this class overrides; the share button of the coupon dialog runs it.
     */
    internal fun callSuperUpdateButton() {
        super.notifyGoodsChanged()
    }

    // Shows the loading dialog for loadSeckillDetail, which is outside this class.
    internal fun refreshStatusBridge() {
        showLoadingDialog()
    }

    /**
     * Order matters: a cached coupon URL wins first, then a running job blocks a duplicate
     * request, and only then is a new purchase launched.
     */
    private fun startSpikeBuy() {
        if (couponClickUrl != null) {
            showCouponDialog(couponClickUrl!!)
        } else if (purchaseJob?.isActive == true) {
            // a purchase request is still running
            showToast("正在抢购中...")
        } else {
            // Errors from the launched block go to SeckillNetworkErrorHandler. If the response has
            // no secKillNo, the job ends without polling and couponClickUrl stays null, so the
            // next tap tries again.
            purchaseJob = mainscope.launchSafe {
                val inventoryNo = requestSpike().payload?.secKillNo
                if (inventoryNo != null) {
                    pollSeckillResult(inventoryNo)
                }
            }.attachCallback(SeckillNetworkErrorHandler(this))
        }
    }

    /**
     * Builds a coupon dialog that back presses and outside taps cannot dismiss. The builder is
     * passed to the cancel and share listeners so they can act on the dialog.
     */
    fun showCouponDialog(couponShareUrl: String) {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.layout_coupon_dialog, null, false)
        val builder = DialogBuilder(context)
        builder.setCancelable(false)
        builder.setBackground(ColorDrawable(Color.TRANSPARENT))
        builder.setContentView(v)

        val dialogIntro = v.findViewById<TextView>(R.id.tvDesc)
        val descFormat = SpannableString(dialogIntro.text.toString())
        // Red covers the text from the first 限 up to, but not including, the first ASCII comma in
        // the layout's description.
        val startIndex = dialogIntro.text.toString().indexOf("限")
        val endIndex = dialogIntro.text.toString().indexOf(",")
        TextHelper.applyColorSpan(
            descFormat,
            startIndex,
            endIndex,
            Color.RED
        )
        dialogIntro.text = descFormat
        v.findViewById<View>(R.id.iv_cancel).setOnClickListener(
            DismissClickListener(builder)
        )
        v.findViewById<View>(R.id.tv_open_taobao).setOnClickListener(OpenWebViewClickListener(this))
        v.findViewById<View>(R.id.tv_share_friend)
            .setOnClickListener(ShareClickListener(this, couponShareUrl, builder))

        builder.show()
    }
    /**
     * Must run after ButterKnife.bind, since every listener target here is a bound view. Taps on
     * the bottom button go through LoginCheckClickListener.
     */
    protected fun bindClickListeners() {
        rbDetails!!.setOnClickListener(SeckillScrollToDetailsListener(this))
        rbGoods!!.setOnClickListener(SeckillScrollToTopListener(this))
        rbRecommended!!.setOnClickListener(SeckillScrollToRecommendedListener(this))
        refreshLayout.setOnRefreshListener(SeckillRefreshListener(this))
        ivBack!!.setOnClickListener(CloseClickListener(this))
        rlBottom.setOnClickListener(LoginCheckClickListener(this))
    }



}
