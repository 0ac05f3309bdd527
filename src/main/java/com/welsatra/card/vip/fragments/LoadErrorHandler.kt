/*
 * On a load failure, logs the throwable, then asks the fragment to reload goods and show its error
 * view.
 */
package com.welsatra.card.vip.fragments

import com.ralradex.base.common.log.Logger

internal class LoadErrorHandler(private val fragment: ShoppingRightFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.error("ShoppingRightFragment", it.message, it)
        fragment.reloadGoods()
        fragment.showErrorView()
    }
}
