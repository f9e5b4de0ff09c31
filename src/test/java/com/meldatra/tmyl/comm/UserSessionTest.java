/*
 * Checks UserSession against ServerTest's server. onLoginSuccess is expected to store the user as
 * JSON under the USER pref, connect RongIM and open a socket on /ws that carries the user's token.
 * logout2 removes the pref and leaves IM not connected. init reads the pref back into the session.
 */
package com.meldatra.tmyl.comm;

import com.comm.lib.data.PreferenceHelper;
import com.google.gson.Gson;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login keeps the user under the "USER" pref and connects IM and the socket; logout undoes it; a restart restores the user. */
public class UserSessionTest extends ServerTest {
    private static final String USER_DATA = "{\"id\":\"10086\",\"nickname\":\"阿明\",\"avatar\":\"https://chat-server.example:8443/avatar/10086.png\",\"token\":\"t-10086\",\"rcToken\":\"rc-10086\"}";

    @Test
    public void loginStoresTheUserAndConnectsImAndTheSocket() throws Exception {
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(USER_DATA, UserInfoBean.class));
        assertTrue(UserSession.getInstance().isLoggedIn());
        // The pref holds the bean as Gson JSON, so it is parsed back to compare the id.
        assertEquals("10086", new Gson().fromJson(PreferenceHelper.getInstance().getString("USER", null), UserInfoBean.class).getId());
        // The IM connection is checked right after login, with no wait.
        assertEquals(ConnectionStatus.CONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
        // The socket connects asynchronously, so Await.until polls until the server has a /ws
        // request, whose authorization must be the session token.
        assertEquals("t-10086", Await.until(() -> server.last("/ws")).authorization);
    }

    @Test
    public void logoutClearsTheStoredUserAndDisconnectsIm() {
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(USER_DATA, UserInfoBean.class));
        UserSession.getInstance().logout2(RuntimeEnvironment.getApplication());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(PreferenceHelper.getInstance().getString("USER", null));
        // Logout only has to leave IM in some state other than CONNECTED.
        assertNotEquals(ConnectionStatus.CONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
    }

    @Test
    public void aRestartRestoresTheStoredUser() {
        // No login happens in this test. The pref is written directly, as an earlier run would
        // have left it, before init reads it.
        PreferenceHelper.getInstance().putString("USER", USER_DATA);
        UserSession.getInstance().init();
        assertEquals("t-10086", UserSession.getInstance().getUserInfo().getToken());
    }
}
