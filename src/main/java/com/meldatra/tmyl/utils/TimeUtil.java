/*
 * Date checks that use the device's default time zone through Calendar.
 */
package com.meldatra.tmyl.utils;

import java.util.Calendar;

public class TimeUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * True when the time falls on the current local calendar day.
     */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        // Compares year and day of year, so the day boundary is local midnight. Example: 23:59
        // yesterday gives false.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
