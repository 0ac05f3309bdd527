/*
 * Relays page lifecycle callbacks from native screens to JS as "pageStateDidChange" device events
 * whose map carries pageId and state. Each PageStateListener callback sends its own name, such as
 * "onResume", as the state string. A single process-wide instance is created by init and read
 * through getInstance, so callers that use getInstance skip reporting until init has run.
 */
package com.welsatra.card.vip.reactnative.base

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ralradex.base.common.log.Logger

class PageStateModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), PageStateListener {
    override fun getName(): String {
        return "PageState"
    }

    private fun createPageStateEventMap(pageId: String, state: String): WritableMap {
        return Arguments.createMap().apply {
            putString("pageId", pageId)
            putString("state", state)
        }
    }

    private fun sendAppStateChangeEvent(pageId: String, state: String) {
        // Without a context no event can reach JS, so the call is dropped.
        if (reactApplicationContext == null) {
            return
        }
        Logger.log("=============", "$pageId $state")
        // The event goes through RCTDeviceEventEmitter, so JS listens for it by the name
        // "pageStateDidChange" and reads the pageId and state fields.
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit("pageStateDidChange", createPageStateEventMap(pageId, state))
    }

    override fun onShow(pageId: String) {
        sendAppStateChangeEvent(pageId, "onShow")
    }

    override fun onStart(pageId: String) {
        sendAppStateChangeEvent(pageId, "onStart")
    }

    override fun onResume(pageId: String) {
        sendAppStateChangeEvent(pageId, "onResume")
    }

    override fun onPause(pageId: String) {
        sendAppStateChangeEvent(pageId, "onPause")
    }

    override fun onStop(pageId: String) {
        sendAppStateChangeEvent(pageId, "onStop")
    }

    override fun onHide(pageId: String) {
        sendAppStateChangeEvent(pageId, "onHide")
    }

    override fun onDestroy(pageId: String) {
        sendAppStateChangeEvent(pageId, "onDestroy")
    }


    companion object {
        /**
         * Null until init is first called.
         */
        private var instance: PageStateModule? = null

        @JvmStatic
        fun getInstance(): PageStateModule? {
            return instance
        }

        @JvmStatic
        fun init(context: ReactApplicationContext): PageStateModule {
            // After the first call the instance is reused, and any later context passed in is
            // ignored.
            if (instance == null) {
                synchronized(PageStateModule::class.java) {
                    if (instance == null)
                        instance = PageStateModule(context)
                }
            }
            // Not null here, because the block above assigns it when it is absent.
            return instance!!
        }
    }

}
