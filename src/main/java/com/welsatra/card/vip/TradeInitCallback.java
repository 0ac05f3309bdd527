/*
 * Callback for AlibcTradeSDK initialisation that only logs a fixed success or failure line at
 * error level under the tag CaiNiaoApplication.
 */
package com.welsatra.card.vip;

import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

class TradeInitCallback implements AlibcTradeInitCallback {
    final BcBuyApplication application;

    TradeInitCallback(BcBuyApplication application) {
        this.application = application;
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.e("CaiNiaoApplication", "AlibcTradeSDK初始化失败");
    }

    @Override
    public void onSuccess() {
        Log.e("CaiNiaoApplication", "AlibcTradeSDK初始化成功");
    }
}
