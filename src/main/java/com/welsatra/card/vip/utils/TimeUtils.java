/*
 * Formats a millisecond epoch timestamp, given as a decimal string, using the default time zone
 * and locale.
 */
package com.welsatra.card.vip.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * 将毫秒时间戳按指定格式转换为String
     */
    public static String formatTimestamp(String timestamp, String formatString) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        // Non-numeric input throws NumberFormatException; a new formatter is made per call, so no
        // SimpleDateFormat state is shared.
        long lcc_time = Long.valueOf(timestamp);
        return sdf.format(new Date(lcc_time));
    }
}
