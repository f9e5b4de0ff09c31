/*
 * Checks two RemoteManager timing rules against the server. fetchSimpleInfo drops a repeat for the
 * same user within 500 ms, and ringing2 retries a failing report and then calls onError once. The
 * asked helper counts requests to the simple-info path, so dropped calls show up as a lower
 * request count.
 */
package com.meldatra.tmyl.remote;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;

/**
 * A user's card info is asked at most once per 500 ms for the same user; a ringing report that
 * fails is sent again three times (RetryWithDelay), then fails once.
 */
public class RemoteManagerTest extends ServerTest {
    private static final String PATH = "user/v1/simpleInfo";

    /**
     * Counts every recorded request to PATH and ignores all other paths.
     */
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
        server.answer(PATH, "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"小红\"}}");
        RemoteManager remote = new RemoteManager();
        List<SimpleInfoResponse> heard = new CopyOnWriteArrayList<>();
        // The second call repeats user 20001 at once and is dropped. User 20002 is different and
        // goes through, so two answers and two requests result.
        remote.fetchSimpleInfo("20001", heard::add);
        remote.fetchSimpleInfo("20001", heard::add);
        remote.fetchSimpleInfo("20002", heard::add);
        Await.until(() -> heard.size() == 2);
        assertEquals("小红", heard.get(0).getNickname());
        assertEquals(2, asked());

        // After 500 ms the same user may be asked again, which makes the third request.
        Thread.sleep(500);
        remote.fetchSimpleInfo("20001", heard::add);
        Await.until(() -> heard.size() == 3);
        assertEquals(3, asked());
    }

    @Test
    public void aFailedRingingIsRetriedThreeTimesThenReported() throws Exception {
        // "[1]" is not the object answer the call expects, so every ringing attempt fails.
        server.answer("call/v1/ringing", "[1]");
        List<ApiException> errors = new CopyOnWriteArrayList<>();
        RemoteManager.getInstance().ringing2(new RingingRequest("c-1"), new ApiCallback<CallInfoResponse>() {
            @Override
            public void onSuccess(CallInfoResponse data) {
            }

            @Override
            public void onError(ApiException e) {
                errors.add(e);
            }
        });
        // The test idles in 600 ms steps until the error arrives or four steps pass. One more step
        // follows so that a late second error would also be counted.
        for (int i = 0; i < 4 && errors.isEmpty(); i++) {
            ViewCalls.idleFor(600);
        }
        ViewCalls.idleFor(600);
        assertEquals(1, errors.size());
        // The first try plus three retries gives four requests.
        assertEquals(4, server.requests().size());
    }
}
