/*
 * Produces a new request bean for the first page of goods, with ten items per page.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.net.bean.GoodsListReqBean

internal object GoodsListReqFactory : () -> GoodsListReqBean {
    override fun invoke(): GoodsListReqBean {
        return GoodsListReqBean().apply {
            pageNo = 1
            pageSize = 10
        }
    }
}
