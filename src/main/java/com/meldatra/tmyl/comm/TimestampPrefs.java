/*
 * Saves the times of the last main refresh and of registration, and tells whether an hour has
 * passed since the main one.
 */
package com.meldatra.tmyl.comm;

import com.comm.lib.data.PreferenceHelper;

public class TimestampPrefs {

    public static boolean shouldRefreshMain() {
        long pacTime = PreferenceHelper.getInstance().getLong("per.time.main", 0);
        long curTime = System.currentTimeMillis();
        // One hour is 3,600,000 ms; with no saved time the default 0 makes this true.
        return (curTime - pacTime) > 1000 * 60 * 60;
    }

    public static void saveMainTime() {
        PreferenceHelper.getInstance().putLong("per.time.main", System.currentTimeMillis());
    }

    public static void saveRegisterTime() {
        PreferenceHelper.getInstance().putLong("per.time.register", System.currentTimeMillis());
    }
}
