// Stand-in for RongCloud Push's RongPushClient: accepts the push configuration and clears the app's
// notifications; no push server is reached.
package io.rong.push;

import android.app.NotificationManager;
import android.content.Context;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;
    private static boolean pushContentShown;

    /** The conversation types a push names. */
    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM, SYSTEM, APP_PUBLIC_SERVICE, PUBLIC_SERVICE
    }

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static void updatePushContentShowStatus(Context context, boolean show) {
        pushContentShown = show;
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }
}
