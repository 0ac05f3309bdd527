/*
 * Wraps the X5 WebView so callers can run JavaScript in it and register listeners on a
 * JsCallManager that the view creates on first use.
 */
package com.welsatra.card.vip.webview.x5

import android.content.Context
import android.util.AttributeSet
import com.welsatra.card.vip.web.JsEvaluator
import com.welsatra.card.vip.web.js.JsCallManager
import com.tencent.smtt.sdk.WebView

class X5WebView: WebView, JsEvaluator {

    private var jsCallManager: JsCallManager? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i)

    override fun evaluateJs(js: String?) {
        // The null callback means any result of the script is discarded.
        evaluateJavascript(js, null)
    }

    fun getOnJsCallManager(): JsCallManager {
        if (jsCallManager == null) {
            jsCallManager = JsCallManager()
        }
        return jsCallManager!!
    }

    public fun addOnJsCallListener(l: JsCallManager.JsCallListener?) {
        // A null listener throws here because of the non-null assertion.
        getOnJsCallManager().addOnJsCallListener(l!!)
    }

}
