/*
 * Sends a simple-info request through the app's Sapi client to the test server inherited from
 * ServerTest, which replies with the canned answer primed for the path. The tests then check both
 * sides: the request as the server recorded it (its body and the Authorization it carried) and the
 * ApiResult the caller gets back. Each test calls server.answer for PATH before ask(). The login
 * state in UserSession decides whether a token goes out.
 */
package com.meldatra.tmyl.api;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.comm.lib.bean.ApiResult;
import com.google.gson.Gson;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.bean.request.SimpleInfoRequest;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.CommRightBlueDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The request cipher both ways, the session's token on requests, and what a status does to the answer. */
public class ServerCodeInterceptorTest extends ServerTest {
    private static final String PATH = "user/v1/simpleInfo";

    /**
     * blockingFirst waits for the first emission, so ask returns only once the server has
     * answered. An error emission would throw out of the test.
     */
    private static ApiResult<SimpleInfoResponse> ask() {
        return SapiProvider.getSapi().getSimpleInfo(new SimpleInfoRequest("20001")).blockingFirst();
    }

    @Test
    public void requestArrivesDecryptedWithTheTokenAndTheAnswerComesBackDecrypted() throws Exception {
        // Logging in puts token t-10086 in the session, and the request is then expected to carry
        // it as its authorization.
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson("{\"id\":\"10086\",\"token\":\"t-10086\"}", UserInfoBean.class));
        server.answer(PATH, "{\"status\":0,\"msg\":\"\",\"data\":{\"userId\":\"20001\",\"nickname\":\"小红\"}}");
        ApiResult<SimpleInfoResponse> result = ask();
        assertEquals("小红", result.getData().getNickname());
        // The recorded body is an object whose data field is itself a JSON string, so it is parsed
        // twice to reach targetId.
        JSONObject sent = new JSONObject(new JSONObject(server.last(PATH).body).getString("data"));
        assertEquals("20001", sent.getString("targetId"));
        assertEquals("t-10086", server.last(PATH).authorization);
    }

    @Test
    public void aStatusShownAsADialogClearsMsgForTheCaller() throws Exception {
        // A started activity gives the status handling a window to show its dialog in.
        Robolectric.buildActivity(Activity.class).setup();
        server.answer(PATH, "{\"status\":122,\"msg\":\"今日次数已用完\",\"data\":null}");
        ApiResult<SimpleInfoResponse> result = ask();
        // Status 122 is kept, but msg is expected to come back empty, so a caller that shows msg
        // shows nothing beside the dialog.
        assertEquals(122, result.getStatus());
        assertEquals("", result.getMsg());
        // The dialog comes asynchronously, so Await.until polls until ShadowDialog has one.
        Dialog dialog = Await.until(ShadowDialog::getLatestDialog);
        assertTrue(dialog instanceof CommRightBlueDialog && dialog.isShowing());
    }

    @Test
    public void anUnknownStatusPassesThroughAndAJsonMsgGivesItsInnerText() {
        // Here msg is itself JSON with scene and msg fields, and the caller is expected to get
        // only the inner msg text.
        server.answer(PATH, "{\"status\":999,\"msg\":\"{\\\"scene\\\":\\\"X\\\",\\\"msg\\\":\\\"稍后再试\\\"}\",\"data\":null}");
        ApiResult<SimpleInfoResponse> result = ask();
        // Idling the main looper runs anything posted there first, so the null dialog below means
        // none was queued, not just none shown yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(999, result.getStatus());
        assertEquals("稍后再试", result.getMsg());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anonymousRequestsCarryNoToken() {
        // Nothing logs in here, so the request is expected to go out with no authorization.
        ask();
        assertNull(server.last(PATH).authorization);
    }
}
