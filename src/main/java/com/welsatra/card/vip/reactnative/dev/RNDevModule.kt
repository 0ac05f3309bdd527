/*
 * Exposes one method to React Native JavaScript, under the module name from getName, that logs the
 * call and flips the app's developer mode through DevModeManager.
 */
package com.welsatra.card.vip.reactnative.dev

import com.welsatra.card.vip.devmode.DevModeManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ralradex.base.common.log.Logger

class RNDevModule constructor(reactContext: ReactApplicationContext)
    : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "RNDevModule"
    }

    @ReactMethod
    fun toggleDevMode() {
        Logger.d("toggleDevMode executed")

        DevModeManager.toggle()
    }
}
