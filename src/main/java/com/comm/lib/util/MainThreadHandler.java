/*
 * Holds one Handler bound to the main looper, created when the class is first loaded.
 */
package com.comm.lib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler of the main thread.
 */
public class MainThreadHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getInstance() {
        return HANDLER;
    }
}
