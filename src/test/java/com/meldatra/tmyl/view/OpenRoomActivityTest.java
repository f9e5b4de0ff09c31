/*
 * Opens the room setup screen with room types built from JSON and the three-person type chosen,
 * taps start, and checks which mode the open-room request sends. The server refuses the request,
 * and only the request itself is checked.
 */
package com.meldatra.tmyl.view;

import android.Manifest;
import android.content.Intent;

import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.LiveType;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponse;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opening a room: the chosen type's first mode is sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class OpenRoomActivityTest extends LoggedInTest {
    @Before
    public void setUp() throws Exception {
        // Camera and audio are granted before the screen is built, inside the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void startingSendsTheOpenRoomRequestWithTheSelectedMode() throws Exception {
        // The reply is a refusal with status 1, so nothing after the request is tested.
        server.answer("room/v1/openRoom", "{\"status\":1,\"msg\":\"房间已满\",\"data\":null}");
        // The types are parsed with Gson into the same response class the screen receives as an
        // extra.
        GetRoomTypesResponse types = new Gson().fromJson("{\"list_1P\":[{\"mode\":\"LIVE_1P\"}],"
                + "\"list_3P\":[{\"mode\":\"OPEN_3P\"},{\"mode\":\"LOCK_3P\"}],\"showInListBtn\":false}", GetRoomTypesResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenRoomActivity.class)
                .putExtra("data", types).putExtra("type", LiveType.LIVE_3P);
        OpenRoomActivity screen = Robolectric.buildActivity(OpenRoomActivity.class, intent).setup().get();
        screen.findViewById(R.id.openroom_start_live).performClick();
        await(() -> server.last("room/v1/openRoom") != null);
        // With no mode chosen, the first entry of the chosen type's list is sent.
        assertEquals("OPEN_3P", Screens.sent(server, "room/v1/openRoom").get("mode").getAsString());
    }
}
