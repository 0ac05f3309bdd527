package com.welsatra.card.vip

import com.welsatra.card.vip.ext.JobHolder
import com.welsatra.card.vip.ext.launchSafe
import com.welsatra.card.vip.manager.OnlineParamsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * Starts the online-params request from BcBuyApplication.onCreate without waiting for it: the
 * request suspends until the answer arrives, and a failure is only logged (launchSafe).
 */
object OnlineParamsStarter {
    @JvmStatic
    fun start(): JobHolder = GlobalScope.launchSafe(Dispatchers.Main) {
        OnlineParamsManager.instance.requestOnlineParams()
    }
}
