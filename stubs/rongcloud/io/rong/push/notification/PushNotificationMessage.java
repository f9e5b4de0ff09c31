// Stand-in for RongCloud Push's PushNotificationMessage: the conversation a push notification is about.
package io.rong.push.notification;

import io.rong.push.RongPushClient;

/**
 * Unlike the library's class, this holds only the conversation type and target id.
 */
public class PushNotificationMessage {
    private RongPushClient.ConversationType conversationType;
    private String targetId;

    public PushNotificationMessage(RongPushClient.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
