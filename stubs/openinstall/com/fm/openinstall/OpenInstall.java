/*
 * Stand-in for the OpenInstall SDK (com.fm.openinstall.OpenInstall), which attributes installs
 * through its cloud; nothing is reported from here.
 */
package com.fm.openinstall;

import android.content.Context;

public class OpenInstall {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
