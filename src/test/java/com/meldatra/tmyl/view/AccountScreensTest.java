package com.meldatra.tmyl.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.BindUpdatePhoneActivity;
import com.meldatra.tmyl.view.activity.other.TeenagerModeActivity;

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

/** Account screens: binding or changing the phone, certification, teenager mode. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends LoggedInTest {

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() throws Exception {
        Activity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.bind_phone_mobile)).setText("13900000000");
        screen.findViewById(R.id.bind_phone_send).performClick();
        await(() -> "验证码已发送".equals(((TextView) screen.findViewById(R.id.screen_status)).getText().toString()));
        assertEquals("BIND_MOBILE", Screens.sent(server, "user/v1/getSmsCode").get("type").getAsString());
        ((EditText) screen.findViewById(R.id.bind_phone_code)).setText("1234");
        screen.findViewById(R.id.bind_phone_submit).performClick();
        await(screen::isFinishing);
        assertEquals("1234", Screens.sent(server, "user/v1/verifySmsCode").get("code").getAsString());
        assertEquals("13900000000", UserSession.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void aWrongCodeKeepsTheNumberAndShowsTheServersMessage() throws Exception {
        server.answer("user/v1/verifySmsCode", "{\"status\":1,\"msg\":\"验证码错误\",\"data\":null}");
        Activity screen = Robolectric.buildActivity(BindUpdatePhoneActivity.class).setup().get();
        assertEquals("当前绑定：13800000000", ((TextView) screen.findViewById(R.id.screen_status)).getText().toString());
        ((EditText) screen.findViewById(R.id.bind_phone_mobile)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.bind_phone_code)).setText("0000");
        screen.findViewById(R.id.bind_phone_submit).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("13800000000", UserSession.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void teenagerModeTurnsOnWithThePasswordTyped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeenagerModeActivity.class).putExtra("modeState", false);
        Activity screen = Robolectric.buildActivity(TeenagerModeActivity.class, intent).setup().get();
        TextView state = screen.findViewById(R.id.teenager_mode_state);
        assertEquals("青少年模式未开启", state.getText().toString());
        ((EditText) screen.findViewById(R.id.teenager_mode_password)).setText("1234");
        screen.findViewById(R.id.teenager_mode_switch).performClick();
        await(() -> "青少年模式已开启".equals(state.getText().toString()));
        JsonObject sent = Screens.sent(server, "userSetting/v1/mode/nonage/operate");
        assertTrue(sent.get("modeState").getAsBoolean());
        assertEquals("1234", sent.get("password").getAsString());
    }
}
