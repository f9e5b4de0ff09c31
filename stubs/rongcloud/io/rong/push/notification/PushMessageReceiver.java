// Stand-in for RongCloud Push's PushMessageReceiver: the app's receiver of push notifications (arrived,
// clicked, vendor state). A broadcast with action MESSAGE_ARRIVED or MESSAGE_CLICKED and extras
// "conversationType" (a RongPushClient.ConversationType name), "targetId" and, for the notification,
// "pushTitle" and "pushContent" is handed to the matching method. A push the app leaves to the library
// (arrived answers false) is shown as a notification whose tap comes back here as MESSAGE_CLICKED.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static final String CHANNEL = "rong_push";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("conversationType");
        PushNotificationMessage message = new PushNotificationMessage(
                type == null ? null : RongPushClient.ConversationType.valueOf(type), intent.getStringExtra("targetId"));
        if (MESSAGE_ARRIVED.equals(intent.getAction())) {
            if (!onNotificationMessageArrived(context, PushType.RONG, message)) {
                showNotification(context, intent);
            }
        } else if (MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, PushType.RONG, message);
        }
    }

    private void showNotification(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        String targetId = intent.getStringExtra("targetId");
        Intent click = new Intent(intent).setAction(MESSAGE_CLICKED).setClass(context, getClass());
        manager.notify(targetId, 0, builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(intent.getStringExtra("pushContent"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, String.valueOf(targetId).hashCode(), click, PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType type, String action, long resultCode) {
    }
}
