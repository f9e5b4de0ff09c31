// Stand-in for RongCloud CallKit's CallKitUtils: double-click guard, network and foreground checks, and
// shortening of names for small call views.
package io.rong.callkit.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

public class CallKitUtils {
    private static final long DOUBLE_CLICK_MS = 500;
    private static final int NAME_LIMIT = 8;
    private static long lastClickTime;

    /** True when called again within 500 ms of the previous call. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Names longer than 8 characters are cut to 8 and end in "...". */
    public static String textRestrict(String text) {
        if (text == null || text.length() <= NAME_LIMIT) return text;
        return text.substring(0, NAME_LIMIT) + "...";
    }
}
