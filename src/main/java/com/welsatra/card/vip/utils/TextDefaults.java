/*
 * Returns the fallback when the input is null or has zero length; whitespace counts as content.
 */
package com.welsatra.card.vip.utils;

import android.text.TextUtils;

public class TextDefaults {

    /**
     * 当源字符串是空时，返回默认字符串
     */
    public static String nonEmptyOrDefault(String s, String defaultString){
        return TextUtils.isEmpty(s) ? defaultString : s;
    }
}
