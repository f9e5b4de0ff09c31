package com.meldatra.tmyl.comm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.comm.lib.data.PreferenceHelper;
import com.google.gson.Gson;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.bean.emums.CallSource;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.view.activity.call.agora.AgoraCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A voice call: the server places it and the Agora call screen opens with the server's call id and token. */
@RunWith(RobolectricTestRunner.class)
public class CallManagerTest {
    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = new ChatServer().start();
        PreferenceHelper.getInstance().putString("sp.agora.appid", "agora-app");
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson("{\"id\":\"10086\",\"avatar\":\"a.png\",\"token\":\"t-10086\",\"rcToken\":\"rc-10086\"}", UserInfoBean.class));
        CallManager.getInstance().enableAgoraCall();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        UserSession.getInstance().logout2(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aVoiceCallOpensTheAgoraCallScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        server.answer("call/v2/call", "{\"status\":0,\"msg\":\"\",\"data\":{\"callChannel\":\"SW\",\"intimacyUnlock\":true,"
                + "\"swCallInfo\":{\"callId\":\"c-1\",\"token\":\"rtc-c-1\"}}}");
        CallManager.getInstance().startSingleCall(chat, "20001", CallType.VOICE_CALL, CallSource.CHAT, false);
        Intent call = Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(AgoraCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("c-1", call.getStringExtra("callId"));
        assertEquals("rtc-c-1", call.getStringExtra("token"));
        assertTrue(server.last("call/v2/call").body.contains("20001"));
    }
}
