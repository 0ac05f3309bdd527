/*
 * Function object whose every call returns a new PopupQueue.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.manager.PopupQueue

internal object NewVipInfoFactory : Function0<PopupQueue> {
    override fun invoke(): PopupQueue {
        return PopupQueue()
    }
}
