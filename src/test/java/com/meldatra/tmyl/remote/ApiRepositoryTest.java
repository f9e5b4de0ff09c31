/*
 * Checks two ApiRepository behaviours against the server. loadConfig must save each fetched key
 * and value where the config DAO can read them. sendGiftBatch sends one request per gift, then
 * answers its callback once and makes the button clickable again. gifts builds a two-gift batch,
 * and callback records success as "success" and an error as its message, so the list shows how
 * often and how the batch answered.
 */
package com.meldatra.tmyl.remote;

import android.view.View;

import com.google.gson.Gson;
import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.DatabaseManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ApiRepository's rules: the config it fetches is saved, and a gift batch answers once for all its gifts. */
public class ApiRepositoryTest extends ServerTest {

    @Test
    public void theFetchedConfigIsSaved() throws Exception {
        server.answer("config/v2", "{\"status\":0,\"msg\":\"\",\"data\":[{\"key\":\"shareUrl\",\"value\":\"https://chat-server.example:8443/s\"}]}");
        ApiRepository.getInstance().loadConfig();
        // The value is polled from the DAO because it is saved after loadConfig returns.
        assertEquals("https://chat-server.example:8443/s",
                ViewCalls.await(() -> DatabaseManager.getInstance().getConfigDao().getConfigValue("shareUrl")));
    }

    @Test
    public void aGiftBatchAnswersOnceWhenEveryGiftIsSent() throws Exception {
        List<String> results = new ArrayList<>();
        View button = new View(RuntimeEnvironment.getApplication());
        // The false flag, the single recipient and room r1 are passed as given. Only the gifts and
        // the callback are checked.
        ApiRepository.getInstance().sendGiftBatch(RuntimeEnvironment.getApplication(), false, gifts(), Arrays.asList("10086"), "r1", button, callback(results));
        // The await returns as soon as results has an entry. The extra 200 ms gives a second,
        // unwanted callback time to appear before the list is compared.
        ViewCalls.await(() -> results.isEmpty() ? null : results);
        ViewCalls.idleFor(200);
        assertEquals(Arrays.asList("success"), results);
        // Two gifts give two requests; g1's count of 3 does not add requests.
        assertEquals(2, server.requests().size());
        assertTrue(button.isClickable());
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedGiftEndsTheBatchWithTheServersMessage() throws Exception {
        server.answer("gift/v1/sendGift", "{\"status\":1,\"msg\":\"余额不足\",\"data\":null}");
        List<String> results = new ArrayList<>();
        View button = new View(RuntimeEnvironment.getApplication());
        ApiRepository.getInstance().sendGiftBatch(RuntimeEnvironment.getApplication(), false, gifts(), Arrays.asList("10086"), "r1", button, callback(results));
        // A failed gift ends the batch with the server's message in a toast. The callback hears
        // nothing, neither success nor error, yet the button is still freed.
        assertEquals("余额不足", ViewCalls.await(ShadowToast::getTextOfLatestToast));
        assertTrue(results.isEmpty());
        assertTrue(button.isClickable());
    }

    private static List<GiftVO> gifts() {
        // g2 has no count in the JSON, so it keeps whatever GiftVO holds by default.
        return Arrays.asList(new Gson().fromJson("[{\"id\":\"g1\",\"count\":3},{\"id\":\"g2\"}]", GiftVO[].class));
    }

    private static ChatRoomCallback<Object> callback(List<String> results) {
        // onStart does nothing; only the outcome of the batch is recorded.
        return new ChatRoomCallback<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object obj) {
                results.add("success");
            }

            @Override
            public void onError(String errorMsg) {
                results.add(errorMsg);
            }
        };
    }
}
