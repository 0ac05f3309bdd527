package com.welsatra.card.vip.widget.indicator.util;

import android.content.Context;

/**
 * Unit helpers for the tab indicator.
 */
public final class IndicatorUtils {

    private IndicatorUtils() {
    }

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
