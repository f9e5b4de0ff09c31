/*
 * Checks the push path from end to end. With the app initialized and a user logged in, a
 * message-arrived broadcast must post a notification showing the push text. Sending that
 * notification's content intent must then start ConversationActivity for the push's target. The
 * main looper is idled after the broadcast and after the intent so queued work runs before each
 * check.
 */
package com.meldatra.tmyl.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.service.AppInitializer;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.push.notification.PushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push that the logged-in app leaves to the push library is shown, and its tap opens the conversation it names. */
public class SealNotificationReceiverTest extends ServerTest {

    @Test
    public void aPushIsShownAndItsTapOpensTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Initialization must come before the broadcast, because the push is handled through what
        // the app sets up when it starts.
        AppInitializer.start(app, true);
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson("{\"id\":\"10086\",\"avatar\":\"a.png\",\"token\":\"t-10086\",\"rcToken\":\"10086\"}", UserInfoBean.class));
        // setPackage limits the broadcast to this app. The extras give the conversation type, the
        // target id and the text to show.
        app.sendBroadcast(new Intent(PushMessageReceiver.MESSAGE_ARRIVED).setPackage(app.getPackageName())
                .putExtra("conversationType", "PRIVATE").putExtra("targetId", "20010").putExtra("pushContent", "在吗"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken as the push's own, so no other notification is
        // expected at this point.
        Notification push = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("在吗", push.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the pending intent acts as the user's tap, and idling lets the resulting
        // activity start be recorded.
        push.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The conversation opened must be the one the push's targetId named.
        assertEquals("20010", chat.getStringExtra("targetId"));
    }
}
