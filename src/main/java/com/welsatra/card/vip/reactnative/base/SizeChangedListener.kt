/*
 * Bridges RNAutoSizeView size callbacks to the React view with the same id.
 */
package com.welsatra.card.vip.reactnative.base

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.welsatra.card.vip.widget.RNAutoSizeView

/**
 * Sends the view's new size to JS as the native "onSizeChanged" event (width and height in dp).
 */
class SizeChangedListener(private val context: ThemedReactContext, private val view: RNAutoSizeView) :
    RNAutoSizeView.OnSizeChangedListener {
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        val density = view.resources.displayMetrics.density
        val event = Arguments.createMap().apply {
            // Dividing pixels by density gives dp, so 540 px at density 3.0 becomes 180.0. Because
            // an Int is divided by a Float, fractions survive: 181 px at density 2.0 gives 90.5.
            putDouble("width", (width / density).toDouble())
            putDouble("height", (height / density).toDouble())
        }
        context.getJSModule(RCTEventEmitter::class.java).receiveEvent(view.id, "onSizeChanged", event)
    }
}
