/*
 * Reads the clipboard after DeepLinkManager.scheduleClipboardCheck posts this runnable. Text
 * holding "FromUri@" has its attribution saved. The part after the marker is parsed as a Uri, and
 * if its scheme is "blackcowgo" it is reported as a clipboard install and launch, then the
 * clipboard is cleared.
 */
package com.welsatra.card.vip.manager

import android.app.Activity
import android.net.Uri
import com.welsatra.card.vip.utils.ClipboardUtils
import com.ralradex.analytics.event.EventReportor
import com.ralradex.base.common.util.StringUtils

/**
 * 剪贴板检查
 */
internal class ClipboardCheckRunnable(private val DeepLinkManager: DeepLinkManager, private val activity: Activity) : Runnable {

    override fun run() {
        val clipboardText = ClipboardUtils.getClipboardText(activity)
        if (StringUtils.isEmpty(clipboardText)) {
            return
        }

        // Set before the marker test, so any non-empty clipboard ends further checks even without
        // a link; an empty one lets the next activity check again.
        DeepLinkManager.clipboardHandled = true
        if (!clipboardText.contains("FromUri@")) {
            return
        }

        DeepLinkManager.reportClipboardAttr(clipboardText)

        // Keeps the text after the first "FromUri@" marker.
        val dataStr = clipboardText.substringAfter("FromUri@")

        val dataUri = Uri.parse(dataStr)

        if ("blackcowgo" != dataUri.scheme) {
            return
        }

        EventReportor.AppLaunchEvents.reportInstallFromUri(activity, dataUri, EventReportor.AppLaunchEvents.InstallSource.CLIPBOARD)

        EventReportor.AppLaunchEvents.reportLaunchAttr(EventReportor.AppLaunchEvents.InstallSource.CLIPBOARD, dataUri, null)
        ClipboardUtils.clearClipboard(activity)
    }
}
