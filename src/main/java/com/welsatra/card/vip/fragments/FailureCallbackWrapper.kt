/*
 * Adapts a nullable Boolean callback into a failure handler reporting false.
 */
package com.welsatra.card.vip.fragments

private class FailureCallbackWrapper(private val block: ((Boolean) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        block?.invoke(false)
    }
}
