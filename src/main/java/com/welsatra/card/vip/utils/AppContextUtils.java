/*
 * Static helpers that resolve resources, drawables and dp/px conversions through the application
 * context, plus a per-install ID kept in preferences under the key "uuid".
 */
package com.welsatra.card.vip.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.util.UUID;

public class AppContextUtils {

    public static Context getAppContext(){
        return BcBuyApplication.getAppContext();
    }

    public static Resources getAppResources(){
        return getAppContext().getResources();
    }

    public static Drawable getDrawableById(int resId){
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    /**
     * Divides by the display density with no rounding, e.g. 90 px at density 3.0 gives 30.0 dp.
     */
    public static float pxToDp(int pxValue) {
        DisplayMetrics resourcesDisplayMetrics = getAppResources().getDisplayMetrics();
        float dpValue = pxValue / resourcesDisplayMetrics.density;
        return dpValue;
    }

    public static int dpToPx(float dpValue) {
        DisplayMetrics resourcesDisplayMetrics = getAppResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10.5 dp at
        // density 1.5 is 15.75, plus 0.5 is 16.25, which casts to 16.
        int pxValue = (int)(dpValue * resourcesDisplayMetrics.density + 0.5f);
        return pxValue;
    }

    /**
     * 生成并保存唯一的 UUID
     */
    public static String getOrCreateUuid(Context context) {
        String uuid;
        // When nothing is stored yet, a random UUID is created and saved, so later calls read back
        // that same string.
        if(PreferenceUtils.getString(context, "uuid", "").equals("")){
            uuid = UUID.randomUUID().toString();
            PreferenceUtils.putString(context, "uuid", uuid);
        } else {
            uuid = PreferenceUtils.getString(context, "uuid", "");
        }
        return uuid;
    }
}
