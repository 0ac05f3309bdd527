/*
 * Starts three ad SDKs, each from its own method using the given context and app ID; two of them
 * also take an app name and a debug flag. Nothing here records whether an SDK was already started,
 * so callers decide when each runs.
 */
package com.welsatra.ads.sdk

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTADManager

object SdkInitializer {
    fun initKuaishou(context: Context, appId: String, appName: String, debug: Boolean) {
        val config = SdkConfig.Builder()
            .appId(appId)
            .appName(appName)
            .showNotification(true)
            .debug(debug)
            .build()
        KsAdSDK.init(context, config)
    }

    fun initPangle(context: Context, appId: String, appName: String, debug: Boolean) {
        // Asks for asynchronous initialization and no multi-process support. The theme and
        // download-network options are passed as raw numbers.
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(debug)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .asyncInit(true)
                .build()
        )
    }

    fun initGdt(context: Context, appId: String) {
        GDTADManager.getInstance().initWith(context, appId)
    }
}
