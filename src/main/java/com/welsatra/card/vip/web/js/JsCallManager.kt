package com.welsatra.card.vip.web.js

/**
 * Holds the listeners a web view registers for calls coming from its page's script.
 */
class JsCallManager {

    private val listeners: MutableList<JsCallListener> = ArrayList()

    /**
     * The same listener added twice is kept twice.
     */
    fun addOnJsCallListener(l: JsCallListener) {
        listeners.add(l)
    }

    /**
     * Listener for calls from the page's script.
     */
    interface JsCallListener
}
