/*
 * Builds the main screen with a chat server answer for config/v2 and waits until the H5 host has
 * been stored in the config table. It then checks that the app id was kept in preferences. Finally
 * it hosts the mine fragment and checks that its wallet row opens the points page under that host.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;

import com.comm.lib.data.PreferenceHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.fragment.mine.NewMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's start-up loads fetch the app config: its H5 host opens the mine page's wallet, and its WeChat app id is kept for sharing. */
@RunWith(RobolectricTestRunner.class)
public class StartupConfigTest extends LoggedInTest {
    @Test
    public void theConfigIsFetchedOnStartAndOpensTheWallet() throws Exception {
        // The config comes as a list of key/value pairs; the H5 host ends in a slash, which the
        // expected wallet URL relies on.
        server.answer("config/v2", "{\"status\":0,\"msg\":\"\",\"data\":[{\"key\":\"H5BaseHost\",\"value\":\"https://chat-server.example:8443/\"},"
                + "{\"key\":\"wxAppId\",\"value\":\"wx-app-1\"}]}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait is on the stored value, not on the screen, because the config is written after
        // the request returns.
        await(() -> DatabaseManager.getInstance().getConfigDao().getConfigValue("H5BaseHost") != null);
        assertEquals("wx-app-1", PreferenceHelper.getInstance().getString("WECHAT_APPID", ""));
        NewMineFragment mine = Screens.host(new NewMineFragment());
        mine.getView().findViewById(R.id.mine_wallet).performClick();
        Intent browser = shadowOf(mine.getActivity()).getNextStartedActivity();
        // The wallet URL is the host plus "app_h5/#/pages/user/points/points". Because of the
        // host's trailing slash, no slash is added or doubled.
        assertEquals("https://chat-server.example:8443/app_h5/#/pages/user/points/points", browser.getStringExtra("url"));
    }
}
