package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;

/** A user's card info is asked at most once per 500 ms for the same user. */
@RunWith(RobolectricTestRunner.class)
public class RemoteManagerTest {
    private static final String PATH = "user/v1/simpleInfo";
    private ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = new ChatServer().start();
        server.answer(PATH, "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"小红\"}}");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private int asked() {
        int count = 0;
        for (ChatServer.Request request : server.requests()) {
            if (request.path.equals(PATH)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aRepeatWithin500msForTheSameUserIsDropped() throws Exception {
        RemoteManager remote = new RemoteManager();
        List<SimpleInfoResponse> heard = new CopyOnWriteArrayList<>();
        remote.fetchSimpleInfo("20001", heard::add);
        remote.fetchSimpleInfo("20001", heard::add);
        remote.fetchSimpleInfo("20002", heard::add);
        Await.until(() -> heard.size() == 2);
        assertEquals("小红", heard.get(0).getNickname());
        assertEquals(2, asked());

        Thread.sleep(500);
        remote.fetchSimpleInfo("20001", heard::add);
        Await.until(() -> heard.size() == 3);
        assertEquals(3, asked());
    }
}
