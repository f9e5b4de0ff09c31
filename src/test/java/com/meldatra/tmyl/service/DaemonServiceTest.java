package com.meldatra.tmyl.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldatra.tmyl.Await;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** While a room id is set the daemon watches the main process, and leaves the room on the server with the user's token once it is gone. */
@RunWith(RobolectricTestRunner.class)
public class DaemonServiceTest {
    private ChatServer server;
    private ServiceController<DaemonService> daemon;

    @Before
    public void startServer() throws Exception {
        server = new ChatServer().start();
    }

    @After
    public void stopServer() throws Exception {
        daemon.get().onStartCommand(new Intent().putExtras(new Bundle()), 0, 2);
        server.shutdown();
    }

    private void start() {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", "30001");
        bundle.putString("token", "t-10086");
        daemon = Robolectric.buildService(DaemonService.class, new Intent().putExtras(bundle)).create().startCommand(0, 1);
    }

    @Test
    public void aDeadMainProcessLeavesTheRoomWithTheUsersToken() throws Exception {
        start();
        ChatServer.Request leave = Await.until(() -> server.last("room/v1/leaveRoom"));
        assertTrue(leave.body.contains("30001"));
        assertEquals("t-10086", leave.authorization);
    }

    @Test
    public void aLiveMainProcessKeepsTheRoom() throws Exception {
        ActivityManager.RunningAppProcessInfo main = new ActivityManager.RunningAppProcessInfo();
        main.processName = "net.ls.tcyl";
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Collections.singletonList(main));
        start();
        Thread.sleep(300);
        assertNull(server.last("room/v1/leaveRoom"));
    }

    @Test
    public void aDestroyedDaemonStartsAgain() {
        start();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        daemon.destroy();
        assertEquals(DaemonService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
