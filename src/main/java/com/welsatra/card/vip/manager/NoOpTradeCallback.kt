/*
 * Implements AlibcTradeCallback with empty handlers, so trade success and failure are both
 * ignored; OpenTradeRunnable passes it where a callback is required.
 */
package com.welsatra.card.vip.manager

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult

/**
 * 空实现AlibcTradeCallback
 */
class NoOpTradeCallback internal constructor() : AlibcTradeCallback {
    override fun onTradeSuccess(alibcTradeResult: AlibcTradeResult) {

    }

    override fun onFailure(i: Int, s: String) {

    }
}
