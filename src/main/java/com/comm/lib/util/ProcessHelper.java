/*
 * Asks the ActivityManager for the running processes this app can see and reports whether any has
 * exactly the given name; a missing service or a null list counts as not running.
 */
package com.comm.lib.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether a process of this app is running.
 */
public class ProcessHelper {

    public static boolean isProcessAlive(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // equals is called on the argument, so processName must not be null; the match is
                // exact and case-sensitive.
                if (processName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
