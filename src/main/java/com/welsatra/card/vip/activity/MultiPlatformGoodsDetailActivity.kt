/*
 * Shows the detail page of one goods item by id, in a fragment chosen by the item's layout code.
 * The id and sceneContext arrive as intent extras, either from the launcher methods or, through
 * handleIntent, from a URI's goodsId and activityId query parameters. onCreate either takes back
 * the fragment saved across recreation or calls loadGoods, which runs FetchGoodsDetailCoroutine in
 * a MainScope. The internal methods showGoods and showErrorView present the outcome. onDestroy
 * cancels the scope, which stops a pending fetch.
 */
package com.welsatra.card.vip.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import com.welsatra.card.vip.R
import com.welsatra.card.vip.adapter.GoodsListAdapter
import com.welsatra.card.vip.base.BaseActivity
import com.welsatra.card.vip.base.ViewWrapper
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.welsatra.card.vip.ext.launchSafe
import com.welsatra.card.vip.fragments.DiscountGoodsDetailFragment
import com.welsatra.card.vip.fragments.FiftyBuyGoodsDetailFragment
import com.welsatra.card.vip.fragments.IGoodsDetailsFragment
import com.welsatra.card.vip.fragments.NormalGoodsDetailFragment
import com.welsatra.card.vip.fragments.SeckillGoodsDetailFragment
import com.welsatra.card.vip.fragments.ZeroBuyGoodsDetailFragment
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.net.api.MainApi
import com.ralradex.base.common.fragment.DelegateFragment
import kotlinx.coroutines.cancel
import lib.ui.dialog.DialogBuilder

class MultiPlatformGoodsDetailActivity: BaseActivity<ViewWrapper<MultiPlatformGoodsDetailActivity>>() {

    private var currentFragment: Fragment? = null
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so coroutines launched here run on
     * the UI thread.
     */
    private val scope = kotlinx.coroutines.MainScope()
    val goodsApi: MainApi = ApiClient.getInstance().createService(MainApi::class.java)

    companion object GoodsDetailLauncher {
        @JvmStatic
        fun start(context: Context, goodsId: String, sceneContext: String?) {
            val intent = Intent(context, MultiPlatformGoodsDetailActivity::class.java)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("sceneContext", sceneContext)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithListener(activity: FragmentActivity?, goodsId: String, sceneContext: String?, onItemInvalidListener: GoodsListAdapter.LoadStateListener) {
            // Same launch as startWithPageInfo, with null page and view ids.
            startWithPageInfo(activity, goodsId, sceneContext, null, null, onItemInvalidListener)
        }

        @JvmStatic
        fun startWithPageInfo(activity: FragmentActivity?, goodsId: String, sceneContext: String?,
                              pageId: String?, viewId: String?, onItemInvalidListener: GoodsListAdapter.LoadStateListener) {
            val intent = Intent(activity, MultiPlatformGoodsDetailActivity::class.java)
            val bundle = Bundle()

            intent.putExtra("goodsId", goodsId)
            intent.putExtra("sceneContext", sceneContext)

            // page and view travel as extras next to goodsId; a null id is stored as a null value.
            bundle.putString("page", pageId)
            bundle.putString("view", viewId)

            intent.putExtras(bundle)

            // The result is delivered through DelegateFragment rather than startActivity;
            // GoodsListResultListener wraps the caller's LoadStateListener to receive it.
            DelegateFragment.startForResult(activity, intent, GoodsListResultListener(onItemInvalidListener))
        }
    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    override fun initFields() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_goods_detail)

        findViewById<View>(R.id.error_view).visibility = View.GONE

        findViewById<View>(R.id.ll_back).setOnClickListener(GoodsDetailClickListener(this))

        // After recreation the FragmentManager has already restored the fragment, so only the
        // reference is recovered and no fetch is made. If no fragment was saved, the goods load
        // again.
        if (savedInstanceState != null) {
            val fragment: Fragment? = supportFragmentManager.getFragment(savedInstanceState, "fragment")
            if (fragment != null) {
                currentFragment = fragment
                return
            }
        }

        loadGoods()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the fragment's reference under "fragment", the key onCreate looks up.
        super.onSaveInstanceState(outState)
        currentFragment?.let {
            supportFragmentManager.putFragment(outState, "fragment", it)
        }
    }

    /**
     * Copies the URI's query parameters into the activity's own intent, where loadGoods reads
     * them. A missing goodsId becomes a null extra, which makes loadGoods finish. Returns true
     * only when the intent carries a URI.
     */
    override fun handleIntent(intent: Intent?): Boolean {
        if (intent == null) return false
        val uri: Uri? = intent.data
        if (uri != null) {
            val goodsId = uri.getQueryParameter("goodsId")
            val sceneContext = uri.getQueryParameter("activityId")
            getIntent().apply {
                putExtra("goodsId", goodsId)
                putExtra("sceneContext", sceneContext)
            }
            return true
        }
        return false
    }

    private fun loadGoods() {
        val goodsId: String? = intent.getStringExtra("goodsId")
        // With no id there is nothing to fetch, so the screen closes instead of showing an empty
        // page.
        if (goodsId == null || goodsId.isEmpty()) {
            finish()
            return
        }
        val sceneContext: String? = intent.getStringExtra("sceneContext")

        // showLoading runs before the request starts; GoodsDetailErrorHandler handles any failure
        // of the fetch.
        showLoading()
        scope.launchSafe { FetchGoodsDetailCoroutine(this@MultiPlatformGoodsDetailActivity, goodsId, sceneContext).invoke() }
            .attachCallback(GoodsDetailErrorHandler(this))
    }

    internal fun showGoods(goodsDetail: MultiPlatformGoods) {
        findViewById<View>(R.id.error_view).visibility = View.GONE
        // The layout code picks the page: 2 and 5 share the zero-buy fragment, 4 gives
        // DiscountGoodsDetailFragment, and an unknown code such as 7 shows the error view.
        when(goodsDetail.layout) {
            1 -> showFragment(NormalGoodsDetailFragment(), goodsDetail)
            2, 5 -> showFragment(ZeroBuyGoodsDetailFragment(), goodsDetail)
            3 -> showFragment(SeckillGoodsDetailFragment(), goodsDetail)
            4 -> showFragment(DiscountGoodsDetailFragment(), goodsDetail)
            6 -> showFragment(FiftyBuyGoodsDetailFragment(), goodsDetail)
            else -> showErrorView("no layout matched")
        }
    }

    internal fun showErrorView(error: String) {
        findViewById<View>(R.id.error_view).visibility = View.VISIBLE
    }

    private fun showFragment(fragment: IGoodsDetailsFragment, goodsDetail: MultiPlatformGoods) {
        // The reference is stored before commit so that onSaveInstanceState can save it. add is
        // used, not replace, so each call places another fragment in fragment_layout.
        currentFragment = fragment
        // The goods and the report listener are attached before the transaction, so the fragment
        // has its data when it is created.
        fragment.initGoods(goodsDetail)
        fragment.addGoodsListener(GoodsDetailReportAction(this))
        supportFragmentManager.beginTransaction().add(R.id.fragment_layout, fragment).commit()
    }

    fun onGoodsInvalid() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_invalid_shop_popup, null, false)
        val dialog = DialogBuilder(this)

        // The dialog cannot be cancelled, so closing it is left to tv_ok's listener, which is
        // given the dialog.
        dialog.setCancelable(false)
        dialog.setBackground(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)

        view.findViewById<View>(R.id.tv_ok).setOnClickListener(InvalidShopClickListener(this, dialog))

        dialog.show()
    }
}
