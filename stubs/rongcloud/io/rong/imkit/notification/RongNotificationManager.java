// Stand-in for RongCloud IMKit's RongNotificationManager: whether private conversations raise notifications.
package io.rong.imkit.notification;

public class RongNotificationManager {
    private static final RongNotificationManager INSTANCE = new RongNotificationManager();

    private boolean privateConversationNoti = true;

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    public void setPrivateConversationNoti(boolean enable) {
        privateConversationNoti = enable;
    }
}
