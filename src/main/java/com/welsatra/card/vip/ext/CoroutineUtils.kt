/*
 * Small helpers: a fallback for null or empty text, number formatting, waiting for a web page to
 * finish loading, and a launch wrapper that logs failures and hands them to a JobHolder.
 */
package com.welsatra.card.vip.ext

import com.welsatra.card.vip.fragments.BaseWebViewFragment
import com.ralradex.base.common.log.Logger
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T : CharSequence> T?.fallbackIfEmpty(fallback: T): T = if (this.isNullOrEmpty()) {
    fallback
} else this

/**
 * The "#.##" pattern keeps up to two decimals and drops trailing zeros: 3.456 gives "3.46" and 5.0
 * gives "5".
 */
private val df = DecimalFormat("#.##")

fun Number.formatWithCurrency(): String {
    return "¥" + df.format(this)
}

fun Number.formatToTwoFraction(): String {
    return df.format(this)
}

suspend fun BaseWebViewFragment.awaitPageFinished() {
    // Returns at once if the page is already loaded, so the wait cannot hang on a finish event
    // that has already passed.
    if (isLoaded()) {
        return
    }
    suspendCoroutine<Unit> {
        addPageListener(PageFinishCallback(it))
    }
}

fun CoroutineScope.launchSafe(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): JobHolder {
    val holder = JobHolder()
    // Passing the CoroutineExceptionHandler key makes this element the context's exception
    // handler, replacing any handler in the given context.
    holder.job = launch(context + LogExceptionHandler(CoroutineExceptionHandler)) {
        try {
            block()
        } catch (t: Throwable) {
            Logger.error("CoroutineScope", "exception has been catch ", t)
            // Catching Throwable also catches cancellation, so it is logged and posted too.
            holder.postThrowable(t)
        }
    }
    return holder
}
