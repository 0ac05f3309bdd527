/*
 * Online-parameters request: the version and package fields are sent as they are, while the user
 * details go into a UserToken first.
 */
package com.welsatra.card.vip.net.bean

import com.google.gson.Gson

/**
 * 在线参数请求（onlineParams）。userToken 是加密后的 [UserToken]。
 */
class OnlineParamsReqBean {
    var clientVersionCode: String? = null
    var clientVersionName: String? = null
    var packageName: String? = null

    /** 加密的用户信息 */
    var userToken: String? = null

    /**
     * 加密前的用户信息，toJson 后加密放进 userToken。
     */
    class UserToken {
        var clientVersionCode: String? = null
        var clientVersionName: String? = null
        var packageName: String? = null
        var phoneNum: String? = null
        var platform: String? = null
        var puid: String? = null
        var uid: String? = null

        /**
         * Gson writes this object's properties under their own names, such as uid and puid, and by
         * default leaves out any property that is still null.
         */
        fun toJson(): String = Gson().toJson(this)
    }
}
