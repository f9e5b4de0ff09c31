/*
 * Edits the nickname on the my-info screen, saves, and checks both the request and the session.
 * The queued reply is the standard user with its nickname changed, so the session's nickname can
 * only match if the answered user is stored.
 */
package com.meldatra.tmyl.view;

import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** My info: a changed profile is sent and the server's user kept. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest extends LoggedInTest {
    @Test
    public void savingSendsTheNewNicknameAndKeepsTheAnsweredUser() throws Exception {
        // The reply is the shared user JSON with its nickname swapped for the new one.
        server.answer("userCenter/v1/modifyProfile", "{\"status\":0,\"msg\":\"\",\"data\":"
                + Screens.USER_DATA.replace("阿明", "小明") + "}");
        MyInfoActivity screen = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.myinfo_info_nickname)).setText("  小明 ");
        screen.findViewById(R.id.myinfo_save).performClick();
        await(screen::isFinishing);
        // The sent nickname has no surrounding spaces.
        assertEquals("小明", Screens.sent(server, "userCenter/v1/modifyProfile").get("nickname").getAsString());
        // The session now holds the user from the reply, not the old one.
        assertEquals("小明", UserSession.getInstance().getUserInfo().getNickname());
    }
}
