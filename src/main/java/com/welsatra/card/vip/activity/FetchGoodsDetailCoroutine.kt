/*
 * Requests one goods item's detail and hides the loading dialog. It then sends the response to the
 * activity's invalid-goods, show-goods or error view.
 */
package com.welsatra.card.vip.activity

import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.net.bean.MultiPlatformGoodsReq

internal class FetchGoodsDetailCoroutine(private val activity: MultiPlatformGoodsDetailActivity,
                                         private val goodsId: String,
                                         private val sceneContext: String?) {

    internal suspend fun invoke() {
        val response = activity.goodsApi
            .getGoodsDetail(MultiPlatformGoodsReq(goodsId, sceneContext)).awaitResponse()
        activity.dismissLoadingDialog()
        // Code 50001 is checked first, so it goes to onGoodsInvalid even if a payload came back.
        if (response.code == 50001) {
            activity.onGoodsInvalid()
            return
        }

        // A success flag with a null payload still counts as an error.
        if (response.isSuccess && response.payload != null) {
            activity.showGoods(response.payload as MultiPlatformGoods)
        } else {
            activity.showErrorView("resp data error")
        }
    }
}
