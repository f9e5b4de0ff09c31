/*
 * Checks DaemonService in three cases. Started with a room id and a token, it posts leaveRoom with
 * that token once the app's main process is gone. While the app's process lives, it leaves the
 * room alone. When destroyed, it starts itself again. start builds the service from a bundle with
 * a room id and token, and stopDaemon sends it an empty bundle after every test.
 */
package com.meldatra.tmyl.service;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.data.PreferenceHelper;
import com.google.gson.Gson;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.UserSession;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** While a room id is set the daemon watches the app's main process, and leaves the room on the server with the user's token once it is gone. */
public class DaemonServiceTest extends ServerTest {
    /**
     * Each test sets this field, and stopDaemon reads it after every test, so every test must
     * create the service.
     */
    private ServiceController<DaemonService> daemon;

    @After
    public void stopDaemon() {
        // The bundle carries no room id, so the watch the test started is not kept on into the
        // next test.
        daemon.get().onStartCommand(new Intent().putExtras(new Bundle()), 0, 2);
    }

    private void start() {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", "30001");
        bundle.putString("token", "t-10086");
        daemon = Robolectric.buildService(DaemonService.class, new Intent().putExtras(bundle)).create().startCommand(0, 1);
    }

    @Test
    public void aDeadMainProcessLeavesTheRoomWithTheUsersToken() throws Exception {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the main process look gone from the start.
        shadowOf(manager).setProcesses(Collections.emptyList());
        start();
        // The leave request must name the bundle's room and carry the bundle's token as its
        // authorization.
        ChatServer.Request leave = Await.until(() -> server.last("room/v1/leaveRoom"));
        assertTrue(leave.body.contains("30001"));
        assertEquals("t-10086", leave.authorization);
    }

    @Test
    public void goingToTheBackgroundInARoomKeepsTheRoomWhileTheAppsProcessLives() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app is given an app id, initialized and logged in before the join, so the room is
        // entered through the same steps the app uses.
        PreferenceHelper.getInstance().putString("sp.agora.appid", "agora-app");
        AppInitializer.start(app, true);
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson("{\"id\":\"10086\",\"avatar\":\"a.png\",\"token\":\"t-10086\",\"rcToken\":\"10086\"}", UserInfoBean.class));
        server.answer("room/v1/joinRoom", "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"30001\",\"mode\":\"CHAT_9P\",\"role\":\"AUDIENCE\",\"micList\":[]}}");
        RoomManager.getInstance().joinRoom(null, "30001", null);
        Await.until(() -> RoomManager.getInstance().isInRoom());
        // Started services are cleared so getNextStartedService returns the one that onBackground
        // starts.
        shadowOf(app).clearStartedServices();
        ((SApplication) app).onBackground();
        // The daemon is built from the intent the app sent, so it watches with the room and token
        // the app chose.
        daemon = Robolectric.buildService(DaemonService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The process list is not emptied here, so after 300 ms no leave may have been sent and
        // the room must still be joined.
        ViewCalls.idleFor(300);
        assertNull(server.last("room/v1/leaveRoom"));
        assertTrue(RoomManager.getInstance().isInRoom());
        // Leaving the room and logging out reset the shared room and session state for later
        // tests.
        RoomManager.getInstance().leaveRoom(null, null);
        UserSession.getInstance().logout2(app);
    }

    @Test
    public void aDestroyedDaemonStartsAgain() {
        start();
        // The list is cleared so the next started service can only come from destroy.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        daemon.destroy();
        assertEquals(DaemonService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
