/*
 * Routes four flag keys of a key-value storage interface onto fields of the current user's
 * achievement record held by UserManager, for both reads and writes.
 */
package com.welsatra.card.vip.store.userdata

import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.dialogs.JsStorageInterceptor

object AchievementPropertyStore : JsStorageInterceptor {
    /**
     * Accepts only Int or Long values, a Long being narrowed to its low 32 bits; other types or
     * keys give false. A known key gives true even with no achievement loaded, and the value is
     * then dropped.
     */
    override fun interceptPut(key: String, value: Any): Boolean {
        val target: Int = when (value) {
            is Long -> (value).toInt()
            is Int -> value
            else -> return false
        }
        when (key) {
            "__IS_FIRST_BIND_WECHAT__" -> UserManager.getInstance().achievement?.setIsFirstWxBind(target)
            "__IS_COMMENT_APP__" -> UserManager.getInstance().achievement?.setIsCommentApp(target)
            "__IS_ZERO_BUY__" -> UserManager.getInstance().achievement?.setIsZeroBuy(target)
            "__IS_GET_RED_PACKET__" -> UserManager.getInstance().achievement?.isGetRedPacket = target
            else -> return false
        }
        return true
    }

    override fun interceptGet(key: String): Any? {
        when (key) {
            "__IS_FIRST_BIND_WECHAT__" -> return UserManager.getInstance().achievement?.getIsFirstWxBind()
            "__IS_COMMENT_APP__" -> return UserManager.getInstance().achievement?.getIsCommentApp()
            "__IS_ZERO_BUY__" -> return UserManager.getInstance().achievement?.getIsZeroBuy()
            "__IS_GET_RED_PACKET__" -> return UserManager.getInstance().achievement?.isGetRedPacket
        }
        return null
    }
}
