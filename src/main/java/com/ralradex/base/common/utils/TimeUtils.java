package com.ralradex.base.common.utils;

public class TimeUtils {

    /**
     * True when the epoch-millisecond time falls on the current local day; no time (null) is not today.
     */
    public static boolean isToday(Long timeMillis) {
        if (timeMillis == null) {
            return false;
        }
        long todayStart = TimeZoneUtils.getTodayStart();
        return timeMillis >= todayStart && timeMillis < todayStart + 24L * 60 * 60 * 1000;
    }
}
