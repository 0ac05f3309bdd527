/*
 * Base class for one splash ad source. load and show log an event and wrap the caller's listener,
 * so a subclass's doLoad and doShow report through the logging wrappers. tryReload lets a subclass
 * retry a failed load after one second, but only while the time since construction stays under
 * timeoutMillis minus one second. logEvent writes a boxed debug entry with the source, the id and
 * optional key/value pairs, and does nothing when logging is off. Subclasses also supply destroy.
 */
package com.welsatra.ads.splash

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.welsatra.ads.request.AdRequest
import com.ralradex.base.common.log.Logger
import java.lang.ref.WeakReference
import java.util.LinkedList

abstract class SplashAd(
    val id: String,
    val adSource: Int,
    val timeoutMillis: Long
) {
    //加载开始时间
    private val createTime = System.currentTimeMillis()

    //广告事件统计
    val eventInfo: AdRequest by lazy {
        // Built on first access from adSource and id, then reused by every event log for this ad.
        AdRequest(adSource, id)
    }

    /**
     * Main-looper handler that runs the delayed reload.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tag = "ISplash"

    fun load(activity: Activity, listener: SplashLoadListener?) {
        logEvent("startLoad")
        doLoad(activity, LoadListenerWrapper(this, listener))
    }

    fun show(activity: Activity, listener: SplashShowListener?) {
        logEvent("startShow")
        doShow(activity, ShowListenerWrapper(this, listener))
    }

    /**
     * Returns true when a reload has been scheduled, in which case KsSplashLoadListener does not
     * report failure. On false, the caller reports onFail itself.
     */
    open fun tryReload(activity: Activity, listener: SplashLoadListener?, code: Int, message: String?): Boolean {
        if (canReload(code, message)) {
            //1秒后重新加载一次
            logEvent("reload") {
                it.add(Pair("code", code))
                it.add(Pair("msg", message.toString()))
            }
            // Holds the activity weakly so the one-second delay does not keep it alive. The reload
            // is skipped if the activity is gone, finishing or destroyed.
            val activityRef = WeakReference(activity)
            handler.postDelayed({
                // The reload goes through load, so it logs startLoad again and wraps the listener
                // again.
                activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { load(it, listener) }
            }, 1000)
            return true
        }
        return false
    }

    open fun canReload(code: Int, msg: String?): Boolean {
        // Measured from construction, not from the latest load, so all retries share one time
        // budget. For example, timeoutMillis 5000 allows reloads until 4000 ms have passed.
        val duration = System.currentTimeMillis() - createTime
        logEvent("canReload ? ${duration < timeoutMillis - 1000}") {
            it.add(Pair("duration", duration))
            it.add(Pair("timeoutMills", timeoutMillis))
            it.add(Pair("code", code))
            it.add(Pair("msg", msg.toString()))
        }
        // 广告加载时间过长,就不要再重试了
        if (duration > timeoutMillis - 1000) {
            return false
        }
        return true
    }

    protected abstract fun doLoad(activity: Activity, listener: SplashLoadListener?)
    protected abstract fun doShow(activity: Activity, listener: SplashShowListener?)

    fun logEvent(prefix: String, fillInfo: ((msg: MutableList<Pair<Any, Any>>) -> Unit)? = null) {
        // Returns before building any strings when logging is disabled.
        if (!Logger.isEnabled()) {
            return
        }
        // fillInfo receives an empty list to append key/value pairs to, and each pair becomes its
        // own "║ key : value" line. Without fillInfo, nothing is appended after the id.
        val sb = if (fillInfo == null) null else {
            LinkedList<Pair<Any, Any>>().also { fillInfo.invoke(it) }
        }?.let {
            StringBuilder().also { sb ->
                it.forEach { sb.append("\n║ ${it.first} : ").append(it.second) }
            }
        }
        val content = sb?.toString() ?: ""
        Logger.debug(
            tag, " \n" +
                    "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n" +
                    "\u2551 $prefix \n" +
                    "\u2551\n" +
                    "\u2551 adSource : $adSource\n" +
                    "\u2551 id : $id${content}" +
                    "\n\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
        )
    }

    abstract fun destroy(activity: Activity)
}
