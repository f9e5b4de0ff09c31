/*
 * Exercises the login screens against ServerTest's server with one-key login unavailable. Phone
 * login must be blocked until the privacy box is ticked. The privacy link must show the server's
 * policy. A failed real person check after a passed face check must not enter the app. Version v2
 * must fall back to one-key register, and the V4 screen must fall back to LoginMobileActivity.
 * Tests that tap soon after start sleep 500 ms first, and the @After drains the main looper after
 * every test.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.user.LoginMobileActivity;
import com.meldatra.tmyl.view4.activity.V4LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The login screens when one-key login is unavailable (no carrier here): the way to phone login. */
public class LoginActivityTest extends ServerTest {

    @After
    public void idle() {
        // Drains work a test left on the main looper, so it runs before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneLoginOpensOnlyOnceThePrivacyBoxIsTicked() throws Exception {
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling lets start-up work run, and still nothing may have started before the user acts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.login_phone).performClick();
        // With the box unticked, the tap shows the agree-privacy toast and starts nothing.
        assertEquals(screen.getString(R.string.hint_please_agree_privacy), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        ((CheckBox) screen.findViewById(R.id.login_privacy)).setChecked(true);
        // The check change is let through the looper before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.login_phone).performClick();
        assertEquals(LoginMobileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePrivacyLinkShowsTheServersPolicy() throws Exception {
        server.answer("other/v1/privacy", "{\"status\":0,\"msg\":\"\",\"data\":\"<p>隐私政策全文</p>\"}");
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sleep waits out the same 500 ms click window described in the V4 test.
        Thread.sleep(500);
        screen.findViewById(R.id.login_user_privacy).performClick();
        // The privacy screen is built from the intent the link started.
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        TextView text = privacy.findViewById(R.id.screen_status);
        // The policy text from the answer must appear in screen_status.
        await(() -> text.getText().toString().contains("隐私政策全文"));
    }

    @Test
    public void aFailedRealPersonCheckDoesNotEnterTheApp() throws Exception {
        // data false makes the real person check fail.
        server.answer("CerCenter/v1/realPersonCer", "{\"status\":0,\"msg\":\"\",\"data\":false}");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The user that one-key login returns when the device asks for a face check.
        UserInfoBean user = new Gson().fromJson("{\"faceVerifyResponse\":{\"needFaceVer\":true}," + Screens.USER_DATA.substring(1), UserInfoBean.class);
        // The user's JSON is USER_DATA with faceVerifyResponse spliced in after its opening brace;
        // needFaceVer true makes this show an alert, and its positive button starts
        // HeadAuth2Activity.
        screen.showFaceVerifyResult(user.getFaceVerifyResponse(), user);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A passed face check, as the face service would report it.
        EventBus.post(new HeadAuthEvent(true, "face-token-2"));
        // The check request is awaited first, and then the failure toast that its false answer
        // brings.
        await(() -> server.last("CerCenter/v1/realPersonCer") != null);
        await(() -> screen.getString(R.string.detection_failure).equals(ShadowToast.getTextOfLatestToast()));
        // HeadAuth2Activity, opened from the alert, must be the only start; no main screen follows
        // and the login screen stays open.
        assertEquals(HeadAuth2Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void versionTwoOpensOneKeyRegisterWhenOneKeyLoginFails() throws Exception {
        // The version extra v2 selects the path that falls back to one-key register.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("version", "v2");
        Activity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // below still returns it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HybridNavigator.getRegisterOnekeyClass().getName(), next.getComponent().getClassName());
    }

    @Test
    public void v4PhoneLoginFallsBackToTheLoginMobileScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(V4LoginActivity.class).setup().get();
        // The click aspect drops a click within 500 ms of the last one on any screen.
        Thread.sleep(500);
        screen.findViewById(R.id.login_phone).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginMobileActivity.class.getName(), next.getComponent().getClassName());
    }
}
