package com.ralradex.base.common.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeZoneUtils {

    /**
     * Start of the current day (local midnight) in epoch milliseconds, so every call on the same
     * day returns the same value.
     */
    public static long getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Id of the default time zone, e.g. "Asia/Shanghai".
     */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
