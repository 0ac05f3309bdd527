/*
 * Runs a home-screen widget with two tappable images, each opening its own in-app web page, and
 * asks the launcher to pin the widget once. onUpdate binds each image to a broadcast back to this
 * provider that carries the view id and a deep link. onReceive turns that view id back into the
 * link, logs an analytics click and routes the link either through the running app or by starting
 * a new task. requestPinWidget attaches a broadcast with a type extra to the pin request, and
 * onReceive reports that broadcast as an add event.
 */
package com.welsatra.card.vip.widget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.welsatra.card.vip.BcBuyApplication
import com.welsatra.card.vip.R
import com.welsatra.card.vip.prefs.PreferenceUtils
import com.welsatra.card.vip.common.AppConstants
import com.welsatra.card.vip.manager.UrlRouter
import com.ralradex.analytics.event.NewEventReportor
import com.ralradex.base.common.log.Logger
import kotlin.jvm.JvmStatic

/**
 * 桌面Widget
 */
class DesktopWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("DesktopWidgetProvider", "onReceive $intent")
        super.onReceive(context, intent)
        // Only broadcasts with this action are handled; super has already processed standard
        // widget broadcasts such as updates.
        if ("com.welsatra.card.vip.widget" == intent.action) {
            val id = intent.getIntExtra("viewId", 0)
            // The link is rebuilt from viewId rather than read from the data; a broadcast with no
            // data, such as the pin callback, or an unknown id such as the default 0 yields null
            // and skips routing.
            val uri = if (intent.data != null) widgetUri(id) else null
            if (uri != null) {
                when {
                    id == R.id.imgWidget -> NewEventReportor.clickButton("桌面", "极速提现")
                    id == R.id.imgReceiveRedPackedWidget -> NewEventReportor.clickButton("桌面", "整点领红包")
                }
                val app = BcBuyApplication.getInstance()
                // With a live activity the link is routed inside the app; otherwise it is started
                // as a view intent, which needs NEW_TASK because a receiver context has no task.
                if (app.getActivityCount() > 0 && app.getCurrentActivity() != null) {
                    UrlRouter.getInstance().openUri(app.getCurrentActivity(), uri)
                } else {
                    val it = Intent(Intent.ACTION_VIEW, uri)
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(it)
                }
            }

            // This extra is set only by the pin request in requestPinWidget, so this branch
            // reports the add action.
            if (intent.getStringExtra("type") == "addCallback") {
                NewEventReportor.clickButton("快捷方式添加页面", "添加")
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                val remoteViews = RemoteViews(context.packageName, R.layout.bc_widget_main)

                var intent = Intent(context, DesktopWidgetProvider::class.java)
                intent.putExtra("viewId", R.id.imgWidget)
                intent.action = "com.welsatra.card.vip.widget"
                intent.data = widgetUri(R.id.imgWidget)
                // Both buttons use request code 1, but their different data URIs keep the two
                // PendingIntents distinct, so each tap carries its own viewId.
                var pendingIntent = PendingIntent.getBroadcast(context, 1, intent, 0)
                remoteViews.setOnClickPendingIntent(R.id.imgWidget, pendingIntent)

                intent = Intent(context, DesktopWidgetProvider::class.java)
                intent.putExtra("viewId", R.id.imgReceiveRedPackedWidget)
                intent.action = "com.welsatra.card.vip.widget"
                intent.data = widgetUri(R.id.imgReceiveRedPackedWidget)
                pendingIntent = PendingIntent.getBroadcast(context, 1, intent, 0)
                remoteViews.setOnClickPendingIntent(R.id.imgReceiveRedPackedWidget, pendingIntent)


                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {

        private const val HAS_ADDED_WIDGET = "hasAddedWidget"

        /**
         * Maps a view id to its deep link, with the target web address encoded as a query
         * parameter; any other id gives null.
         */
        private fun widgetUri(viewId: Int): Uri? {
            return when (viewId) {
                R.id.imgWidget -> Uri.parse("blackcowgo://full_desktopwidget_webview?url="
                        + Uri.encode(AppConstants.UrlConfig.desktopWidgetUrl)
                        + "&backUrl=blackcowgo%3a%2f%2fhome_view&preUrl=blackcowgo%3a%2f%2fsplash")
                R.id.imgReceiveRedPackedWidget -> Uri.parse("blackcowgo://full_desktopwidget2_webview?url="
                        + Uri.encode(AppConstants.UrlConfig.desktopWidget2Url)
                        + "&backUrl=blackcowgo%3a%2f%2fhome_view&preUrl=blackcowgo%3a%2f%2fsplash")
                else -> null
            }
        }

        @JvmStatic
        fun requestPinWidget(context: Context) {
            // Pin requests exist only from Android O onward, so older versions do nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }

            val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
            val componentName = ComponentName(context, DesktopWidgetProvider::class.java)
            val widgetIds = appWidgetManager.getAppWidgetIds(componentName)

            // If a widget is already on the home screen, no request is made.
            if (widgetIds != null && widgetIds.isNotEmpty()) {

                return
            }
            val isRequestPinAppWidgetSupported = appWidgetManager.isRequestPinAppWidgetSupported

            if (isRequestPinAppWidgetSupported) {
                // 已经添加则不再提示添加
                if (PreferenceUtils.getBoolean(context, HAS_ADDED_WIDGET, false)) {
                    return
                }
                val intent = Intent(context, DesktopWidgetProvider::class.java)
                intent.action = "com.welsatra.card.vip.widget"
                intent.putExtra("type", "addCallback")
                val pendingIntent = PendingIntent.getBroadcast(context, 1, intent, 0)
                // The flag is stored before the request is sent, so the prompt is attempted at
                // most once even if the user declines it.
                PreferenceUtils.putBoolean(context, HAS_ADDED_WIDGET, true)
                appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent)
                NewEventReportor.pageView("快捷方式添加页面")
            }
        }
    }
}
