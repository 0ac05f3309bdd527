/*
 * Registers RNAutoSizeView with React Native as the native component "AutoSizeView". Each created
 * view is centered horizontally and gets a SizeChangedListener, and the exported event table maps
 * the native event name onSizeChanged to the JS prop onChange.
 */
package com.welsatra.card.vip.reactnative.base

import android.view.Gravity
import com.welsatra.card.vip.widget.RNAutoSizeView
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class AutoSizeScrollViewManager : ViewGroupManager<RNAutoSizeView>() {
    override fun getName(): String {
        return "AutoSizeView"
    }

    override fun createViewInstance(context: ThemedReactContext): RNAutoSizeView {
        return RNAutoSizeView(context).also {
            it.gravity = Gravity.CENTER_HORIZONTAL
            // The listener is given both the themed context and the view it belongs to.
            it.setOnSizeChangedListener(SizeChangedListener(context, it))
        }
    }

    /**
     * 注册View可以导出的自定义事件
     *
     * @return 可以导出的自定义事件
     */
    override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
        return MapBuilder.builder<String, Any>().apply {
            // With the "bubbled" registration, JS handlers are found under the prop name onChange
            // and the event bubbles to ancestor components, so native code must emit it as
            // onSizeChanged to match this key.
            put("onSizeChanged", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onChange")))
        }.build()
    }
}
