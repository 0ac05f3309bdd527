/*
 * Resumes a waiting coroutine on the first page-finished event and ignores later ones, because a
 * continuation can be resumed only once; page-start events are ignored.
 */
package com.welsatra.card.vip.ext

import android.graphics.Bitmap
import android.webkit.WebView
import com.welsatra.card.vip.fragments.BaseWebViewFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 页面完成状态回调
 */
class PageFinishCallback internal constructor(private val continuation: Continuation<Unit>) :
    BaseWebViewFragment.PageStateListener {
    private var finished = false
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (finished) {
            return
        }
        continuation.resume(Unit)
        finished = true
    }
}
