package com.meldatra.tmyl.view;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.PrivacySettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import chatserver.ChatServer;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** Privacy settings: switching the gift wall asks the server to switch it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer().start();
        Screens.login();
    }

    @After
    public void tearDown() throws Exception {
        Screens.logout();
        server.shutdown();
    }

    @Test
    public void switchingTheGiftWallSendsTheSwitch() throws Exception {
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        screen.findViewById(R.id.setting_gift_wall).performClick();
        await(() -> server.last("msg/v1/msgSwitch") != null);
        assertEquals("SHOW_GIFT_WALL", Screens.sent(server, "msg/v1/msgSwitch").get("type").getAsString());
    }
}
