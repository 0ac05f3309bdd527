/*
 * Builds a shopping page as one vertical RecyclerView. Its headers are a search bar and a header
 * layout holding an icon grid, two banner grids and a web view slot, and a paged goods list
 * follows them. On first show, and again on pull-to-refresh, it fetches an index response in
 * mainScope and fills the icon and banner grids. It then queues popups and loads the web page and
 * the first tab's goods concurrently. Load-more appends further pages, using the context token and
 * pageNo kept in goodsListReqBean. mainScope and the EventBus registration live from onCreateView
 * to onDestroyView, and clicks route through JSON params to web activities, UrlRouter or
 * DeepLinkRouter.
 */
package com.welsatra.card.vip.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welsatra.card.vip.BcBuyApplication
import com.welsatra.card.vip.R
import com.welsatra.card.vip.activity.BaseWebViewActivity
import com.welsatra.card.vip.activity.SearchActivity
import com.welsatra.card.vip.adapter.GoodsListAdapter
import com.welsatra.card.vip.adapter.HomeIconAdapter
import com.welsatra.card.vip.adapter.ImageAdapter
import com.welsatra.card.vip.adapter.MyHeaderAndFooterWrapper
import com.welsatra.card.vip.base.BaseFragment
import com.welsatra.card.vip.bean.BannerBean
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.welsatra.card.vip.bean.SetBean
import com.welsatra.card.vip.common.AppConstants
import com.welsatra.card.vip.ext.awaitPageFinished
import com.welsatra.card.vip.ext.launchSafe
import com.welsatra.card.vip.event.WebSizeChangeEvent
import com.welsatra.card.vip.net.bean.GoodsListReqBean
import com.welsatra.card.vip.net.bean.PopupBean
import com.welsatra.card.vip.net.bean.ShoppingRightIndexBean
import com.welsatra.card.vip.manager.DeepLinkRouter
import com.welsatra.card.vip.manager.UniqueDialogManager
import com.welsatra.card.vip.manager.UrlRouter
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.net.api.MainApi
import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.widget.checkin.ImageAdDialog
import com.welsatra.card.vip.widget.checkin.ImagePopupDialog
import com.welsatra.card.vip.widget.decoration.GridSpaceDecoration
import com.ralradex.analytics.event.EventReportor
import com.ralradex.base.common.log.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own click listener for the search entries and the money-saving course link;
 * onClick ignores any other view id.
 */
class ShoppingRightFragment : BaseFragment(), View.OnClickListener {

    /**
     * Backing list for the icon grid. It is created from the first non-empty entry list and
     * afterwards refilled in place, so mIconAdapter keeps holding the same instance.
     */
    lateinit var mIconList: MutableList<SetBean.Item>
    lateinit var mIconAdapter: HomeIconAdapter

    /**
     * Same reuse rule for the two-column banner grid: the adapter holds this list, so later
     * updates clear and refill it rather than replace it.
     */
    internal var halfPromotionList: MutableList<BannerBean>? = null
    private var halfPromotionAdapter: ImageAdapter? = null

    /**
     * List for the four-column banner grid, refilled in place like the other grid lists.
     */
    internal var quarteredPromotionList: MutableList<BannerBean>? = null
    private var quarteredPromotionAdapter: ImageAdapter? = null

    /**
     * mainJob is a SupervisorJob, so one failing child, such as the web or goods async in
     * applyIndexBean, does not cancel its siblings or the scope. Both fields are set in
     * onCreateView and must exist before any load runs.
     */
    lateinit var mainJob: Job
    lateinit var mainScope: CoroutineScope
    private val api = ApiClient.getInstance().createService(MainApi::class.java)

    /**
     * Arms reportRecommendShow. It is cleared once the goods rows scroll into view and set again
     * when the list scrolls back into the headers.
     */
    private var headerVisible = true
    val goodsList: ArrayList<MultiPlatformGoods> = ArrayList()
    private var webViewFragment: BaseWebViewFragment? = null
    /**
     * Paging token from the goods response. It is empty for a tab's first page and is sent back on
     * each load-more.
     */
    private var goodsListContext: String = ""

    /**
     * Inflated once without a parent and reused across view recreations; setupGoodsList detaches
     * it from any old parent before adding it again.
     */
    private val header by lazy { LayoutInflater.from(context).inflate(R.layout.header_shopping_right, null) }
    /**
     * These getters look the view up on every call and throw when the fragment currently has no
     * view.
     */
    private val outSearch: View get() = view!!.findViewById<View>(R.id.ll_out_search)
    private val goodsListAdapter by lazy { GoodsListAdapter(goodsList, GoodsListAdapter.LayoutType.LINEAR) }
    /**
     * Popups are queued here under their popup id and shown through tryShowNext.
     */
    val dialogMnager by lazy { UniqueDialogManager() }
    private val errorView: View get() = view!!.findViewById<View>(R.id.layout_error)
    /**
     * One request object is shared by the first-page and load-more calls, carrying tabId, pageNo
     * and context between them.
     */
    internal val goodsListReqBean by lazy { GoodsListReqBean() }

    /**
     * Runs on the main thread and resizes the embedded web view; the event is ignored until that
     * fragment exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSizeChange(event: WebSizeChangeEvent) {
        webViewFragment?.setWebViewHeight(event.height)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_search,
            R.id.tv_try_search -> {
                EventReportor.ShopEvents.clickShopSearchField()
                val intent2 = Intent(context, SearchActivity::class.java)
                startActivity(intent2)
            }
            R.id.tv_money_saving_course -> {
                BaseWebViewActivity.startWithUrl(context, AppConstants.AgreementUrls.MONEY_SAVING_COURSE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        val app = BcBuyApplication.getInstance()
        setStatusBarColor(app.resources.getColor(R.color.white))
        // A fresh job is needed for each view lifetime, because a cancelled job cannot start new
        // coroutines.
        mainJob = SupervisorJob()
        mainScope = CoroutineScope(mainJob + Dispatchers.Main)
        return inflater.inflate(R.layout.fragment_shopping_right, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops pending loads before they reach the destroyed view through view!!.
        mainJob.cancel()
        EventBus.getDefault().unregister(this)
    }

    /**
     * setupRefresh and bindClickListeners need the inflated view. setupGoodsList attaches the
     * header that the later index load fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        bindClickListeners()
        setupGoodsList()
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // The index is first requested when BaseFragment reports the first show, not at view
        // creation.
        loadIndex()
    }

    override fun dispatchShow() {
        super.dispatchShow()
        EventReportor.showPage("shop_page", "client://shop_privilege_view/", "user_action")
    }

    internal fun loadIndex() {
        // The callback attached to the launched job shows the error view. loadIndexData also shows
        // it itself on a null or failed response.
        mainScope.launchSafe { loadIndexData() }.attachCallback { showErrorView() }
    }

    private fun hideErrorView() {
        errorView.visibility = View.GONE
    }

    internal fun showErrorView() {
        errorView.visibility = View.VISIBLE
    }

    private fun bindClickListeners() {
        view!!.findViewById<TextView>(R.id.tv_money_saving_course).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_try_search).setOnClickListener(this)
    }

    private fun setupGoodsList() {
        (header.parent as? ViewGroup)?.removeView(header)
        header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The wrapper places header views before the goods items. Its headerCount is used in the
        // scroll listener to tell header rows from goods rows.
        val headerAndFooterWrapper = MyHeaderAndFooterWrapper(goodsListAdapter)
        goodsListAdapter.setHeaderWrapper(headerAndFooterWrapper)
        goodsListAdapter.addOnItemClickListener { _ -> }
        goodsListAdapter.setExtraHelper(true, AppConstants.AdStyle.STYLE_EXCITATION_MAIN_FLOW, "show_shoppage_recommend_gooodslist")

        val searchHeader = layoutInflater.inflate(R.layout.shopping_right_header, null, false)
        searchHeader.findViewById<View>(R.id.iv_search).setOnClickListener(this)
        // The search header is added first, so it sits at adapter position 0, which the scroll
        // listener checks.
        headerAndFooterWrapper.addHeaderView(searchHeader)

        headerAndFooterWrapper.addHeaderView(header)

        view!!.findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rv_main).adapter = headerAndFooterWrapper

        view!!.findViewById<RecyclerView>(R.id.rv_main).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.layoutManager?.let {
                    if (it is LinearLayoutManager) {
                        // Report the recommend list once each time it is scrolled past the headers
                        val status = it.findLastVisibleItemPosition() >= headerAndFooterWrapper.headerCount
                        // Example with two headers, so headerCount is 2: scrolling down until the
                        // last visible position reaches 2 reports once and clears the flag.
                        // Scrolling up until the last visible position is 1 sets the flag again
                        // and arms the next report.
                        if (dy > 0 && headerVisible && status) {
                            reportRecommendShow()
                            headerVisible = false
                        } else if (dy < 0 && !headerVisible && !status) {
                            headerVisible = true
                        }
                        // Position 0 is the in-list search header. The outer search bar stays
                        // invisible while any part of that header is on screen and appears once it
                        // scrolls away.
                        val firstFullVisibleItemPosition = it.findFirstVisibleItemPosition()
                        if (firstFullVisibleItemPosition == 0) {
                            outSearch.visibility = View.INVISIBLE
                        } else {
                            outSearch.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    private fun setupRefresh() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // With auto load-more off, the next page is fetched only when the user pulls up. The
            // load paths call finishLoadMore or finishRefresh themselves.
            setEnableAutoLoadMore(false)
            setOnLoadMoreListener(OnLoadMoreListener { mainScope.launch { loadGoodsPage() } })
            setOnRefreshListener(OnRefreshListener { loadIndex() })
        }
    }

    private fun reportRecommendShow() {
        // Second guard besides the scroll listener's check. The impression is sent at most once
        // until scrolling back up re-arms the flag.
        if (!headerVisible) {
            return
        }
        EventReportor.showPage("recommend_gooodslist", "client://shop_privilege_view/", "view_show")
        headerVisible = false
    }

    private fun updateHalfPromotion(list: List<BannerBean>?) {
        // Null or empty lists are ignored, so a response without banners leaves the previous ones
        // on screen.
        if (list == null || list.isEmpty()) {
            return
        }
        if (halfPromotionList == null) {
            halfPromotionList = ArrayList(list)
        } else {
            halfPromotionList!!.clear()
            halfPromotionList!!.addAll(list)
        }

        // After the first setup, only the shared list is refilled and the existing adapter is
        // notified.
        if (halfPromotionAdapter != null) {
            halfPromotionAdapter!!.notifyDataSetChanged()
            return
        }
        val rvHalfPromotion = header.findViewById<RecyclerView>(R.id.rvHalfPromotion)
        halfPromotionAdapter = ImageAdapter(context, halfPromotionList!!)
        halfPromotionAdapter!!.setOnClickListener { _, position -> openBannerAction(halfPromotionList!!, position) }

        // Vertical scrolling is disabled, so all rows lay out inside the outer list and scroll
        // gestures go to rv_main.
        rvHalfPromotion.layoutManager = object : GridLayoutManager(context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val spaceWidth = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        // The decoration is added only in the first setup, so repeated updates do not stack
        // spacing.
        val spaceDecoration = GridSpaceDecoration(spaceWidth, 0)
        rvHalfPromotion.addItemDecoration(spaceDecoration)
        rvHalfPromotion.adapter = halfPromotionAdapter
        Logger.d("ShoppingRightFragment", "initHalfPromotion4 " + list.size)
    }

    private fun updateQuarteredPromotion(list: List<BannerBean>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        if (quarteredPromotionList == null) {
            quarteredPromotionList = ArrayList(list)
        } else {
            quarteredPromotionList!!.clear()
            quarteredPromotionList!!.addAll(list)
        }

        if (quarteredPromotionAdapter != null) {
            quarteredPromotionAdapter!!.notifyDataSetChanged()
            return
        }
        val rvPromotion = header.findViewById<RecyclerView>(R.id.rvPromotion)
        quarteredPromotionAdapter = ImageAdapter(context, quarteredPromotionList!!)
        quarteredPromotionAdapter!!.setOnClickListener { _, position -> openBannerAction(quarteredPromotionList!!, position) }

        // Four columns with the same non-scrolling layout, built only for the first non-empty
        // list.
        rvPromotion.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val spaceWidth = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        val spaceDecoration = GridSpaceDecoration(spaceWidth, 0)
        rvPromotion.addItemDecoration(spaceDecoration)
        rvPromotion.adapter = quarteredPromotionAdapter
    }

    private fun updateIconList(list: List<SetBean.Item>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        if (!::mIconList.isInitialized) {
            mIconList = ArrayList(list)
        } else {
            mIconList.clear()
            mIconList.addAll(list)
        }

        if (::mIconAdapter.isInitialized) {
            mIconAdapter.notifyDataSetChanged()
            return
        }
        val rvIcon = header.findViewById<RecyclerView>(R.id.rvIcon)
        // The span is the icon count capped at 4: three icons give three columns, and six icons
        // give four columns over two rows. The span is fixed at first setup, so a later, longer
        // list keeps it.
        val spanCount = if (list.size < 4) list.size else 4
        rvIcon.layoutManager = GridLayoutManager(context, spanCount)
        mIconAdapter = HomeIconAdapter(context, R.layout.item_home_icon, mIconList)

        val space10 = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        val space6 = context.resources.getDimensionPixelSize(R.dimen.dp_6)
        val space8 = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        val spaceDecoration = GridSpaceDecoration(0, space10, 0, 0, space6, space8)
        rvIcon.addItemDecoration(spaceDecoration)
        rvIcon.adapter = mIconAdapter
        // The position is read from mIconList at click time, so a click sees any later refill.
        mIconAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                handleIconClick(mIconList[position])
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
    }

    /**
     * A null or empty type_value opens href as a plain web page. Otherwise type_value is parsed as
     * a JSON object, and its optional title and back strings, empty when missing or null, go to
     * startWithParams. Any throwable, from bad JSON to an out-of-range position, is printed and
     * swallowed.
     */
    internal fun handleBannerClick(list: List<BannerBean>, position: Int) {
        try {
            val model = list.get(position)
            if (model.type_value.isNullOrEmpty()) {
                BaseWebViewActivity.startWithUrl(context, model.href)
                return
            }
            val jsonObject = JSONObject(model.type_value)
            var title = ""
            if (!jsonObject.isNull("title")) {
                title = jsonObject.getString("title")
            }
            var back = ""
            if (!jsonObject.isNull("back")) {
                back = jsonObject.getString("back")
            }
            BaseWebViewActivity.startWithParams(model.href, title, back, context)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Banners without href do nothing. Type "1" goes through handleBannerClick. Types "2", "3" and
     * "4" pass href to openTaobaoLink, openJdLink and openPddLink.
     */
    private fun openBannerAction(list: List<BannerBean>, position: Int) {
        val model = list.get(position)
        if (model.href.isNullOrEmpty()) {
            return
        }

        when (model.type) {
            "1" -> handleBannerClick(list, position)
            "2" -> openTaobaoLink(model.href)
            "3" -> openJdLink(model.href)
            "4" -> openPddLink(model.href)
            else -> {
                // Only an exactly empty type_value opens href directly. A null one goes to
                // handleBannerClick, which also opens href as a plain page: type "5" with null
                // type_value ends in startWithUrl.
                if ("" == model.type_value) {
                    BaseWebViewActivity.startWithUrl(context, model.href)
                } else {
                    handleBannerClick(list, position)
                }
            }
        }
    }

    internal fun handleIconClick(item: SetBean.Item) {
        // A null type returns at once, and unknown types do nothing. Each branch parses params as
        // JSON, where getString throws JSONException on a missing key. That aborts the branch, and
        // the exception is printed.
        when (item.type ?: return) {
            "app_link" -> try {
                val jsonObject = JSONObject(item.params)
                // Both page and detail are required before UrlRouter.openWithTab is reached.
                val platform = jsonObject.getString("page")
                val inner_params = jsonObject.getString("detail")
                if (platform != null) {
                    UrlRouter.getInstance().openWithTab(getContext(), platform, inner_params)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "third_link" -> try {
                val jsonObject = JSONObject(item.params)
                val efficient_url = jsonObject.getString("url")
                val platform2 = jsonObject.getString("platform")//platform tb/jd/pdd
                // url and platform are both required, and platform values other than tb, jd and
                // pdd are ignored.
                when (platform2) {
                    "tb" -> openTaobaoLink(efficient_url)
                    "jd" -> openJdLink(efficient_url)
                    "pdd" -> openPddLink(efficient_url)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            "web_link" -> try {
                val jsonObject = JSONObject(item.params)
                // url is required here, while title and back default to empty.
                val url = jsonObject.getString("url")
                var title = ""
                if (!jsonObject.isNull("title")) {
                    title = jsonObject.getString("title")
                }
                var back = ""
                if (!jsonObject.isNull("back")) {
                    back = jsonObject.getString("back")
                }
                if (url != null) {
                    BaseWebViewActivity.startWithParams(url, title, back, context)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Walks the popups in order and skips any without href. Only the two known popup ids get a
     * dialog, enqueued under that id; then the manager is asked to show the next queued dialog.
     * Unknown ids are dropped.
     */
    private fun showPopups(popups: Array<PopupBean>?) {
        if (popups == null) {
            return
        }
        // The lambda closes over popups, so the index selects the id of the popup being enqueued.
        val enqueueDialog = { dialog: Dialog, index: Int ->
            dialogMnager.enqueueByKey(dialog, false, popups[index].popupId)
        }
        var popupBean: PopupBean
        var i = 0
        while (i < popups!!.size) {
            popupBean = popups!![i]
            if (popupBean.href.isNullOrEmpty()) {
                // 不显示空view的弹窗
                i++
                continue
            }
            when (popupBean.popupId) {
                "privilege_pdd" -> enqueueDialog(ImagePopupDialog(context, popupBean.href), i)
                "privilege_activity" -> enqueueDialog(ImageAdDialog(context, popupBean.href), i)
                else -> {}
            }
            i++
            continue
        }
        dialogMnager.tryShowNext()
    }

    /**
     * Sends the stored context token with the current tab and page, and always ends the load-more
     * animation. An error or empty list leaves the paging state as it was, so the next pull asks
     * for the same page. On success it stores the new token, bumps pageNo and appends the goods.
     */
    internal suspend fun loadGoodsPage() {
        EventReportor.ShopEvents.showMoreGoods()
        goodsListReqBean.context = goodsListContext
        val resp = api.getGoodsList(goodsListReqBean).awaitResponse()
        val resData = resp.data
        val resError = resp.t
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishLoadMore()
        if (resData == null || resError != null || resData.list.isNullOrEmpty()) {
            return
        }
        // Read before addAll so it marks where the new rows start. If the adapter reports 10 items
        // and 20 goods arrive, the insert is reported at 10 with count 20.
        val total = goodsListAdapter.itemCount
        goodsListContext = resData.context
        goodsListReqBean.pageNo = goodsListReqBean.pageNo + 1
        goodsList.addAll(resData.list)
        goodsListAdapter.notifyItemRangeInsertedAt(total, resData.list.size)
    }

    /**
     * Starts a tab at page 1 with an empty context on the shared request, so a following load-more
     * continues this tab. On success the list is replaced, pageNo becomes 2 and good_list_corner
     * is shown. On failure the old goods stay, but the request already points at the new tab.
     */
    internal suspend fun loadTabGoods(tabId: String?) {
        if (tabId.isNullOrEmpty()) {
            return
        }
        val req = goodsListReqBean
        req.context = ""
        req.tabId = tabId
        req.pageNo = 1
        val resp = api.getGoodsList(req).awaitResponse()
        val resData = resp.data
        val resError = resp.t
        // Ends the refresh animation before the result is checked, so it stops on failure too.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishRefresh()
        if (resData == null || resError != null || resData.list.isNullOrEmpty()) {
            return
        }
        goodsListContext = resData.context
        req.pageNo = req.pageNo + 1
        goodsList.clear()
        goodsList.addAll(resData.list)
        goodsListAdapter.notifyDataChanged()
        header.findViewById<View>(R.id.good_list_corner).visibility = View.VISIBLE
    }

    internal suspend fun loadIndexData() {
        val resp = api.shoppingRightIndex.awaitResponse()
        val indexBean = resp.data
        val resError = resp.t
        // Ends the refresh before checking, then shows the error view and skips all header updates
        // on null data or an error.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.finishRefresh()
        if (indexBean == null || resError != null) {
            showErrorView()
            return
        }
        hideErrorView()
        applyIndexBean(indexBean)
    }

    private suspend fun applyIndexBean(indexBean: ShoppingRightIndexBean) {
        // The header sections update synchronously first. The web page and first-tab goods then
        // load as two async children of mainScope.
        updateIconList(indexBean.entryList)
        updateHalfPromotion(indexBean.centerTopBannerList)
        updateQuarteredPromotion(indexBean.centerBottomBannerList)
        showPopups(indexBean.popupList)
        val webJob = mainScope.async { loadWebView(indexBean.webviewUrl) }
        // A missing or empty tab list gives a null tabId, which loadTabGoods treats as nothing to
        // load.
        val goodsJob = mainScope.async { loadTabGoods(indexBean.bottomTabList?.firstOrNull()?.tabId) }
        // An exception from either job surfaces from await and is logged here instead of reaching
        // loadIndex's callback. If webJob fails, goodsJob is not awaited but keeps running under
        // the supervisor.
        try {
            webJob.await()
            goodsJob.await()
        } catch (e: Throwable) {
            Logger.e("ShoppingRightFragment", e.message, e)
        }
    }

    internal suspend fun loadWebView(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        // The web fragment is created only once, so later refreshes return here and keep the
        // loaded page.
        if (webViewFragment != null) {
            return
        }
        webViewFragment = BaseWebViewFragment()
        webViewFragment!!.setUrl(url)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_web, webViewFragment!!).commit()
        // Suspends in awaitPageFinished, so the async job in applyIndexBean completes only after
        // that call returns.
        webViewFragment!!.awaitPageFinished()
    }

    private fun openJdLink(jdUrl: String) {
        DeepLinkRouter.getInstance().openJdPage(context, jdUrl, "");
    }

    private fun openPddLink(pddUrl: String) {
        DeepLinkRouter.getInstance().openPddPage(context, pddUrl, "");
    }

    private fun openTaobaoLink(tbUrl: String) {
        // The other two link helpers pass the context and an empty third argument; this one passes
        // the host activity.
        DeepLinkRouter.getInstance().openTbPage(activity, tbUrl);
    }
}
