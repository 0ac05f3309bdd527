/*
 * Routes shopping links for the Taobao, Pinduoduo and JD platforms, opening each in the native
 * app, a WeChat mini program or an in-app web view. Public entry points either take a ready
 * GenResourceUrlResp or first ask the backend to turn a raw URL into one through launchResolve and
 * resolveResourceUrl. The handlers given to launchResolve then call back into the internal open
 * methods. A single instance is shared through getInstance, and it builds its MainApi once at
 * construction.
 */
package com.welsatra.card.vip.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.widget.ImageView
import com.welsatra.card.vip.R
import com.welsatra.card.vip.activity.BaseWebViewActivity
import com.welsatra.card.vip.activity.BindTbDialogActivity
import com.welsatra.card.vip.net.bean.GenResourceUrlReq
import com.welsatra.card.vip.net.bean.GenResourceUrlResp
import com.welsatra.card.vip.net.ApiErrorHandler
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.net.api.MainApi
import com.welsatra.card.vip.coroutine.api.Resp
import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.platform.ShopPlatform
import com.welsatra.card.vip.ext.fallbackIfEmpty
import com.welsatra.card.vip.ext.launchSafe
import com.welsatra.card.vip.utils.AppContextUtils
import com.welsatra.card.vip.utils.DialogUtils
import com.welsatra.card.vip.wechatbind.WeChatBindingManager
import com.ralradex.base.common.fragment.DelegateFragment
import com.ralradex.base.common.utils.PackageUtils
import com.ralradex.base.common.util.StringUtils
import com.ralradex.base.common.util.TaskExecutor
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.xunmeng.duoduojinbao.JinbaoUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import net.torbeto.ServiceCall

/**
 * The private constructor means the only instance is the one in SingletonHolder.
 */
class DeepLinkRouter private constructor() {

    private val mApi: MainApi
    
    companion object {
        @JvmField var timeoutMillis = 1000L
        
        @JvmStatic
        fun getInstance(): DeepLinkRouter {
            return SingletonHolder.router
        }
    }

    private object SingletonHolder {
        val router = DeepLinkRouter()
    }

    init {
        // Built once and reused by every resolveResourceUrl call.
        mApi = ServiceCall.create(
            MainApi::class.java,
            ApiClient.getInstance().defaultRetrofit,
            ApiErrorHandler::class.java
        )
    }

    /**
     * Tries the Pinduoduo app first and WeChat second. When resp is null both probes return false,
     * and the method then exits without opening anything.
     */
    internal fun openResource(
        context: Context,
        resp: GenResourceUrlResp?,
        promoPosition: String,
        title: String
    ) {
        // The order matters: with both the app and a mini program available, the app wins.
        if (tryOpenPddApp(context, resp?.url) || openWeChatMiniProgram(context, resp)) {
            return
        }
        if (resp == null) {
            return
        }
        val resolvedWebUrl = resp.webViewUrl.fallbackIfEmpty(resp.url)
        openPddWebView(context, resolvedWebUrl, promoPosition, title)
    }

    /**
     * Unlike openResource, the WeChat mini program is tried before the JD app here.
     */
    internal fun openWebResource(
        context: Context,
        resp: GenResourceUrlResp?,
        appDetectionSuffix: String,
        title: String
    ) {
        if (openWeChatMiniProgram(context, resp) || tryOpenJdApp(context, resp?.url)) {
            return
        }
        if (resp == null) {
            return
        }
        val resolvedWebUrl = resp.webViewUrl.fallbackIfEmpty(resp.url)
        openWebPage(context, resolvedWebUrl, appDetectionSuffix, title)
    }

    /**
     * Handles links whose host is "third_link". It returns true only when the platform is tb, pdd
     * or jd and url is non-empty. For example, platform=jd&url=X with no back or title calls
     * openJdPage(activity, X, "", true, "1", "").
     */
    fun handleThirdLink(activity: Activity, uri: Uri?): Boolean {
        if (uri == null || "third_link" != uri.host) {
            return false
        }
        val platform = uri.getQueryParameter("platform") ?: return false
        val url = uri.getQueryParameter("url")
        if (url.isNullOrEmpty()) {
            return false
        }
        val back = uri.getQueryParameter("back") ?: "1"
        val title = uri.getQueryParameter("title") ?: ""
        when (platform) {
            "tb" -> openTbPage(activity, url, true)
            "pdd" -> openPddPage(activity, url, "", true, back, title)
            "jd" -> openJdPage(activity, url, "", true, back, title)
            else -> return false
        }
        return true
    }

    /**
     * The optimized flag defaults to true. It is also the flag handleThirdLink passes.
     */
    @JvmOverloads
    fun openTbPage(activity: Activity?, url: String, optimized: Boolean = true) {
        if (activity == null) {
            return
        }
        // A logged-in user without a Taobao uid gets the binding dialog instead of the page. With
        // a FragmentActivity, ActivityResultHandler receives the dialog's result together with the
        // url and flag.
        if (UserManager.getInstance().checkLogin() && !UserManager.getInstance().hasTbUid()) {
            val intent = Intent(activity, BindTbDialogActivity::class.java)
            if (activity is FragmentActivity) {
                DelegateFragment.startForResult(activity, intent, ActivityResultHandler(this, activity, url, optimized))
            } else {
                activity.startActivity(intent)
            }
        } else if (optimized) {
            postOpenTaobao(activity, url)
        } else {
            // This branch is reached only when optimized is false, so resolveResourceUrl always
            // takes the generateUrl call for Taobao.
            launchResolve(activity, url = url, promoPosition = null, platform = ShopPlatform.TB, isActivityUrl = optimized, onResult = ResourceUrlHandler(this, activity))
        }
    }

    internal fun postOpenTaobao(activity: Activity, url: String) {
        // The open work is handed to TaskExecutor, so this call returns without waiting for the
        // page to open.
        TaskExecutor.execute(OpenTradeRunnable(activity, url))
    }

    @JvmOverloads
    fun openPddPage(
        context: Context,
        url: String,
        promoPosition: String?,
        isActivityUrl: Boolean = true,
        back: String = "1",
        title: String = ""
    ) {
        launchResolve(
            context,
            url = url,
            platform = ShopPlatform.PDD,
            isActivityUrl = isActivityUrl,
            promoPosition = promoPosition,
            onResult = ResourceFallbackHandler(this, context, back, title)
        )
    }

    /**
     * Same app-then-WeChat-then-web order as openResource, but here back is passed to the web
     * view.
     */
    @JvmOverloads
    fun openPddResourceInApp(
        context: Context,
        resp: GenResourceUrlResp?,
        back: String = "1",
        title: String = ""
    ) {
        if (tryOpenPddApp(context, resp?.url) || openWeChatMiniProgram(context, resp)) {
            return
        }
        if (resp == null) {
            return
        }
        val resolvedWebUrl = resp.webViewUrl.fallbackIfEmpty(resp.url)
        openPddWebView(context, resolvedWebUrl, back, title)
    }

    /**
     * Returns false when the URL is null or the Pinduoduo package is missing, so callers fall
     * through to other options. The showPddBackButton online parameter, which defaults to true,
     * selects between the JinbaoUtil route and a plain VIEW intent.
     */
    private fun tryOpenPddApp(context: Context, resourceUrl: String?): Boolean {
        if (!allNonNull(context, resourceUrl) || !PackageUtils.isAppInstalled(context, "com.xunmeng.pinduoduo")) {
            return false
        }
        val showPddBackButton = OnlineParamsManager.instance.getConfigValue("showPddBackButton", Boolean::class.java, true)
        val currentResourceUrl = resourceUrl!!
        if (showPddBackButton) {
            // substring(34) strips the "pinduoduo://com.xunmeng.pinduoduo/" prefix
            return when {
                currentResourceUrl.startsWith("http") -> {
                    // Web links on this host are rewritten into the deep-link form so the same
                    // 34-character prefix strip applies; other web links return false, so WeChat
                    // or the web view opens them.
                    val pddDeepLink = currentResourceUrl.replace(
                        "https://mobile.yangkeduo.com/",
                        "pinduoduo://com.xunmeng.pinduoduo/"
                    )
                    val pddPath = if (pddDeepLink.startsWith("pinduoduo://com.xunmeng.pinduoduo/")) pddDeepLink.substring(34) else return false
                    JinbaoUtil.openPdd(pddPath, "exampleapp://backview")
                    true
                }
                currentResourceUrl.startsWith("pinduoduo") -> {
                    JinbaoUtil.openPdd(currentResourceUrl.substring(34), "exampleapp://backview")
                    true
                }
                else -> {
                    // Neither an http nor a pinduoduo URL is passed unchanged, and the call still
                    // counts as handled.
                    JinbaoUtil.openPdd(currentResourceUrl, "exampleapp://backview")
                    true
                }
            }
        } else {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(
                currentResourceUrl.replace(
                    "https://mobile.yangkeduo.com/",
                    "pinduoduo://com.xunmeng.pinduoduo/"
                )
            )
            // The intent is started only if Pinduoduo itself resolves it. A link that some other
            // app, or no app, would handle returns false.
            val resolveInfo = intent.resolveActivity(context.packageManager)
            return if (resolveInfo != null && "com.xunmeng.pinduoduo" == resolveInfo.packageName) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        }
    }

    private fun openPddWebView(
        context: Context,
        resourceUrl: String,
        showPddBackButton: String?,
        title: String
    ) {
        var url = resourceUrl
        // Reverses the rewrite done in tryOpenPddApp, so deep links load over https in the web
        // view.
        if (resourceUrl.startsWith("pinduoduo://com.xunmeng.pinduoduo/")) {
            url = resourceUrl.replace(
                "pinduoduo://com.xunmeng.pinduoduo/",
                "https://mobile.yangkeduo.com/"
            )
        }
        BaseWebViewActivity.startWithParams(url, title, showPddBackButton, context)
    }

    /**
     * The showDialog flag becomes isActivityUrl. When it is false, JD links use generateUrl
     * instead of generateJdUrl.
     */
    @JvmOverloads
    fun openJdPage(
        context: Context,
        url: String,
        searchKey: String?,
        showDialog: Boolean = true,
        back: String = "1",
        title: String = ""
    ) {
        launchResolve(
            context,
            url = url,
            promoPosition = searchKey,
            isActivityUrl = showDialog,
            platform = ShopPlatform.JD,
            onResult = ResourceOpenHandler(this, context, back, title)
        )
    }

    private fun tryOpenJdApp(context: Context, openResource: String?): Boolean {
        if (!allNonNull(context, openResource)) {
            return false
        }
        // The Kepler service opens the URL in the installed JD app with empty attach parameters
        // and a NoOpOpenAppListener. The method reports success as soon as the call is made.
        if (PackageUtils.isAppInstalled(context, "com.jingdong.app.mall")) {
            KeplerApiManager.getWebViewService().openAppWebViewPage(context, openResource, KeplerAttachParameter(), NoOpOpenAppListener())
            return true
        }
        return false
    }

    private fun openWeChatMiniProgram(context: Context, resp: GenResourceUrlResp?): Boolean {
        // All three conditions must hold before WeChat is launched: wxAppInfo is present, its
        // userName is non-empty, and WeChat is installed.
        if (resp?.wxAppInfo == null) {
            return false
        }
        val weApp = resp.wxAppInfo!!
        if (StringUtils.isEmpty(weApp.userName) || !PackageUtils.isAppInstalled(context, "com.tencent.mm")) {
            return false
        }
        WeChatBindingManager.getInstance().launchWeChat(context, weApp.userName, weApp.path, null)
        return true
    }

    fun openWebPage(
        context: Context,
        url: String,
        back: String,
        title: String
    ) {
        BaseWebViewActivity.startWithParams(url, title, back, context)
    }

    /**
     * Tries the JD app before WeChat, the reverse of openWebResource.
     */
    @JvmOverloads
    fun openResourceInApp(
        context: Context,
        resp: GenResourceUrlResp?,
        back: String = "1",
        title: String = ""
    ) {
        if (tryOpenJdApp(context, resp?.url) || openWeChatMiniProgram(context, resp)) {
            return
        }
        if (resp == null) {
            return
        }
        val resolvedWebUrl = resp.webViewUrl.fallbackIfEmpty(resp.url)
        openWebPage(context, resolvedWebUrl, back, title)
    }

    /**
     * The URL is trimmed and searchKey is sent as promoPosition. Any non-activity request uses
     * generateUrl whatever the platform. Activity requests pick generateJdUrl for JD,
     * genResourceUrl for PDD, and generateUrl for all other platforms.
     */
    internal suspend fun resolveResourceUrl(
        originalUrl: String,
        searchKey: String?,
        platform: ShopPlatform,
        isActivityUrl: Boolean
    ): Resp<GenResourceUrlResp> {
        val req = GenResourceUrlReq().apply {
            url = originalUrl.trim()
            promoPosition = searchKey
        }
        return if (!isActivityUrl) {
            mApi.generateUrl(req).awaitResponse()
        } else {
            when (platform) {
                ShopPlatform.JD -> mApi.generateJdUrl(req).awaitResponse()
                ShopPlatform.PDD -> mApi.genResourceUrl(req).awaitResponse()
                else -> mApi.generateUrl(req).awaitResponse()
            }
        }
    }

    /**
     * Starts the resolve-and-open work on the main dispatcher in GlobalScope through launchSafe.
     * The onResult handler decides how the resolved response is opened.
     */
    private fun launchResolve(
        context: Context,
        url: String,
        promoPosition: String?,
        isActivityUrl: Boolean,
        platform: ShopPlatform,
        onResult: (GenResourceUrlResp) -> Unit
    ) {
        GlobalScope.launchSafe(Dispatchers.Main) {
            PlatformOpenCoroutine(context, platform, url, promoPosition, isActivityUrl, onResult)
        }
    }

    /**
     * Setting isOneShot to false makes the loading animation loop until it is stopped elsewhere.
     * It has to be set as the background before start is called.
     */
    internal fun startLoadingAnimation(imageView: ImageView) {
        val drawable = AppContextUtils.getAppResources().getDrawable(R.drawable.ic_common_loading) as AnimationDrawable
        drawable.isOneShot = false
        imageView.background = drawable
        drawable.start()
    }

    /**
     * Shows the dialog through the shared DialogUtils instance and returns that same instance to
     * the caller.
     */
    internal fun buildDialog(context: Context, width: Int, title: String): DialogUtils {
        val helper = DialogUtils.getInstance()
        helper.show(context, width, PlatformViewBinder(this, title, context))
        return helper
    }

    /**
     * Stops at the first null and returns false. With no arguments it returns true.
     */
    private fun allNonNull(vararg args: Any?): Boolean {
        for (arg in args) {
            if (arg == null) {
                return false
            }
        }
        return true
    }
}
