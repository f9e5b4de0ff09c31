/*
 * Renders epoch milliseconds or a Date with a caller's SimpleDateFormat pattern in the default
 * locale, splits a second count into hours, minutes and seconds, and labels a duration with an S
 * suffix.
 */
package com.comm.lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration formatting.
 */
public class TimeFormatUtils {

    /** A time in milliseconds in the given pattern. */
    public static String format(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat state is shared between
        // callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** A count of seconds as HH:mm:ss, e.g. 3661 as 01:01:01. */
    public static String formatSeconds(long seconds) {
        // Hours are not wrapped at 24: 90000 seconds gives 25:00:00.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** A duration in whole seconds as its label, e.g. 15 as 15S. */
    public static String formatDuration(int seconds) {
        return seconds + "S";
    }
}
