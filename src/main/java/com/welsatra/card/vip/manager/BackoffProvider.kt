/*
 * Supplies the retry controller with a delay that starts at 2000 and doubles with each attempt.
 */
package com.welsatra.card.vip.manager

import kotlin.math.pow
import net.torbeto.RetryController

object BackoffProvider : RetryController.BackoffPolicy {
    override fun computeDelay(attempt: Int): Long {
        // 2000 * 2^attempt: attempt 0 gives 2000, 1 gives 4000, 2 gives 8000.
        return (2000.0 * 2.0.pow(attempt.toDouble())).toLong()
    }
}
