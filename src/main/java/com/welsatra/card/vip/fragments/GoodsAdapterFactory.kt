/*
 * Builds a linear-layout goods list adapter over the fragment's goodsList on each call, tagged
 * with a fixed source and keyword.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.adapter.GoodsListAdapter

internal class GoodsAdapterFactory(private val fragment: ShoppingRightFragment) : () -> GoodsListAdapter {
    override fun invoke(): GoodsListAdapter {
        return GoodsListAdapter(fragment.goodsList, GoodsListAdapter.LayoutType.LINEAR).apply {
            setSource("client://shop_privilege_view/")
            setKeyword("goods_detail")
        }
    }

}
