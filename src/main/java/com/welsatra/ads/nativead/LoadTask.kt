package com.welsatra.ads.nativead

import android.os.Handler
import android.os.Looper
import java.util.concurrent.FutureTask

class LoadTask (
    private val loader: NativeAdManager.AdLoader,
    private val interval: Int,
    private val style: String,
    private val callback: NativeAdManager.LoadCallback,
    private val timeout: Long
):Runnable{

    private var accumulatedTime = 0L

    override fun run() {
        // Only elapsed intervals are counted, not real time. With interval 500 and timeout 1200,
        // the timeout fires on the third run, at 1500. A negative timeout never matches, so
        // polling continues until ready or cancelled.
        accumulatedTime += interval

        // isReady reads, and may reload into, the manager's map and list, which the main thread
        // changes; so it runs there while this loader thread waits for the answer.
        val ready = FutureTask { NativeAdManager.instance.isReady(style) }
            .also { Handler(Looper.getMainLooper()).post(it) }.get()

        if (ready) {

            // 广告已准备好，执行加载完成回调
            callback.onLoaded()
            loader.cancel() // 取消加载

        } else if (timeout in 0..accumulatedTime){

            // 超时，执行超时回调
            callback.onTimeout()
            loader.cancel() // 取消加载
        } else {
            // 继续轮询检查
            loader.getHandler()?.postDelayed(this, interval.toLong())
        }
    }
}
