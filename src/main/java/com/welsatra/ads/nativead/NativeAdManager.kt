/*
 * Keeps one cached native ad per registered entrance and shows it on demand. registerAndLoad
 * creates or restarts an ATNative request, whose listener writes the load result into a
 * StatusHolder shared with the AdEntry. findLoadedEntry and isReady scan the entrances by style
 * for a loaded ad and trigger reloads for the rest along the way. requestAd polls isReady through
 * AdLoader and LoadTask on a background thread until an ad is ready or the timeout passes, and
 * LoadResultHandler then calls showAd. showAd takes the entry out of adMap, renders it and posts a
 * render task to the main thread; after the impression, the show listener registers the entrance
 * again.
 */
package com.welsatra.ads.nativead

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welsatra.ads.callback.AdListener
import com.welsatra.ads.topon.TopOnManager
import com.welsatra.ads.topon.TopOnManager.AdState
import com.welsatra.ads.topon.TopOnManager.AdState.Init
import com.welsatra.ads.topon.TopOnManager.AdState.LoadFail
import com.welsatra.ads.topon.TopOnManager.AdState.LoadSuccess
import com.welsatra.ads.topon.TopOnManager.AdState.Loading
import com.welsatra.ads.topon.TopOnManager.AdState.ShowFail
import com.welsatra.ads.topon.TopOnManager.AdState.StartShow
import com.welsatra.ads.placement.NativeEntrance
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.NativeAd

/**
 * Description: 新的原生广告控制类
 */
class NativeAdManager private constructor() {

    /**
     * Holds the singleton, which is created the first time Holder is accessed.
     */
    private object Holder {
        val instance = NativeAdManager()
    }

    companion object {
        @JvmStatic
        val instance = Holder.instance
    }

    /**
     * Used to re-run showAd on the main thread and to post the render tasks there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 娶不到用的ad缓存都放这里
     */
    val adMap = HashMap<NativeEntrance, AdEntry>()
    /**
     * Registration order matters: findLoadedEntry returns the first loaded match in this order.
     * NativeEntrance keeps identity equality, so two objects with the same placementId count as
     * two entrances.
     */
    val entrances = ArrayList<NativeEntrance>()

    // 按样式查找已加载成功的广告，未就绪的入口会重新加载
    private fun findLoadedEntry(style: String): AdEntry? {
        // Example: entrances A and B both have style "x", A is Loading and B is LoadSuccess with
        // an ad. A is passed to registerAndLoad, which leaves a Loading entry alone, and B is
        // returned.
        for (entrance in entrances) {
            if (entrance.style == style) {
                val entry = adMap[entrance]
                // An entrance with no adMap entry, such as one taken out by showAd, is skipped
                // here and does not trigger a reload.
                if (entry != null
                ) {
                    // Because of this step, a readiness check can start network requests for every
                    // non-loaded entrance of the style.
                    if (entry.statusWrapper.adStatus != LoadSuccess) {
                        registerAndLoad(TopOnManager.getApplication(), entrance)
                    } else {
                        // A LoadSuccess entry whose getNativeAd() returns null is treated as expired: it is
                        // marked LoadFail and reloaded.
                        if (entry.atNative.nativeAd == null) {
                            entry.statusWrapper.adStatus = LoadFail
                            registerAndLoad(TopOnManager.getApplication(), entrance)
                        } else {
                            return entry
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * 注册入口
     * 如果存在过该entrance，则进行加载，没有的话，所添加数组，然后创建广告加载，
     */
    fun registerAndLoad(
        context: Context?,
        nativeEntrance: NativeEntrance
    ) {
        // Re-registering the same object neither adds a duplicate nor resets its position in the
        // scan order.
        if (!entrances.contains(nativeEntrance)) {
            entrances.add(nativeEntrance)
        }

        val entry = adMap[nativeEntrance]
        if (entry != null) {
            // A request restarts only from an idle, failed or emptied state. Loading, StartShow
            // and Showing entries are left untouched, so repeated calls while polling issue no
            // duplicate requests.
            if (entry.statusWrapper.adStatus == Init ||
                entry.statusWrapper.adStatus == LoadFail ||
                entry.statusWrapper.adStatus == ShowFail ||
                entry.statusWrapper.adStatus == LoadSuccess && entry.atNative.nativeAd == null
            ) {
                AdEventLogger.onAdLoadStart("", "native")
                entry.statusWrapper.adStatus = Loading
                entry.atNative.makeAdRequest()
            }
        } else {
            // Each new entrance gets its own ATNative, built on a MutableContextWrapper over the
            // application, so that showAd can later point the wrapper at the host view's context.
            val status = StatusHolder()
            val contextWrapper = MutableContextWrapper(TopOnManager.getApplication())
            val listener = NativeLoadListener(status, nativeEntrance)
            val atNative = ATNative(
                contextWrapper,
                nativeEntrance.placementId,
                listener
            )
            // Set before makeAdRequest() is called, so a status the listener writes during that call is not
            // overwritten afterwards.
            status.adStatus = Loading

            AdEventLogger.onAdLoadStart("", "native")
            val extraMap = HashMap<String, Any?>()
            // The requested width comes from the entrance, and the height is passed as 0.
            extraMap["key_width"] = nativeEntrance.width
            extraMap["key_height"] = 0
            atNative.setLocalExtra(extraMap)
            atNative.makeAdRequest()
            // Stored only after makeAdRequest(). A listener callback during it updates the status holder, but
            // adMap has no entry yet.
            adMap[nativeEntrance] = AdEntry(nativeEntrance, atNative, status, contextWrapper)

            val entry1 = adMap[nativeEntrance]
            if (entry1 != null) {
                entry1.statusWrapper
            }
        }
    }

    /**
     * Not a pure query: it goes through findLoadedEntry and so may start reloads.
     */
    fun isReady(style: String): Boolean {
        val loadedEntry = findLoadedEntry(style)
        return loadedEntry != null
    }

    /**
     * 显示广告, 一次性
     * @param group 将广告放在哪里. 可以为空
     * @param view 这个view的视图的最内层容器，用于获取坐标
     * @param rect group放到哪个Rect里去
     *             后两个为非必传。但是最好传入
     */
    internal fun showAd(
        style: String,
        entrance: String,
        group: ViewGroup?,
        view: View?,
        rect: Rect?,
        callback: AdListener?
    ) {
        // When called off the main thread, showAd re-posts itself and returns at once, so
        // everything after this point runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { showAd(style, entrance, group, view, rect, callback) }
            return
        }
        val entry = findLoadedEntry(style)
        // With no loaded ad for the style it returns here without calling callback.
        if (entry == null) {
            return
        } else {
            if (entry.statusWrapper.adStatus != LoadSuccess) {
                registerAndLoad(TopOnManager.getCurrentActivity(), entry.nativeEntrance)
                callback?.onFailed("not ads filled")
                return
            }
        }
        val nativeAd = entry.atNative.nativeAd
        if (nativeAd == null) {
            callback?.onFailed("ad expired")
            entry.statusWrapper.adStatus = LoadFail
            registerAndLoad(TopOnManager.getApplication(), entry.nativeEntrance)
            return
        }
        // 设置广告显示监听
        AdEventLogger.onAdShow("native", entrance)
        // The event listener is attached before the entry leaves adMap, so impression handling can
        // still find the entry and re-register its entrance.
        setShowListener(entrance, entry, nativeAd, callback)
        // Once removed, this ad cannot be handed out a second time. Its entrance stays in
        // entrances but is skipped until it is registered again.
        adMap.remove(entry.nativeEntrance)
        entry.statusWrapper.adStatus = StartShow
        // 对View进行绑定
        val atNativeAdView = ATNativeAdView(entry.mutableContextWrapper)
        val binder = NativeAdViewBinder(entry.mutableContextWrapper)
        nativeAd.renderAdView(atNativeAdView, binder)
        nativeAd.prepare(atNativeAdView)
        // Placement order: a non-null group always wins, even if view and rect are also passed.
        // Otherwise both view and rect are required, and any other combination fails with
        // ShowFail.
        if (group != null) {
            // Repoints the wrapper to the host's context before the render task attaches the view.
            entry.mutableContextWrapper.baseContext = group.context
            mainHandler.post(
                NativeRenderTask(
                    entry,
                    atNativeAdView,
                    this,
                    callback,
                    entrance,
                    group,
                    view,
                    rect
                )
            )
        } else if (view != null) {
            entry.mutableContextWrapper.baseContext = view.context
            if (rect != null) {
                mainHandler.post(
                    NativeRenderRectTask(
                        entry,
                        atNativeAdView,
                        this,
                        callback,
                        entrance,
                        group,
                        view,
                        rect
                    )
                )
            } else {
                entry.statusWrapper.adStatus = ShowFail
                callback?.onFailed("check params valid")
            }
        } else {
            // The entry has already left adMap, so a later registerAndLoad for this entrance
            // builds a new AdEntry.
            entry.statusWrapper.adStatus = ShowFail
            callback?.onFailed("check params valid")
        }
    }

    /**
     * Needs the view's window root to be a FrameLayout, such as an activity's decor view, so the
     * ad can be positioned freely over it. Any other root is reported through callback and logged.
     */
    internal fun attachToRoot(
        atNativeAdView: ATNativeAdView,
        view: View,
        rect: Rect,
        callback: AdListener?
    ) {
        val rootView = view.rootView
        if (rootView !is FrameLayout) {
            val errorMsg =
                String.format("did view %s add to window ?", view.javaClass.name)
            callback?.onFailed(errorMsg)
            Log.e(
                "NewNativeAdManager",
                String.format(errorMsg)
            )
            return
        }

        // 将广告添加到view上
        positionAndAdd(
            atNativeAdView,
            rootView,
            view,
            rect
        )
    }

    /**
     * Converts rect from desView-local coordinates into the container's. Example: desView at
     * window (100, 300), container at (0, 50), rect (10, 20, 210, 120) gives offset (100, 250),
     * position (110, 270) and a size of 200×100.
     */
    private fun positionAndAdd(
        atNativeAdView: View,
        container: ViewGroup,
        desView: View,
        rect: Rect
    ) {
        // 获取View在容器中的位置
        val location = IntArray(2)    // 两组值，一个是x，一个是y
        val rootLocation = IntArray(2)
        desView.getLocationInWindow(location)
        container.getLocationInWindow(rootLocation)

        // 获取位置偏移量
        val offsetX = location[0] - rootLocation[0]
        val offsetY = location[1] - rootLocation[1]
        val leftX = offsetX + rect.left
        val topY = offsetY + rect.top
        atNativeAdView.x = leftX.toFloat()
        atNativeAdView.y = topY.toFloat()
        container.addView(
            atNativeAdView, ViewGroup.LayoutParams(rect.width(), rect.height())
        )
    }

    /**
     * Fills the group's width, and the height follows the rendered ad.
     */
    internal fun addToGroup(atNativeAdView: ATNativeAdView, group: ViewGroup) {
        group.addView(
            atNativeAdView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * The listener keeps the manager and the entry so that it can remove and re-register the
     * entrance after the impression.
     */
    private fun setShowListener(
        entrance: String,
        entry: AdEntry,
        nativeAd: NativeAd,
        callback: AdListener?
    ) {
        nativeAd.setNativeEventListener(NativeAdShowListener(
            this, entry, callback, entrance))
    }

    /**
     * Returns the loader so the caller can cancel polling. When the ad becomes ready later, showAd
     * is posted from the loader's thread to mainHandler.
     */
    fun requestAd(
        style: String,
        container: ViewGroup,
        entrance: String,
        callback: AdListener?,
        loadTimeout: Long
    )  : AdLoader{
        // Each call creates its own AdLoader, so concurrent requests each run a separate polling
        // thread.
        AdEventLogger.onAdShowRequest("native", entrance)
        val loader = AdLoader()
        loader.startLoading(
            style, LoadResultHandler(
                this,
                style,
                entrance,
                container,
                callback
            ),
            loadTimeout
        )
        return loader
    }

    /**
     * A mutable box shared by NativeLoadListener and AdEntry, so listener callbacks update the
     * status without looking up adMap.
     */
    class StatusHolder(var adStatus: AdState = Init)

    /**
     * The request for one entrance plus the shared status box and the context wrapper that is
     * rebased at show time.
     */
    class AdEntry(
        val nativeEntrance: NativeEntrance,
        val atNative: ATNative,
        val statusWrapper: StatusHolder,
        val mutableContextWrapper: MutableContextWrapper
    )

    /**
     * One polling session. Its handler is set only when startLoading finds no ready ad, and cancel
     * ends both the queued polls and the thread.
     */
    class AdLoader {
        private var handler: Handler? = null
        /**
         * Drops pending polls and ends the polling thread; does nothing before polling has started.
         */
        fun cancel() {
            handler?.removeCallbacksAndMessages(null)
            handler?.looper?.quitSafely()
        }

        fun startLoading(style: String, callback: LoadCallback?, timeout: Long) {
            // A null callback means nothing happens and no thread is started.
            if (callback == null) {
                return
            }
            val ready = instance.isReady(style)
            // An already-ready ad is reported synchronously on the calling thread and no thread
            // starts, so cancel stays a no-op.
            if (ready) {
                callback.onLoaded()
                return
            }

            val handlerThread = HandlerThread("LoadHandler")
            handlerThread.start()
            handler = Handler(handlerThread.looper)
            // Polls every 500 ms. LoadTask adds 500 per run and times out once the total reaches
            // timeout: with timeout 2000 the fourth run, at about 2 s, fires onTimeout if still
            // not ready. A negative timeout never times out.
            val task = LoadTask(this, 500, style, callback, timeout)
            handler?.postDelayed(task, 500)
        }

        fun getHandler(): Handler? {
            return handler
        }
    }

    /**
     * Called either directly by startLoading or from LoadTask on the polling thread.
     */
    interface LoadCallback {
        fun onLoaded()
        fun onTimeout()
    }
}
