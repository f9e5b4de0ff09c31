/*
 * Finds the current process's name by matching its pid against the running processes the
 * ActivityManager reports, and gives null when the service, the list or a match is missing.
 */
package com.comm.lib.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The name of the process this code runs in.
 */
public class ProcessUtils {

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Pids are unique among running processes, so the first match is this process.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
