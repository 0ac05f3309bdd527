/*
 * Forwards each activity creation to DeepLinkManager.scheduleClipboardCheck, which posts a
 * clipboard check only until clipboardHandled is set. The other lifecycle callbacks do nothing.
 */
package com.welsatra.card.vip.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 监听Activity的生命周期
 */
class ActivityLifecycleListener(private val DeepLinkManager: DeepLinkManager) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        DeepLinkManager.scheduleClipboardCheck(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
