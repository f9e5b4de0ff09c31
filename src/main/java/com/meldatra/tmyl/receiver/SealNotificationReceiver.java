/*
 * Reacts to push notifications delivered through the Rong push SDK. On arrival it only returns a
 * boolean to the SDK. On a click it clears all notifications, then opens the target conversation
 * for a logged-in user or starts PermissionActivity otherwise. The third-party push state callback
 * runs the base handling and then logs the type, action and result code.
 */
package com.meldatra.tmyl.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.comm.lib.app.ActivityStack;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage
            pushNotificationMessage) {
        // True when no user is logged in or when the logged-in user's isJumpFaceVerify flag is
        // set. Because || short-circuits, getUserInfo is read only while logged in.
        return !UserSession.getInstance().isLoggedIn()||UserSession.getInstance().getUserInfo().isJumpFaceVerify();
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage
            pushNotificationMessage) {
        RongPushClient.clearAllNotifications(context);
        if (UserSession.getInstance().isLoggedIn()) {
            // Any open ConversationActivity is finished before openConversation runs, so an
            // already open chat is closed before the one from the notification is opened.
            ActivityStack.getInstance().finishActivity(ConversationActivity.class);
            // The push enum is mapped to the imlib enum by constant name. A missing type falls
            // back to PRIVATE, and a name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            Conversation.ConversationType conversationType = pushNotificationMessage.getConversationType() != null ?
                    Conversation.ConversationType.valueOf(pushNotificationMessage.getConversationType().name()) : Conversation.ConversationType.PRIVATE;
            String targetId = pushNotificationMessage.getTargetId();
            RongCloudManager.getInstance().openConversation(context, conversationType, targetId, ChatSource.LINK_NOTICE);
        } else {//未登录
            Intent intent = new Intent(context, PermissionActivity.class);
            // A receiver's Context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start an activity from it.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Both branches report the click as handled.
        return true;
    }


    @Override
    public void onThirdPartyPushState(final PushType type, final String action, final long resultCode) {
        super.onThirdPartyPushState(type, action, resultCode);
        Log.d("PUSH", type.getName() + "------" + action + "-------" + resultCode);
    }
}
