/*
 * Implements OpenAppAction with an onStatus that ignores every status code and message.
 */
package com.welsatra.card.vip.manager

import com.kepler.jd.Listener.OpenAppAction

/**
 * 空实现OpenAppAction
 */
class NoOpOpenAppListener internal constructor() : OpenAppAction {
    override fun onStatus(i: Int, s: String) {

    }
}
