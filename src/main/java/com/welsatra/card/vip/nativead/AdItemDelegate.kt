package com.welsatra.card.vip.nativead

import android.view.ViewGroup
import com.welsatra.card.vip.adapter.GoodsListAdapter
import com.welsatra.card.vip.widget.BaseViewHolder

/**
 * Lets GoodsListAdapter mix ad rows into its list. Positions passed in are adapter positions that
 * already include inserted ads. getRealPosition returns a count of ads, not a data index.
 */
interface AdItemDelegate {

    /**
     * 根据adapterPosition计算其之前插入的广告数目
     * @param adapterPosition adapter中的索引
     *
     * @return adapterPosition之前的广告数目
     */
    fun getRealPosition(adapterPosition: Int): Int

    /**
     * 构建viewHolder
     * @param parent 父视图
     * @param viewType view类型
     *
     * @return [BaseViewHolder]
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder?

    /**
     * 绑定数据
     * @param goodsListAdapter [GoodsListAdapter]
     * @param holder [BaseViewHolder]
     * @param position 位置
     *
     * @return 该位置是否为广告并已绑定
     */
    fun bindViewHolder(goodsListAdapter: GoodsListAdapter, holder: BaseViewHolder, position: Int): Boolean

    /**
     * 广告是否已经加载
     * @param position [GoodsListAdapter]中的位置
     */
    fun isAdLoaded(position: Int): Boolean

    /**
     * 返回position之前的广告数目
     * @param position [GoodsListAdapter]中的位置
     */
    fun countAdsBefore(position: Int): Int

    /**
     * 返回广告的ItemType
     */
    fun getItemViewType(position: Int): Int
}
