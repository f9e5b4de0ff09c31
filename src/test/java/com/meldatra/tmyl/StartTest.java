/*
 * Runs the start and login paths against the ChatServer from ServerTest. On a fresh install, the
 * launcher's splash screen shows the privacy dialog and opens login once it is agreed. The code
 * screen logs in as the user the server returns and opens the main screen. A status 4 answer to
 * the token refresh logs the user out and sends the splash screen to login. USER wraps USER_DATA
 * in a success envelope, while the third test logs in from USER_DATA alone, with no request.
 */
package com.meldatra.tmyl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.comm.lib.data.PreferenceHelper;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.LoginMobileCodeActivity;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start under the manifest's application and launcher, login by phone and code, and a forced logout. */
public class StartTest extends ServerTest {
    private static final String USER_DATA = "{\"id\":\"10086\",\"nickname\":\"阿明\",\"avatar\":\"https://chat-server.example:8443/avatar/10086.png\","
            + "\"token\":\"t-10086\",\"rcToken\":\"rc-10086\",\"gender\":\"MALE\"}";
    private static final String USER = "{\"status\":0,\"msg\":\"\",\"data\":" + USER_DATA + "}";

    @Test
    public void freshInstallAgreesToPrivacyThenOpensLogin() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Pins the manifest's launcher to SplashActivity, so the rest of the test covers the real
        // first screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // A fresh install must start with the agreement flag unset.
        assertFalse(agreed());
        // The dialog appears after the splash screen's own work, so it is polled for; Await
        // returns as soon as any dialog exists.
        Dialog privacy = Await.until(() -> ShadowDialog.getLatestDialog());
        privacy.findViewById(R.id.plain_confirm).performClick();
        // Idling runs what the click posted, so the stored agreement and the started login screen
        // are both in place for the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreed());
        // The expected class comes from HybridNavigator, so the test holds for whichever login
        // screen it selects.
        assertEquals(HybridNavigator.getLoginActivityClass().getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithPhoneAndCodeOpensMainAsTheServersUser() throws Exception {
        // Registered before the submit so that the login request gets this user.
        server.answer("user/v1/login/mobile", USER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMobileCodeActivity.class).putExtra("mobile", "13800000000");
        Activity screen = Robolectric.buildActivity(LoginMobileCodeActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.login_code_input)).setText("1234");
        screen.findViewById(R.id.login_code_submit).performClick();
        // The login answer comes back off the main thread, so the started activity is polled for.
        Intent next = Await.until(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(HybridNavigator.getMainActivityClass().getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals("10086", UserSession.getInstance().getUserInfo().getId());
        // The number in the request body shows that the mobile extra reached the login call.
        assertTrue(server.last("user/v1/login/mobile").body.contains("13800000000"));
    }

    @Test
    public void forcedLogoutOnTheSplashScreenReturnsToLogin() throws Exception {
        // Logs in locally from the parsed user data, without a login request.
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(USER_DATA, UserInfoBean.class));
        // Only create is run on the splash screen; the test then checks that the forced logout
        // starts login from it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        server.answer("other/v1/refreshRcToken", "{\"status\":4,\"msg\":\"\",\"data\":null}");
        // blockingFirst waits for the refresh on this thread, so its effects are done when the
        // asserts run.
        SapiProvider.getSapi().refreshRcToken().blockingFirst();
        // Status 4 in the envelope is what ends the session here, as these two asserts check.
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals(HybridNavigator.getLoginActivityClass().getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With false as the default, a missing key counts as not agreed.
     */
    private static boolean agreed() {
        return PreferenceHelper.getInstance().getBoolean(PrivacyAgreeDialog.SP_PERMISSION_AGREE, false);
    }
}
