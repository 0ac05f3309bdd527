package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.ext.launchSafe

/**
 * Loads the goods of the current tab again from the first page. Without a tab yet, loadTabGoods
 * does nothing.
 */
internal fun ShoppingRightFragment.reloadGoods() {
    mainScope.launchSafe { loadTabGoods(goodsListReqBean.tabId) }
}
