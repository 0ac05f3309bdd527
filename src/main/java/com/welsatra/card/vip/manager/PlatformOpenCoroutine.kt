/*
 * Shows a platform dialog while resolveResourceUrl runs concurrently. A successful payload is
 * passed to lastAction before the dialog is dismissed; a failure or null payload dismisses the
 * dialog and shows a long toast.
 */
package com.welsatra.card.vip.manager

import android.content.Context
import android.widget.Toast
import com.welsatra.card.vip.R
import com.welsatra.card.vip.net.bean.GenResourceUrlResp
import com.welsatra.card.vip.platform.ShopPlatform
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

internal suspend fun DeepLinkRouter.PlatformOpenCoroutine(context: Context, platform: ShopPlatform, url: String, promoPosition: String?, isActivityUrl: Boolean, lastAction: (GenResourceUrlResp) -> Unit) {

    var dialogContent = platform.name

    val dialog = buildDialog(context, R.layout.layout_open_platform_dialog, dialogContent)

    dialog.show()

    val result = coroutineScope {
        // 开启异步任务
        val deferredResult = async {
            resolveResourceUrl(
                url,
                promoPosition,
                platform,
                isActivityUrl
            )
        }

        // 至少等待一段时间再取结果
        delay(DeepLinkRouter.timeoutMillis)

        deferredResult.await()
    }

    val resourceResp = result.payload

    if (result.isSuccess && resourceResp != null) {
        lastAction(resourceResp)
        dialog.dismiss()
    } else {
        dialog.dismiss()
        Toast.makeText(context, R.string.load_product_failed, Toast.LENGTH_LONG).show()
    }

}
