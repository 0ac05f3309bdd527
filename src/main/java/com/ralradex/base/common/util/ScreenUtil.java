package com.ralradex.base.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * Width of the display in pixels, from the context's resources.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Height of the display in pixels, from the context's resources.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
