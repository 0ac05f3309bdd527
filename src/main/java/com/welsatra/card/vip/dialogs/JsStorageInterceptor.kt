/*
 * Lets a store answer key reads or claim writes; a non-null get or true put ends the lookup.
 */
package com.welsatra.card.vip.dialogs

interface JsStorageInterceptor {

    /**
     * 拦截get请求到拦截器时的回调
     */
    fun interceptGet(key: String): Any?

    /**
     * 拦截put请求到拦截器时的回调
     * @return 是否拦截
     */
    fun interceptPut(key: String, value: Any): Boolean
}
