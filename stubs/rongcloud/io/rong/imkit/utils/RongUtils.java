// Stand-in for RongCloud IMKit's RongUtils: whether an activity is gone or going.
package io.rong.imkit.utils;

import android.app.Activity;

public class RongUtils {
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
