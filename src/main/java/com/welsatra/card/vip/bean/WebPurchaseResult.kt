/*
 * Mutable holder for a purchase result that a web page reports to the app. Every field starts
 * null, except good_num, which starts at 0.
 */
package com.welsatra.card.vip.bean

/**
 * H5页面购买商品给app的回调
 */
class WebPurchaseResult {
    var amount: String? = null
    var currency_code: String? = null
    var good_name: String? = null
    var good_num: Int = 0
    var good_type: String? = null
    var pay_way: String? = null
    var purchaseState: String? = null
    var skuid: String? = null
}
