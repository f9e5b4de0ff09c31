/*
 * Checks the dialogs that main-screen start-up answers and injected system messages bring up, plus
 * dialogs opened from the profile, settings and chat screens. Dialogs are found among
 * Robolectric's shown dialogs by their exact text: dialogShowing gives the dialog, shown gives the
 * text view inside it, and find walks view trees depth first. Await.until is used both with
 * conditions and with these lookups, whose result it hands back. allowClick clears the click
 * throttle before clicks that come right after an earlier one.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.data.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.message.content.CheckUpdateMessage;
import com.meldatra.tmyl.message.content.SystemWarningPopMessage;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.other.TeenagerModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static com.meldatra.tmyl.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs of the main screen's start-up checks, the IM system warning, the portrait licence and the settings' logout row. */
@RunWith(RobolectricTestRunner.class)
public class UserDialogsTest extends LoggedInTest {
    @Test
    public void todaysFateShowsTheUsersAndGreetsThePickedOnes() throws Exception {
        // show true with two users makes the fate dialog list both nicknames.
        server.answer("home/v1/live/fateDay", "{\"status\":0,\"msg\":\"\",\"data\":{\"show\":true,\"list\":["
                + "{\"userId\":\"30001\",\"nickname\":\"小雨\"},{\"userId\":\"30002\",\"nickname\":\"晴天\"}]}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // until hands back the view found, so the click goes to the row that shows 小雨.
        View rain = until(() -> shown("小雨"));
        assertNotNull(shown("晴天"));
        rain.performClick();
        // The users start checked and the click unchecks 小雨, so only 30002 is left to greet.
        until(() -> !((android.widget.Checkable) shown("小雨")).isChecked());
        Dialog dialog = dialogShowing("小雨");
        dialog.findViewById(R.id.plain_confirm).performClick();
        until(() -> server.last("home/v1/live/fateDay/sayHello") != null);
        // The greet request's userIds must hold the one remaining id.
        JsonArray userIds = Screens.sent(server, "home/v1/live/fateDay/sayHello").getAsJsonArray("userIds");
        assertEquals(1, userIds.size());
        assertEquals("30002", userIds.get(0).getAsString());
    }

    @Test
    public void confirmingTheInviteCodeSendsIt() throws Exception {
        // showConfirmInviterPop true makes the dialog appear, showing the code it will send back.
        server.answer("user/v1/checkShowInviteCode", "{\"status\":0,\"msg\":\"\",\"data\":{\"showConfirmInviterPop\":true,\"invitationCode\":\"K7Q2\"}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> shown("K7Q2"));
        dialogShowing("K7Q2").findViewById(R.id.plain_confirm).performClick();
        until(() -> server.last("user/v1/confirmInviteCode") != null);
        assertEquals("K7Q2", Screens.sent(server, "user/v1/confirmInviteCode").get("invitationCode").getAsString());
    }

    @Test
    public void aSystemWarningMessageShowsItsText() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // A system message from 10000 carries its text as JSON in its bytes; the dialog shows the
        // content field.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.SYSTEM, "10000", "10000",
                new SystemWarningPopMessage("{\"content\":\"请文明聊天，违规将被封号\"}".getBytes(StandardCharsets.UTF_8)));
        until(() -> shown("请文明聊天，违规将被封号"));
    }

    @Test
    public void anUpdateMessageShowsTheNewVersionAndUpdateOpensItsAddress() throws Exception {
        // The update check answer gives the text and address; the injected message with an empty
        // JSON body is what sets off the dialog.
        server.answer("update/v1/check", "{\"status\":0,\"msg\":\"\",\"data\":{\"hasNewVersion\":true,"
                + "\"desc\":\"修复语音房卡顿\",\"url\":\"https://media.example:8443/app-2.apk\"}}");
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.SYSTEM, "10000", "10000",
                new CheckUpdateMessage("{}".getBytes(StandardCharsets.UTF_8)));
        until(() -> dialogShowing("修复语音房卡顿")).findViewById(R.id.plain_confirm).performClick();
        // The update button starts an activity whose data is the download address.
        assertEquals("https://media.example:8443/app-2.apk", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theTeenageModeNoticeOpensTheTeenageModeScreen() throws Exception {
        // modeState false with notice true makes the teenage-mode notice show at start-up.
        server.answer("userSetting/v1/mode/nonage/state", "{\"status\":0,\"msg\":\"\",\"data\":{\"modeState\":false,\"notice\":true}}");
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> dialogShowing(screen.getString(R.string.dlg_teenage_mode_text))).findViewById(R.id.plain_confirm).performClick();
        assertEquals(TeenagerModeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void licensingThePortraitIsKeptAndThePickGoesOn() throws Exception {
        MyInfoActivity screen = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        screen.findViewById(R.id.myinfo_head).performClick();
        Dialog dialog = until(() -> dialogShowing(screen.getString(R.string.image_licensing_text)));
        dialog.findViewById(R.id.plain_confirm).performClick();
        // Agreeing is stored under a key formed from the user id 10086 and a fixed suffix.
        assertTrue(PreferenceHelper.getInstance().getBoolean("10086sp.permission.head.authorize", false));
        // After the licence, picking continues with the permission hint dialog.
        until(() -> dialogShowing(screen.getString(R.string.hint_permission)));
    }

    @Test
    public void loggingOutWithoutAPhoneOffersToBindOne() throws Exception {
        // Clearing the mobile number makes logout offer to bind a phone instead of confirming
        // logout.
        UserSession.getInstance().getUserInfo().setMobile(null);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.setting_logout).performClick();
        until(() -> dialogShowing(screen.getString(R.string.dlg_bind_phone_text))).findViewById(R.id.plain_confirm).performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhotoChosenFromTheAlbumIsSentToTheGroup() throws Exception {
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"switchConfig\":{}}}");
        // The user's album holds one photo, which the chooser dialog lists as its only child.
        UserSession.getInstance().getUserInfo().setAlbums(Arrays.asList(new Gson().fromJson(
                "{\"url\":\"https://media.example:8443/a/1.png\"}", PhotoVO.class)));
        Application app = RuntimeEnvironment.getApplication();
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.GROUP, "family-1", ChatSource.SESSION_LIST);
        Activity screen = Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The conversation was just opened; clearing the throttle keeps the picture button's click
        // from being dropped.
        allowClick();
        screen.findViewById(R.id.ext_main_more_pic).performClick();
        Dialog album = until(() -> dialogShowing(screen.getString(R.string.choose_album_title)));
        // The dialog's list is found by type, since it has no text to match.
        RecyclerView photos = until(() -> find(album.getWindow().getDecorView(), RecyclerView.class));
        until(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        until(() -> server.last("msg/v1/beforeSendCheck") != null);
        // Choosing the photo makes the app check the send first; its body names the IMAGE type.
        assertTrue(server.last("msg/v1/beforeSendCheck").body.contains("IMAGE"));
    }

    @Test
    public void theSystemHelpersSettingsAskToTurnNotificationsOn() throws Exception {
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"switchConfig\":{}}}");
        Application app = RuntimeEnvironment.getApplication();
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, "20000", ChatSource.SESSION_LIST);
        Activity screen = Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The right icon in the system helper's conversation opens the notification dialog.
        screen.findViewById(R.id.conversation_rightimg).performClick();
        Dialog ask = until(() -> dialogShowing(screen.getString(R.string.dlg_notification_title)));
        // The throttle is cleared again, since the dialog's button comes soon after the icon
        // click.
        allowClick();
        ask.findViewById(R.id.dialog_notification_go).performClick();
        // The dialog's go button opens the app's details settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** Clicks closer than the app's throttle are dropped; a test's click comes after none. */
    static void allowClick() {
        // Setting the stored last-click time to 0 puts the previous click far in the past on the
        // uptime clock.
        SingleClickAspect.ajc$inlineAccessFieldSet$com_meldatra_tmyl_bean_aop_SingleClickAspect$com_meldatra_tmyl_bean_aop_SingleClickAspect$mLastClickTime(0L);
    }

    /** The showing dialog that holds a text view with that text. */
    static Dialog dialogShowing(String text) {
        // Shown dialogs include dismissed ones, so only those still showing are matched; the first
        // match wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static View shown(String text) {
        Dialog dialog = dialogShowing(text);
        // This returns the matching text view itself, so callers can click it or read it as a
        // Checkable.
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
    }

    static <V extends View> V find(View view, Class<V> type) {
        // The root view is tested first, then children depth first in child order; the first match
        // is returned.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // contentEquals needs the whole text to match, not a part, and works on styled text as
        // well as plain strings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
