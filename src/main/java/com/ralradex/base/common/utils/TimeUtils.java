package com.ralradex.base.common.utils;

import java.util.Calendar;

public class TimeUtils {

    /**
     * True when the epoch-millisecond time falls on the current local day; no time (null) is not today.
     */
    public static boolean isToday(Long timeMillis) {
        if (timeMillis == null) {
            return false;
        }
        long todayStart = TimeZoneUtils.getTodayStart();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(todayStart);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return timeMillis >= todayStart && timeMillis < tomorrow.getTimeInMillis();
    }
}
