package com.meldatra.tmyl.receiver;

import android.content.Intent;

import com.google.gson.Gson;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Turning the screen off and unlocking it tell the server, through the receiver the application registers when it starts. */
public class LockScreenReceiverTest extends ServerTest {

    @Test
    public void lockingAndUnlockingTellTheServer() throws Exception {
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson("{\"id\":\"10086\",\"avatar\":\"a.png\",\"token\":\"t-10086\",\"rcToken\":\"rc-10086\"}", UserInfoBean.class));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ChatServer.Request request = Await.until(() -> server.last("msg/v1/lockscreen"));
        assertTrue(request.body.contains("LOCK_SCREEN"));
        assertEquals("t-10086", request.authorization);
        // With no call going on, the unlock is sent too.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Await.until(() -> server.last("msg/v1/lockscreen").body.contains("UNLOCK_SCREEN"));
    }
}
