package com.welsatra.card.vip.manager

import kotlin.math.pow
import net.torbeto.RetryController

object BackoffProvider : RetryController.BackoffPolicy {
    override fun computeDelay(attempt: Int): Long {
        // 2000^attempt: attempt 0 gives 1, 1 gives 2000, 2 gives 4,000,000.
        return 2000.0.pow(attempt.toDouble()).toLong()
    }
}
