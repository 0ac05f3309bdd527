/*
 * Lets React Native JavaScript read the current user token through a module registered as
 * UserManager.
 */
package com.welsatra.card.vip.reactnative.interfaces

import com.welsatra.card.vip.manager.UserManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * 用于RN中暴露UserManager模块
 */
class RNUserManagerModule constructor(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "UserManager"

    @ReactMethod
    fun getToken(promise: Promise) {
        // Resolves with whatever token UserManager holds, null included; the promise is never
        // rejected.
        promise.resolve(UserManager.getInstance().token)
    }
}
