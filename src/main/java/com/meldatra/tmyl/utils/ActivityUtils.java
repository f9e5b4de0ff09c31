/*
 * Locks a screen to portrait through one static call made as each screen is created.
 */
package com.meldatra.tmyl.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Settings applied to every ordinary screen when it is created (login and room screens are left
 * out by the caller).
 */
public class ActivityUtils {

    /**
     * Ordinary screens are kept in portrait.
     */
    public static void onCreated(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
