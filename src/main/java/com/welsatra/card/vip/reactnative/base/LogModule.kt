/*
 * Forwards custom analytics events from JS to the Analytics client: JS calls customEvent with an
 * event name and optional parameters, which are converted to a HashMap.
 */
package com.welsatra.card.vip.reactnative.base

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.ralradex.analytics.Analytics

class LogModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "LogModule"
    }

    @ReactMethod
    fun customEvent(event: String, params: ReadableMap?) {
        // A missing params map stays null rather than becoming an empty map.
        Analytics.customEvent(event, params?.toHashMap())
    }
}
