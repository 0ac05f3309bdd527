/*
 * Requests details for the fragment's goods by goodsId and context, passes true or false to the
 * optional callback, and on success shows the payload as MultiPlatformGoods.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.net.bean.MultiPlatformGoodsReq

suspend fun IGoodsDetailsFragment.requestMultiPlatformGoodsCoroutine(block: ((Boolean) -> Unit)?) {
    val result = api.getGoodsDetail(MultiPlatformGoodsReq(goods.goodsId, goods.context)).awaitResponse()
    // A success flag with a null payload still counts as a failure.
    if(result.isSuccess && result.payload != null) {
        block?.invoke(true)
        showGoods(result.payload as MultiPlatformGoods)
    }else {
        block?.invoke(false)
    }
}
