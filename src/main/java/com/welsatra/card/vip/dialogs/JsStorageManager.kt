/*
 * Keeps one shared key-value store in which each put or get asks the registered interceptors in
 * the order they were added. Only a key that no interceptor claims goes to the in-memory map. Any
 * error is logged and not thrown, so get then returns null.
 */
package com.welsatra.card.vip.dialogs

import com.welsatra.card.vip.store.userdata.AchievementPropertyStore
import com.welsatra.card.vip.store.userdata.UserDataVerStore
import com.ralradex.base.common.log.Logger
import java.util.LinkedList

/**
 * 本地存储仓库：put/get 先交给已注册的拦截器处理，未被拦截的内容存放在内存中
 */
object JsStorageManager {

    private val mJsStorage : MutableMap<String, Any> by lazy { HashMap<String, Any>() }
    private val interceptors : MutableList<JsStorageInterceptor> by lazy { LinkedList<JsStorageInterceptor>() }

    /**
     * Runs on first access to the object, so these two interceptors always sit at the head of the
     * list, ahead of any added later.
     */
    init {
        addInterceptor(AchievementPropertyStore)
        addInterceptor(UserDataVerStore)
    }

    fun clearStorage() {
        mJsStorage.clear()
    }

    fun addInterceptor(interceptor: JsStorageInterceptor) {
        interceptors.add(interceptor)
    }

    fun put2(key: String, value: Any) {
        try {
            for (interceptor in interceptors) {
                if (interceptor.interceptPut(key, value)) {
                    return
                }
            }
            mJsStorage[key] = value
        } catch (e: Throwable) {
            Logger.error("JsStorageManager", e.message, e)
        }
    }

    fun get2(key: String): Any? {
        try {
            for (interceptor in interceptors) {
                // The first non-null answer wins, and a null passes the key on, so an interceptor
                // cannot report a key as absent.
                interceptor.interceptGet(key)?.let {
                    return it
                }
            }
            return mJsStorage[key]
        } catch (e: Throwable) {
            Logger.error("JsStorageManager", e.message, e)
        }
        return null
    }
}
