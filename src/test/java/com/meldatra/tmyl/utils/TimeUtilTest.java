/*
 * Checks TimeUtil.isToday with two local Calendar times: one second after today's midnight must
 * count as today, and the current time moved back one day must not.
 */
package com.meldatra.tmyl.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class TimeUtilTest {

    /** A time stored earlier today counts as today; the same hour yesterday does not. */
    @Test
    public void isTodayTellsTodayFromYesterday() {
        Calendar today = Calendar.getInstance();
        // Milliseconds are left as they are, so the time falls one to two seconds after midnight,
        // still inside today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 1);
        assertTrue(TimeUtil.isToday(today.getTimeInMillis()));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertFalse(TimeUtil.isToday(yesterday.getTimeInMillis()));
    }
}
