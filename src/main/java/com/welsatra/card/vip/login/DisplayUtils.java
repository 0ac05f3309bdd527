/*
 * Static helpers that read display metrics from a Context to convert units and get the screen
 * size.
 */
package com.welsatra.card.vip.login;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * px/dp 转换
     */
    public static int pxToDp(Context context, float pxValue) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the resources cannot be read, the raw value is returned unconverted instead of
            // throwing.
            return (int) pxValue;
        }
        // Adding 0.5 before truncating rounds to the nearest integer: 300 px at density 2.0 gives
        // 150.5, truncated to 150, while 301 px gives 151.0, which stays 151.
        return (int) (pxValue / density + 0.5f);
    }


    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Without a WindowManager the metrics keep their default field values, so the width
        // returned is 0; the height method behaves the same way.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }
}
