package com.welsatra.card.vip.util;

import android.view.View;

/**
 * View helpers.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * Measures view at its wanted size with no limits (both specs UNSPECIFIED), so
     * getMeasuredWidth/Height can be read before it is laid out.
     */
    public static void measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
