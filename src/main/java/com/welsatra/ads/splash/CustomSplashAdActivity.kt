/*
 * Runs a prioritized splash waterfall. startLoading sets a deadline, schedules a timeout and loads
 * every ad at once, tracking each in adStates as it moves from Init to Ready or Failed, then to
 * SHOW. Each load result calls showNextAd, which follows list order, so an ad is shown only after
 * every earlier ad has failed. If the deadline passes first, showReadyAd shows any loaded ad
 * regardless of order. Showing an ad extends the deadline by three seconds, and an impression
 * cancels it. onAllFailed is the subclass's exit hook and is also called on dismissal.
 */
package com.welsatra.ads.splash

import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import com.welsatra.ads.nativead.AdEventLogger
import com.ralradex.base.common.log.Logger

abstract class CustomSplashAdActivity : AppCompatActivity() {
    enum class SplashState {
        Init, Ready, Failed, SHOW
    }

    private val TAG: String = "CustomSplashAdActivity"
    //要展示的广告
    private var splashAds: List<SplashAd>? = null
    /**
     * Holds the state of each ad, keyed by the ad. It is a HashMap, so iterating it in showReadyAd
     * does not follow the list order.
     */
    private val adStates = HashMap<SplashAd, SplashState>()
    //开屏广告加载超时时间
    protected var timeoutMillis: Long = 10000
    //加载开屏时间
    private var startTime = 0L
    /**
     * Absolute deadline in epoch millis. startLoading sets it to startTime + timeoutMillis, and
     * each showSplash adds 3000.
     */
    private var timeoutTime = 0L
    /**
     * Main-looper handler used for the timeout. onDestroy and cancelTimeout clear everything
     * queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val adType = "splash"

    //开屏广告加载超时Runnable
    private val timeoutRunnable = Runnable {
        // Runs at the deadline: it shows whichever ad is Ready, or ends through onAllFailed if
        // none is.
        AdEventLogger.logLoadTimeout(timeoutMillis)
        showReadyAd()
    }

    abstract fun onAllFailed()

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending timeout so it cannot fire after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        splashAds?.forEach {
            it.destroy(this)
        }
    }

    //展示下一个广告
    @Synchronized
    private fun showNextAd() {
        if (isFinishing) {
            return
        }
        if (splashAds == null) {
            return
        }
        // Walks the list in order. For example, with [A, B], if B is Ready but A is still Init,
        // nothing is shown until A resolves; once A is Failed, the loop reaches B.
        splashAds!!.forEachIndexed { index, nextAd ->
            when (adStates[nextAd]) {
                // An ad is already on screen, so no other ad is started.
                SplashState.SHOW -> return
                SplashState.Ready -> {//已加载完成, 直接展示
                    showSplash(nextAd, false)
                    return
                }
                SplashState.Failed -> {//如果该广告加载失败, 则检查下一个广告; 全部失败时结束
                    // Only reached when every earlier ad is also Failed, since any other state
                    // returns above.
                    if (index == splashAds!!.size - 1) {
                        onAllFailed()
                        return
                    }
                }
                else -> {
                    //如果下一个广告未准备好, 则结束循环,等待展示
                    return
                }
            }
        }
    }

    //无论哪个数据准备好了, 就直接展示
    @Synchronized
    private fun showReadyAd() {
        // Picks the first Ready entry in map order and passes retryOnError=true, so if that show
        // fails, another Ready ad is tried.
        adStates.forEach {
            if (it.value == SplashState.Ready) {
                showSplash(it.key, true)
                return
            }
        }
        AdEventLogger.logNoAdReady(adType, "splash")
        onAllFailed()
    }

    private fun scheduleTimeout() {
        if (timeoutMillis > 0) {
            // The delay is relative to the stored deadline. For example, with timeoutMillis 10000
            // and 4000 ms already spent, the delay is 6000 ms.
            handler.postDelayed(timeoutRunnable, timeoutTime - System.currentTimeMillis())
        }
    }

    private fun cancelTimeout() {
        // Clears every callback on the handler, not only timeoutRunnable.
        handler.removeCallbacksAndMessages(null)
    }

    fun startLoading(list: List<SplashAd>) {
        startTime = System.currentTimeMillis()
        timeoutTime = startTime + timeoutMillis
        AdEventLogger.logRequest("splash", adType)
        AdEventLogger.logStart(adType, "splash")
        scheduleTimeout()
        this.splashAds = list
        // Every ad is marked Init before any load begins, so each entry has a state even if a load
        // answers at once.
        list.forEach {
            adStates[it] = SplashState.Init
        }
        list.forEach { loadSplash(it) }
    }

    private fun loadSplash(splashAd: SplashAd) {
        AdEventLogger.logLoadStart(adType, "splash", splashAd.eventInfo)
        splashAd.load(this, LoadCallback(this, splashAd))
    }


    private fun showSplash(splashAd: SplashAd, retryOnError: Boolean) {
        AdEventLogger.logShowRequest(adType, "splash", splashAd.eventInfo)
        AdEventLogger.logShowStart(adType, "splash", splashAd.eventInfo)
        // Set to SHOW before calling show, so showNextAd stops at this ad while it is showing.
        adStates[splashAd] = SplashState.SHOW
        cancelTimeout()
        //展现时重新设置超时时间
        timeoutTime = timeoutTime + 3000
        scheduleTimeout()
        splashAd.show(this, ShowCallback(this, splashAd, retryOnError))
    }


    class LoadCallback(private val activity: CustomSplashAdActivity, val splashAd: SplashAd) :
        SplashLoadListener {
        override fun onLoaded(splash: SplashAd) {
            activity.adStates[splashAd] = SplashState.Ready
            AdEventLogger.logLoadSuccess(activity.adType, "splash", splashAd.eventInfo)
            // Measured from startLoading, not from this ad's own load start.
            AdEventLogger.logLoadDuration("splash", activity.adType, System.currentTimeMillis() - activity.startTime)
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.showNextAd()
            }
        }

        override fun onFail(code: Int, msg: String?) {
            Logger.error(activity.TAG, "load splash failed , code : $code , msg :$msg")
            activity.adStates[splashAd] = SplashState.Failed
            AdEventLogger.logLoadFailed(activity.adType, "splash", code, msg, splashAd.eventInfo)
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.showNextAd()
            }
        }
    }

    class ShowCallback(
        private val activity: CustomSplashAdActivity,
        private val splashAd: SplashAd,
        private val retryOnFailure: Boolean
    ) : SplashShowListener {
        override fun onFail(code: Int, msg: String?) {
            Logger.error(activity.TAG, "show splash error , code : $code , msg :$msg")
            // Marking the ad Failed lets showNextAd move past it to later ads in the list.
            activity.adStates[splashAd] = SplashState.Failed
            AdEventLogger.logShowFailed(activity.adType, "splash", code, msg)
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (retryOnFailure) {
                    activity.showReadyAd()
                } else {
                    activity.showNextAd()
                }
            }
        }

        override fun onClick() {
            AdEventLogger.logClick(activity.adType, "splash", splashAd.eventInfo)
        }

        override fun onAdShow() {
            activity.cancelTimeout()
            AdEventLogger.logImpression(activity.adType, "splash", splashAd.eventInfo)
            AdEventLogger.logShowDuration("splash", activity.adType,  System.currentTimeMillis() - activity.startTime)
        }

        override fun onDismiss() {
            // Dismissal ends the flow through the same onAllFailed hook used when every ad fails.
            activity.onAllFailed()
            AdEventLogger.logClose(activity.adType, "splash", splashAd.eventInfo)
        }
    }
}
