/*
 * Stores itself in a static field during onCreate so library code can reach the application, and
 * routes Logger output to the Android log. isMainProcess matches this process's pid in
 * ActivityManager's list and compares that process's name with the package name.
 */
package com.comm.lib.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * The application base: keeps the instance for the library, sends Logger to the Android log and tells
 * the main process apart.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Clearing first means the Android adapter is registered only once, rather than once per
        // onCreate.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /** True in the process named after the package. */
    public boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Missing process information counts as the main process, as does a pid absent from the
        // list.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
