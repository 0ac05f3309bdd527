package com.welsatra.card.vip.web

/**
 * A web view that can run a script in its current page.
 */
interface JsEvaluator {
    fun evaluateJs(js: String?)
}
