/*
 * Dismisses the loading dialog, loads index data, then reloads goods.
 */
package com.welsatra.card.vip.fragments

internal suspend fun ShoppingRightFragment.loadShoppingData() {
    dismissLoadingDialog()
    loadIndexData()
    reloadGoods()
}
