package com.welsatra.card.vip.manager

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType

/**
 * 打开淘宝的Runnable
 */
internal class OpenTradeRunnable(private val activity: Activity, private val url: String) : Runnable {

    override fun run() {
        val showParams = AlibcShowParams(OpenType.Native)
        showParams.backUrl = "alisdk://"
        AlibcTrade.openByUrl(activity, "", url, null, WebViewClient(), WebChromeClient(), showParams, null, HashMap(), NoOpTradeCallback())
    }
}
