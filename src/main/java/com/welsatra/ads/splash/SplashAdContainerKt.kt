/*
 * Creates a full-size FrameLayout, sets it as the activity's entire content view (replacing
 * earlier content), and returns it for the ad to render into.
 */
package com.welsatra.ads.splash

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

fun SplashAd.createAdContainerAdSet(activity: Activity): FrameLayout {
    val container = FrameLayout(activity)
    container.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    activity.setContentView(container)
    return container
}
