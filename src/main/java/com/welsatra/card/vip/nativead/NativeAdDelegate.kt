/*
 * Inserts native ad slots into a RecyclerView goods list and binds ad views into them. Slot
 * positions are keys of loadingPositions, a SparseArray that keeps keys sorted, so the last key is
 * the highest slot. bindViewHolder either binds an existing slot or has tryLoadAd schedule a new
 * one. Inserts and removals are posted through the RecyclerView that createViewHolder captures,
 * and are skipped while that is null.
 */
package com.welsatra.card.vip.nativead

import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welsatra.ads.topon.AdFacade
import com.welsatra.ads.nativead.AdEventLogger
import com.welsatra.card.vip.R
import com.welsatra.card.vip.adapter.GoodsListAdapter
import com.welsatra.card.vip.common.AppConstants
import com.welsatra.card.vip.widget.BaseViewHolder
import com.welsatra.card.vip.widget.view.AutoChangeNativeAdView

open class NativeAdDelegate(private val entrance: String, private val adStyle: AppConstants.AdStyle) : AdItemDelegate {

    private var recyclerView: RecyclerView? = null
    /**
     * Ad views cached by adapter position, capped at maxCachedAds by evicting the lowest key.
     */
    private val adViews = SparseArray<AutoChangeNativeAdView>()
    /**
     * Values are only the placeholder, so the presence of a key is what marks an ad slot.
     */
    private val loadingPositions = SparseArray<Any>()

    private val placeholder: Unit = Unit
    private val adViewType = 8224
    private var maxCachedAds = 10
    private var minInterval = 8

    internal fun getPlaceholder(): Unit {
        return placeholder
    }

    /**
     * 获取广告插入Position的间隔，间隔越小说明越密集
     * @return minInterval
     */
    fun getMinInterval(): Int {
        return minInterval
    }

    internal fun getLoadingPositions(): SparseArray<Any> {
        return loadingPositions
    }

    open fun bindAdView(goodsListAdapter: GoodsListAdapter, holder: BaseViewHolder, position: Int) {
        val adsContainer = holder.getView(R.id.container) as ViewGroup
        var adView = adViews.get(position)
        if (adView != null) {
            if (adsContainer.childCount > 0 && adsContainer.getChildAt(0) == adView) {
                // 避免重复布局
            } else {
                // A cached view may still sit in another holder's container, and a view can have
                // only one parent, so it is detached first.
                val adViewParent = adView.parent
                if (adViewParent is ViewGroup) {
                    adViewParent.removeView(adView)
                }
                adsContainer.removeAllViews()
                adsContainer.addView(adView)
            }
            AdEventLogger.report("native", entrance)
            adView.refreshAd(adStyle.getStyle(), entrance)
        } else {
            if (AdFacade.isReady(adStyle.getStyle())) {
                adView = AutoChangeNativeAdView(holder.itemView.context)
                adViews.put(position, adView)
                // With 11 cached views, removeAt(0) drops the lowest position and keeps 10.
                if (adViews.size() > maxCachedAds) {
                    adViews.removeAt(0)
                }
                // Earlier children are not cleared here; ViewGroupAdCallback trims them once the
                // load ends.
                adsContainer.addView(adView, ViewGroup.LayoutParams(-1, -2))

                adView.loadAd(adStyle.getStyle(), entrance, ViewGroupAdCallback(adsContainer))
            } else {
                // No ad is ready, so this slot is removed again on a later turn of the main loop.
                recyclerView?.post(RemoveAdRunnable(this, position, goodsListAdapter))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return adViewType
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder? {
        // The first RecyclerView parent seen is kept for posting slot changes.
        if (recyclerView == null) {
            if (parent is RecyclerView) recyclerView = parent
        }
        if (adViewType != viewType) {
            return null
        }
        return BaseViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_goods_ad, parent, false))
    }

    override fun isAdLoaded(position: Int): Boolean {
        return loadingPositions.get(position) != null
    }

    /**
     * Counts keys strictly below position and stops at the first that is not: with keys 9 and 18,
     * position 18 gives 1.
     */
    override fun countAdsBefore(position: Int): Int {
        val size = loadingPositions.size()
        var cnt = 0
        for (i in 0 until size) {
            val pst = loadingPositions.keyAt(i)
            if (pst >= position) {
                return cnt
            }
            cnt++
        }
        return cnt
    }

    fun tryLoadAd(goodsListAdapter: GoodsListAdapter, holder: BaseViewHolder, position: Int) {
        if (canLoadAd(goodsListAdapter, holder, position)) return // 子类自行决定广告的加载时机
        if (loadingPositions.size() > 0) {
            val lastAdIndex = loadingPositions.keyAt(loadingPositions.size() - 1)
            // With the newest slot at 9 and minInterval 8, positions up to 16 are skipped.
            if (position - lastAdIndex < minInterval) {
                return //加载过于频繁拦截
            }
        }
        AdEventLogger.report("native", entrance)
        if (AdFacade.isReady(adStyle.getStyle())) {
            recyclerView?.post(InsertAdRunnable(this, position, goodsListAdapter))
        }
    }

    open fun canLoadAd(goodsListAdapter: GoodsListAdapter, holder: BaseViewHolder, position: Int): Boolean {
        return false
    }

    /**
     * 绑定viewHolder
     * @return 该位置是否已有广告
     */
    final override fun bindViewHolder(goodsListAdapter: GoodsListAdapter, holder: BaseViewHolder, position: Int): Boolean {
        if (!isAdLoaded(position)) {
            tryLoadAd(goodsListAdapter, holder, position)
            return false
        }
        bindAdView(goodsListAdapter, holder, position)
        return true
    }

    override fun getRealPosition(adapterPosition: Int): Int {
        // The result is a count of slots before adapterPosition, not a position.
        return findRealPosition(adapterPosition, 0)
    }

    /**
     * adapterPosition是带有ad的index,lastAdCount代表有[lastAdCount]个ad
     * 如果包含ad的adapterPosition在向前做一个加法实际的position进一了一位，那么index + 1，循环直到这种情况不存在
     */
    private fun findRealPosition(adapterPosition: Int, lastAdCount: Int): Int {
        // Repeats until the count stops changing: with slots 9 and 18 and adapterPosition 19, the
        // scan limits are 18, 19 and 20, the counts are 1, 2 and 2, and the result is 2.
        val curAdCount = countAdsBefore(adapterPosition - 1 + lastAdCount)
        return if (curAdCount != lastAdCount) {
            findRealPosition(adapterPosition, curAdCount)
        } else {
            curAdCount
        }
    }
}
