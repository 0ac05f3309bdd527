/*
 * Singleton that saves attribution links from clipboard and scheme sources into two
 * SharedPreferences files and reads them back as AttributionParams tagged with their source. It
 * registers the lifecycle listener whose activity creations post clipboard checks until
 * clipboardHandled is set. It also builds package attribution lazily, once, through
 * PkgAttrFactory.
 */
package com.welsatra.card.vip.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import com.welsatra.card.vip.BcBuyApplication
import com.welsatra.card.vip.prefs.PreferenceUtils
import com.ralradex.analytics.event.EventReportor
import com.ralradex.base.common.util.StringUtils

/**
 * Scheme 来源 & 剪贴板读取管理
 */
class DeepLinkManager private constructor() {

    //存放attribution 参数的SharedPreferences文件名
    private val schemePrefsName = "deep_link_attr"
    private val clipboardPrefsName = "clipboard_attr"
    private val pkgAttrDelegate: Lazy<AttributionParams> = lazy(PkgAttrFactory)
    /**
     * Set by ClipboardCheckRunnable; once true, scheduleClipboardCheck posts nothing. It lives
     * only in memory, so a new process checks again.
     */
    internal var clipboardHandled = false

    companion object {
        @JvmStatic val instance = DeepLinkManager()
    }

    private fun readStringValues(prefsName: String): List<String>? {

        val sharedPreferences = BcBuyApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE) ?: return null

        val prefsMap = sharedPreferences.all ?: return null

        val valueList: Collection<Any?> = prefsMap.values ?: return null

        // Non-string preference values are dropped.
        return valueList.filterIsInstance<String>()
    }

    /**
     * 获取存储的剪贴板参数
     */
    fun getClipboardAttrs(): List<AttributionParams?>? {
        // Each saved string is parsed, and its appFrom is overwritten with the CLIPBOARD source
        // type.
        return readStringValues(clipboardPrefsName)?.map { parseAttr(it)?.apply { setAppFrom(EventReportor.AppLaunchEvents.InstallSource.CLIPBOARD.type) } }
    }

    /**
     * 获取存储的Scheme参数
     */
    fun getSchemeAttrs(): List<AttributionParams?>? {
        return readStringValues(schemePrefsName)?.map { parseAttr(it)?.apply { setAppFrom(EventReportor.AppLaunchEvents.InstallSource.SCHEME.type) } }
    }

    /**
     * 解析出url里的参数
     */
    fun parseAttr(url: String?): AttributionParams? {
        if (url == null) {
            return null
        }

        val attrMap = hashMapOf<String, String>()

        val uri = Uri.parse(url)

        for (name in uri.queryParameterNames) {
            // Repeated names keep only their first value, the one getQueryParameter returns.
            val value: String = uri.getQueryParameter(name) ?: continue
            attrMap[name] = value
        }

        return AttributionParams(attrMap)
    }

    /**
     * 保存从剪贴板得到的参数
     */
    fun reportClipboardAttr(url: String?) {
        reportAttr(url, clipboardPrefsName)
    }

    /**
     * 保存传入url的参数
     */
    fun reportSchemeAttr(url: String?) {
        reportAttr(url, schemePrefsName)
    }

    private fun reportAttr(url: String?, prefsName: String) {
        if (url == null || url.isEmpty()) {
            return
        }
        val uri = Uri.parse(url)
        val appChQuery = uri.getQueryParameter("app_ch")

        if (StringUtils.isEmpty(appChQuery)) {
            return
        }
        //拼接安装时间
        val newUrl = "$url&install_time=${UpdateHelper.getAppLastUpdateTime(BcBuyApplication.getAppContext())}"
        //key为当前时间
        PreferenceUtils.put(prefsName, System.currentTimeMillis().toString(), newUrl)
    }

    /**
     * 监听Activity生命周期
     */
    fun registerLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleListener(this))
    }

    /**
     * 剪贴板检查
     */
    internal fun scheduleClipboardCheck(activity: Activity) {
        if (clipboardHandled) {
            return
        }
        // View.post defers the runnable to the UI thread queue, after onCreate returns, so the
        // read happens once the activity is set up.
        activity.window.decorView.post(ClipboardCheckRunnable(this, activity))
    }

    /**
     * 获取包中的归因参数
     */
    fun getPkgAttr(): AttributionParams {
        return pkgAttrDelegate.value
    }
}
