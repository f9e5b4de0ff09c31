/*
 * Throttles clicks app-wide with one shared timestamp, so an allowed click on any view blocks
 * clicks on every view for 500 ms.
 */
package com.comm.lib.util;

import android.os.SystemClock;

/**
 * Guards against repeated clicks: a click is allowed when the last allowed one is at least
 * MIN_INTERVAL ms ago.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    public static synchronized boolean isAllowClick() {
        long now = SystemClock.elapsedRealtime();
        // Zero marks that no click has been allowed yet. Clicks at 1000, 1300 and 1600 ms are
        // allowed, blocked and allowed, since only allowed clicks update the time.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
