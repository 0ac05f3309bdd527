package com.welsatra.card.vip.bean

/**
 * @param context 上下文
 */
class MultiPlatformGoodsListResp(val list: List<MultiPlatformGoods>?, val context: String)
