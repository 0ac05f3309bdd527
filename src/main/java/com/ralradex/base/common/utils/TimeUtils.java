package com.ralradex.base.common.utils;

public class TimeUtils {

    /**
     * True when the epoch-millisecond time falls on the current local day.
     */
    public static boolean isToday(long timeMillis) {
        long todayStart = TimeZoneUtils.getTodayStart();
        return timeMillis >= todayStart && timeMillis < todayStart + 24L * 60 * 60 * 1000;
    }
}
