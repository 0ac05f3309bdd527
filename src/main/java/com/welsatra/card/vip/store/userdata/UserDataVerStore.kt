/*
 * Maps the single key "dataVer" onto the data version field of the current user info held by
 * UserManager, for both reads and writes.
 */
package com.welsatra.card.vip.store.userdata

import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.dialogs.JsStorageInterceptor

object UserDataVerStore : JsStorageInterceptor {
    override fun interceptPut(key: String, value: Any): Boolean {
        when (key) {
            "dataVer" -> {
                // With no user info the write is reported as handled and dropped, before the
                // value's type is checked.
                val userInfo = UserManager.getInstance().userInfo ?: return true
                when (value) {
                    is Int -> userInfo.dataVer = value.toLong()
                    is Long -> userInfo.dataVer = value
                    else -> return false
                }
                return true
            }
        }
        return false
    }

    override fun interceptGet(key: String): Any? {
        when (key) {
            "dataVer" -> return UserManager.getInstance().userInfo?.dataVer
        }
        return null
    }
}
