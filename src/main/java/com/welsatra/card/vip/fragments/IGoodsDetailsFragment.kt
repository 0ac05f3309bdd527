/*
 * Base fragment for goods detail screens that shows one goods item and fills a related-goods list
 * for it. Subclasses supply the views through createViews, the list container through
 * registerActionReceiver and the rendering through showGoods. The goods must be set with initGoods
 * before the view is created, unless saved state holds it. onViewCreated builds the views, hooks
 * scrolling, shows the goods and starts bindGoods, which picks a recommendation or keyword search
 * by platform on mainscope. Scroll offsets drive the back-button and tab fading and which tab is
 * checked, and mainscope lives from onCreate to onDestroy.
 */
package com.welsatra.card.vip.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.welsatra.card.vip.R
import com.welsatra.card.vip.adapter.GoodsListAdapter
import com.welsatra.card.vip.base.BaseFragment
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.net.api.MainApi
import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.net.bean.PddShopSearchReqBean
import com.welsatra.card.vip.net.bean.TbRecommendedReq
import com.welsatra.card.vip.net.bean.jd.JdShopSearchReqBean
import com.welsatra.card.vip.ext.launchSafe
import com.welsatra.card.vip.utils.AppContextUtils
import com.welsatra.card.vip.utils.CustomScrollView
import com.welsatra.card.vip.utils.StatusBarUtils
import com.ralradex.base.common.log.Logger
import com.zhouwei.mzbanner.holder.MZViewHolder
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.bumptech.glide.Glide
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class IGoodsDetailsFragment : BaseFragment() {
    /**
     * Loaded on first use by updateBackAlpha and kept, so switching between the outline and solid
     * arrows does not reload the drawable.
     */
    private var backDrawable: Drawable? = null
    private var backSolidDrawable: Drawable? = null
    /**
     * Created on the first addGoodsListener call; entries may be null and are skipped when
     * notified.
     */
    private var goodsListeners: MutableList<((MultiPlatformGoods) -> Unit)?>? = null
    internal lateinit var mainscope: CoroutineScope
    internal val api: MainApi = ApiClient.getInstance().createService(MainApi::class.java)
    internal lateinit var goods: MultiPlatformGoods
    /**
     * Null before onViewCreated and after onDestroyView; every view helper returns early while it
     * is null.
     */
    private var views: ContentViews? = null

    abstract fun showGoods(goods: MultiPlatformGoods)

    abstract fun registerActionReceiver(): RecyclerView

    abstract fun createViews(): ContentViews

    /**
     * Shows the current goods and reports true inside a coroutine on mainscope; the block passed
     * to attachCallback reports false.
     */
    internal open fun fetchGoods(callback: ((Boolean) -> Unit)?) {
        mainscope.launchSafe {
            showGoods(goods)
            callback?.invoke(true)
        }.attachCallback {
            callback?.invoke(false)
        }
    }

    /**
     * Returns without notifying when the fragment has no activity; otherwise each listener gets
     * the current goods before jumpToBuy runs.
     */
    internal open fun notifyGoodsChanged() {
        val goods = this.goods
        activity ?: return
        goodsListeners?.forEach { it?.invoke(this.goods) }
        jumpToBuy(activity!!, goods)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before the base onCreate runs, so the scope exists before any later lifecycle
        // step launches work on it.
        mainscope = MainScope()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any related-goods request still in flight.
        mainscope.cancel()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTranslucentStatusBar(activity!!)
        StatusBarUtils.setLightStatusBarIcons(activity, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the key "goods", which onViewCreated reads back.
        outState.putParcelable("goods", goods)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views must exist before the scroll listener and the first scroll update, since both
        // return early on null views.
        views = createViews()
        bindScrollListener()
        // Sets the starting look: y = 0 shows the outline arrow at alpha 255 and tabs at alpha 0;
        // no tab switches, because no integer divider top lies strictly between 0 and 1.
        applyScrollOffset(0, 1)
        // Restores only when initGoods has not already set the goods.
        if (!this::goods.isInitialized && savedInstanceState != null) {
            val goods = savedInstanceState.getParcelable<MultiPlatformGoods>("goods")
            goods?.let { this.goods = it }
        }
        showGoods(goods)
        bindGoods(goods)
    }

    /**
     * Fades the outline arrow out over the first half of the range and the solid arrow in over the
     * second. For example, alpha 50 gives 255 - 100 = 155 on the outline arrow, alpha 127 gives
     * the solid arrow at 254 - 255 = -1, clamped to 0, and alpha 200 gives 145.
     */
    private fun updateBackAlpha(alpha: Int) {
        views ?: return
        val arrowAlpha: Int
        val alphaValue: Int
        if (alpha < 0x7F) {
            if (backDrawable == null) {
                backDrawable = AppContextUtils.getDrawableById(
                    R.drawable.ic_arrow_back
                )
            }
            views!!.back.background = backDrawable
            alphaValue = alpha * 2
            arrowAlpha = if (alphaValue > 255) 0 else 255 - alphaValue
            // mutate() keeps the alpha change on this drawable rather than on others sharing its
            // state.
            views!!.back.background.mutate().alpha = arrowAlpha
        } else {
            if (backSolidDrawable == null) {
                backSolidDrawable = AppContextUtils.getDrawableById(
                    R.drawable.ic_arraow_back_solid
                )
            }
            views!!.back.background = backSolidDrawable
            alphaValue = alpha * 2 - 255
            arrowAlpha  = alphaValue.coerceIn(0, 255)
            views!!.back.background.mutate().alpha = arrowAlpha
        }
    }

    /**
     * Clamps the scroll offset into 0..255 and uses it as the alpha of the tab backgrounds and of
     * the black tab text; y = 80 gives alpha 80, y = 400 gives 255.
     */
    private fun updateTabAlpha(alpha: Int) {
        views ?: return
        val checkAlpha = if (alpha > 255) 255 else alpha
        val realAlpha = if (checkAlpha <= 0) 0 else checkAlpha
        // The group and its container must both have backgrounds, since these are read without a
        // null check.
        views!!.rg.background.mutate().alpha = realAlpha
        views!!.rgContainer.background.mutate().alpha = realAlpha
        views!!.rb1?.background?.mutate()?.alpha = realAlpha
        views!!.rb2?.background?.mutate()?.alpha = realAlpha
        views!!.rb3?.background?.mutate()?.alpha = realAlpha
        val fontColor = Color.argb(realAlpha, 0, 0, 0)
        views!!.rb1?.setTextColor(fontColor)
        views!!.rb2?.setTextColor(fontColor)
        views!!.rb3?.setTextColor(fontColor)
    }

    private fun bindScrollListener() {
        views ?: return
        // Only the vertical offsets are used; x and oldX are ignored.
        views!!.scrollView.setOnScrollChangedListener { x, y, oldX, oldY ->
            applyScrollOffset(y, oldY)
        }
    }

    internal fun applyScrollOffset(y: Int, oldY: Int) {
        updateBackAlpha(y)
        updateTabAlpha(y)
        updateSelectedTab(y, oldY)
    }

    /**
     * Checks a tab when a scroll step crosses a divider's top. Scrolling down across divider1
     * selects tab 2 and across divider2 selects tab 3; scrolling up selects tab 1 and tab 2
     * respectively. For example, with divider1 at 600, a step from 580 to 620 checks rb2. divider1
     * is tested first, so a step crossing both dividers acts on divider1 only.
     */
    private fun updateSelectedTab(y: Int, oldY: Int) {
        views ?: return
        val d1 = views!!.divider1.top
        val d2 = views!!.divider2.top
        if (y > oldY) {
            if (isBetween(d1, y, oldY)) {
                views!!.rb2?.isChecked = true
            } else if (isBetween(d2, y, oldY)) {
                views!!.rb3?.isChecked = true
            }
        } else {
            if (isBetween(d1, y, oldY)) {
                views!!.rb1?.isChecked = true
            } else if (isBetween(d2, y, oldY)) {
                views!!.rb2?.isChecked = true
            }
        }
    }

    // True when divide lies strictly between a and b, in either order.
    private fun isBetween(divide: Int, a: Int, b: Int): Boolean {
        // A scroll position exactly on a divider returns false, so landing on it does not switch
        // tabs.
        return divide < a && divide > b || divide > a && divide < b
    }

    /**
     * Holds the views the scroll effects act on; the three tab buttons are looked up in rg on
     * first access and stay null if their ids are absent.
     */
    class ContentViews(
        val scrollView: CustomScrollView,
        val rg: RadioGroup,
        val rgContainer: ViewGroup,
        val divider1: View,
        val divider2: View,
        val back: ImageView
    ) {
        val rb1: RadioButton? by lazy { rg.findViewById<RadioButton>(R.id.bt1) }
        val rb2: RadioButton? by lazy { rg.findViewById<RadioButton>(R.id.bt2) }
        val rb3: RadioButton? by lazy { rg.findViewById<RadioButton>(R.id.bt3) }
    }

    /**
     * Banner page holder; when hasVideo is true, page 0 uses its URL both as the cover image and
     * as the video source.
     */
    class BannerHolder(private val hasVideo: Boolean) : MZViewHolder<String> {
        internal lateinit var mImageView: ImageView
        internal lateinit var standard: JCVideoPlayerStandard
        internal lateinit var play: ImageView

        override fun createView(context: Context): View {
            val view = LayoutInflater.from(context).inflate(R.layout.banner_layout, null)
            mImageView = view.findViewById(R.id.banner_image)
            standard = view.findViewById(R.id.videoView)
            play = view.findViewById(R.id.play)
            return view
        }

        override fun onBind(context: Context, position: Int, data: String) {
            if (hasVideo && position == 0) {
                showVideo(context, data)
            } else {
                showImage(context, data)
            }
        }

        private fun showVideo(context: Context, url: String) {
            standard.visibility = View.VISIBLE
            mImageView.visibility = View.VISIBLE
            play.visibility = View.VISIBLE

            Glide
                .with(context)
                .load(url)
                .into(mImageView)

            standard.setUp(url, 0, "")

            // Tapping play hides the cover and the button, then starts playback by clicking the
            // player's own start button.
            play.setOnClickListener {
                mImageView.visibility = View.GONE
                play.visibility = View.GONE
                standard.startButton.performClick()
            }
        }

        private fun showImage(context: Context, url: String) {
            mImageView.visibility = View.VISIBLE
            standard.visibility = View.GONE

            if (!url.contains("http") && !url.contains("https")) {
                Glide
                    .with(context)
                    .load("https:$url")
                    .into(mImageView)
            } else {
                Glide
                    .with(context)
                    .load(url)
                    .into(mImageView)
            }
        }
    }

    /**
     * A null list leaves the RecyclerView untouched; each image URL without "http" gets the same
     * "https:" prefix as the banner images.
     */
    protected open fun showDetailImages(detailImages: List<String>?, rvDetail: RecyclerView) {
        if (detailImages == null) return
        val adapter = object : CommonAdapter<String>(context, R.layout.goods_detail_pic, detailImages) {
            override fun convert(holder: ViewHolder, s: String, position: Int) {
                val realUrl = when {
                    s.contains("http") -> s
                    else -> "https:$s"
                }
                Glide
                    .with(holder.itemView.context)
                    .load(realUrl)
                    .into(holder.getView<View>(R.id.iv) as ImageView)
            }
        }

        // Vertical scrolling is disabled so the list does not scroll on its own inside the outer
        // scroll view.
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        rvDetail.layoutManager = layoutManager
        rvDetail.adapter = adapter
    }

    /**
     * Keeps listeners in the order added; duplicates and null entries are kept.
     */
    fun addGoodsListener(listener: ((MultiPlatformGoods) -> Unit)?) {
        if (goodsListeners == null) {
            goodsListeners = LinkedList()
        }
        goodsListeners?.add(listener)
    }

    open fun initGoods(goods: MultiPlatformGoods) {
        this.goods = goods
    }

    /**
     * Goods of any other platform start no request.
     */
    open fun bindGoods(goods: MultiPlatformGoods) {
        mainscope.launchSafe {
            when (goods.platform) {
                MultiPlatformGoods.platform_tb -> loadRecommendedGoods()
                MultiPlatformGoods.platform_jd -> searchJdGoods()
                MultiPlatformGoods.platform_pdd -> searchPddGoods()
            }
        }
    }

    /**
     * Asks for the first page of 10 recommendations for the current goodsId; the container is
     * requested only on a successful result with a payload.
     */
    suspend fun loadRecommendedGoods() {
        val reqBean = TbRecommendedReq()
        reqBean.goodsId = goods.goodsId
        reqBean.pageNo = 1
        reqBean.pageSize = 10
        val result = api.getTbRecommendGoods(reqBean).awaitResponse()
        if (result.isSuccess && result.payload != null) {
            val container = registerActionReceiver()
            showGoodsList(container, true, result.payload!!.list)
        }
    }

    suspend fun searchJdGoods() {
        var keyword = goods.goodsName
        // Names longer than 18 characters are cut to their first 12; a 20-character name becomes
        // 12 characters, and a 15-character name is kept whole.
        if (keyword.length > 18) {
            keyword = keyword.substring(0, 12)
        }
        val reqBean = JdShopSearchReqBean()
        reqBean.keyword = keyword
        reqBean.pageIndex = 1.toString()
        reqBean.pageSize = 10.toString()
        val result = api.searchJdGoods(reqBean).awaitResponse()
        if (result.hasData) {
            val container = registerActionReceiver()
            // Drops the goods being shown, matched by platformGoodsId; a null list reaches
            // showGoodsList, which logs and returns.
            showGoodsList(container, true, result.payload!!.list?.filter { gs -> gs.platformGoodsId != goods.platformGoodsId })
        }
    }

    /**
     * Builds the same shortened keyword as searchJdGoods and requests the first page from the
     * second platform, again without the current goods.
     */
    suspend fun searchPddGoods() {
        var keyword = goods.goodsName
        if (keyword.length > 18) {
            keyword = keyword.substring(0, 12)
        }
        val reqBean = PddShopSearchReqBean()
        reqBean.keyword = keyword
        reqBean.page = 1
        reqBean.page_size = 11
        val result = api.searchGoodsForPdd(reqBean).awaitResponse()
        if (result.hasData) {
            val container = registerActionReceiver()
            showGoodsList(container, true, result.payload!!.list?.filter { gs -> gs.platformGoodsId != goods.platformGoodsId })
        }
    }

    /**
     * A failed or null result only logs; otherwise the list is laid out without scrolling of its
     * own, and tapping an item opens that item's details.
     */
    open fun showGoodsList(
        recyclerView: RecyclerView,
        success: Boolean,
        goods: List<MultiPlatformGoods>?
    ) {
        if (!success || goods == null) {
            Logger.log(javaClass.simpleName, "getRecommendedList failed")
            return
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val adapter = GoodsListAdapter(goods, GoodsListAdapter.LayoutType.LINEAR)
        adapter.addOnItemClickListener { item ->
            jumpToDetails(activity!!, item)
        }
        recyclerView.adapter = adapter
    }
}
