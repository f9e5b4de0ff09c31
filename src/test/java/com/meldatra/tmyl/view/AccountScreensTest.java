/*
 * Robolectric tests that drive the account screens directly. Each test builds the activity, often
 * with an Intent that carries its extras, types into its fields, clicks, and then waits with
 * Screens.await for a status text, a toast or the screen finishing. After that it reads, through
 * Screens.sent, the JSON body the inherited server received for a path, and it reads the
 * UserSession user info, so each test checks both what was sent and what the app kept. Replies
 * that matter to a test are queued with server.answer before the screen is built.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.BindUpdatePhoneActivity;
import com.meldatra.tmyl.view.activity.mine.CertificationCenterActivity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;
import com.meldatra.tmyl.view.activity.mine.HeadAuth2Activity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.other.TeenagerModeActivity;
import com.meldatra.tmyl.view.activity.user.V2RegisterOnekeyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account screens: registering, binding or changing the phone, certification, teenager mode. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends LoggedInTest {

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        Activity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.bind_phone_mobile)).setText("13900000000");
        screen.findViewById(R.id.bind_phone_send).performClick();
        // The status text confirms the send, so by the time it appears the getSmsCode request has
        // been made and its body can be read.
        await(() -> "验证码已发送".equals(((TextView) screen.findViewById(R.id.screen_status)).getText().toString()));
        assertEquals("BIND_MOBILE", Screens.sent(server, "user/v1/getSmsCode").get("type").getAsString());
        ((EditText) screen.findViewById(R.id.bind_phone_code)).setText("1234");
        screen.findViewById(R.id.bind_phone_submit).performClick();
        // A successful verification finishes the screen; only after that are the request body and
        // the session checked.
        await(screen::isFinishing);
        assertEquals("1234", Screens.sent(server, "user/v1/verifySmsCode").get("code").getAsString());
        // After a successful verification, the session's stored mobile is the newly bound number.
        assertEquals("13900000000", UserSession.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void aWrongCodeKeepsTheNumberAndShowsTheServersMessage() throws Exception {
        // Status 1 makes the verification fail, and its msg is the text the toast must show.
        server.answer("user/v1/verifySmsCode", "{\"status\":1,\"msg\":\"验证码错误\",\"data\":null}");
        Activity screen = Robolectric.buildActivity(BindUpdatePhoneActivity.class).setup().get();
        // The shown number is the one the session still holds at the end of the test.
        assertEquals("当前绑定：13800000000", ((TextView) screen.findViewById(R.id.screen_status)).getText().toString());
        ((EditText) screen.findViewById(R.id.bind_phone_mobile)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.bind_phone_code)).setText("0000");
        screen.findViewById(R.id.bind_phone_submit).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the screen stays open and the session keeps the old number, so nothing is
        // partly applied.
        assertFalse(screen.isFinishing());
        assertEquals("13800000000", UserSession.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void teenagerModeTurnsOnWithThePasswordTyped() throws Exception {
        // Passing modeState false in the intent makes the screen start in the off state, which the
        // next assertion checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeenagerModeActivity.class).putExtra("modeState", false);
        Activity screen = Robolectric.buildActivity(TeenagerModeActivity.class, intent).setup().get();
        TextView state = screen.findViewById(R.id.teenager_mode_state);
        assertEquals("青少年模式未开启", state.getText().toString());
        ((EditText) screen.findViewById(R.id.teenager_mode_password)).setText("1234");
        screen.findViewById(R.id.teenager_mode_switch).performClick();
        // Waiting for the turned-on text comes before the request body is read, so the operate
        // request has reached the server.
        await(() -> "青少年模式已开启".equals(state.getText().toString()));
        JsonObject sent = Screens.sent(server, "userSetting/v1/mode/nonage/operate");
        // The request asks for the new state, true, and carries the password exactly as typed.
        assertTrue(sent.get("modeState").getAsBoolean());
        assertEquals("1234", sent.get("password").getAsString());
    }

    @Test
    public void theCertificationCentreShowsTheServersStatesAndOpensTheRealNameCheck() throws Exception {
        // Two replies are queued: cerInfo supplies the centre's two states, and checkVer supplies
        // the state of the real-name screen.
        server.answer("CerCenter/v1/cerInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"realPersonCer\":true,\"avatarCer\":false}}");
        server.answer("CerCenter/v1/checkVer", "{\"status\":0,\"msg\":\"\",\"data\":{\"verified\":true}}");
        Activity centre = Robolectric.buildActivity(CertificationCenterActivity.class).setup().get();
        TextView realname = centre.findViewById(R.id.cer_realname);
        await(() -> "实名认证：已认证".equals(realname.getText().toString()));
        assertEquals("头像认证：未认证", ((TextView) centre.findViewById(R.id.cer_avatar)).getText().toString());
        realname.performClick();
        // The intent the click started is reused to build the real-name screen, so that screen
        // opens with the extras the centre gave it.
        Intent next = shadowOf(centre).getNextStartedActivity();
        Activity check = Robolectric.buildActivity(RealnameAuthActivity.class, next).setup().get();
        await(() -> "已实名认证".equals(((TextView) check.findViewById(R.id.screen_status)).getText().toString()));
    }

    @Test
    public void theAvatarCheckSendsAPassedFaceChecksTokenAndShowsAFailedOne() throws Exception {
        // The two paths get opposite answers: check returns false for the button press, and
        // avatarCer returns true for the token sent after a passed event.
        server.answer("CerCenter/v3/avatarCer", "{\"status\":0,\"msg\":\"\",\"data\":true}");
        server.answer("CerCenter/v3/avatarCer/check", "{\"status\":0,\"msg\":\"\",\"data\":false}");
        Activity screen = Robolectric.buildActivity(HeadAuth1Activity.class).setup().get();
        await(() -> "真人头像未认证".equals(((TextView) screen.findViewById(R.id.screen_status)).getText().toString()));
        screen.findViewById(R.id.screen_action).performClick();
        // The face screen is built from the intent the first screen started, so it carries that
        // screen's extras.
        Activity face = Robolectric.buildActivity(HeadAuth2Activity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        face.findViewById(R.id.screen_action).performClick();
        await(() -> "检测失败".equals(ShadowToast.getTextOfLatestToast()));
        // A passed check, as the face service would report it.
        EventBus.post(new HeadAuthEvent(true, "face-token-1"));
        await(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        // The token from the posted event reaches avatarCer unchanged.
        assertEquals("face-token-1", Screens.sent(server, "CerCenter/v3/avatarCer").get("token").getAsString());
    }

    @Test
    public void aNewNumberRegistersWithTheFormAndEntersTheApp() throws Exception {
        server.answer("user/v1/getRegInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"小星\"}}");
        // The reply is the shared user data with the nickname swapped, so the session update can
        // be told apart from the logged-in user.
        server.answer("user/v2/saveReg", "{\"status\":0,\"msg\":\"\",\"data\":" + Screens.USER_DATA.replace("阿明", "小星") + "}");
        // The intent supplies login type, mobile and code, which the form has no fields for; the
        // code must still reach saveReg.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V2RegisterOnekeyActivity.class)
                .putExtra("loginType", "mobile").putExtra("mobile", "13900000000").putExtra("code", "1234");
        Activity screen = Robolectric.buildActivity(V2RegisterOnekeyActivity.class, intent).setup().get();
        EditText nickname = screen.findViewById(R.id.register_nickname);
        // The nickname field is filled from the getRegInfo reply after the screen is created, so
        // waiting on it makes sure that reply arrived before submitting.
        await(() -> "小星".equals(nickname.getText().toString()));
        ((android.widget.RadioButton) screen.findViewById(R.id.register_female)).setChecked(true);
        screen.findViewById(R.id.register_submit).performClick();
        await(screen::isFinishing);
        JsonObject sent = Screens.sent(server, "user/v2/saveReg");
        // The checked female button must turn into FEMALE in the request body.
        assertEquals("FEMALE", sent.get("gender").getAsString());
        assertEquals("1234", sent.get("code").getAsString());
        // The session takes its nickname from the saveReg reply.
        assertEquals("小星", UserSession.getInstance().getUserInfo().getNickname());
    }
}
