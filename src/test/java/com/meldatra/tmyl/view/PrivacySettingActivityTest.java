/*
 * Opens the privacy settings screen, taps the gift wall row and waits for the msgSwitch request,
 * whose type must be SHOW_GIFT_WALL.
 */
package com.meldatra.tmyl.view;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.PrivacySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** Privacy settings: switching the gift wall asks the server to switch it. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest extends LoggedInTest {
    @Test
    public void switchingTheGiftWallSendsTheSwitch() throws Exception {
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        screen.findViewById(R.id.setting_gift_wall).performClick();
        // The request goes out asynchronously, so its arrival is awaited before its body is read.
        await(() -> server.last("msg/v1/msgSwitch") != null);
        assertEquals("SHOW_GIFT_WALL", Screens.sent(server, "msg/v1/msgSwitch").get("type").getAsString());
    }
}
