/*
 * Robolectric tests that open each account dialog through DialogHolder.getDialog(), hosted on a
 * SettingActivity. Each test waits with Await.until for the dialog that shows a known text,
 * presses its buttons and then checks one result: a value captured by a callback, the next started
 * activity, or a request body the inherited server received. Server replies are queued with
 * server.answer before the action that sends the request. dialogShowing and find are taken from
 * UserDialogsTest, so both classes look up the visible dialog and a view by type in the same way.
 */
package com.meldatra.tmyl.view;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ShareEntry;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static com.meldatra.tmyl.Await.until;
import static com.meldatra.tmyl.view.UserDialogsTest.dialogShowing;
import static com.meldatra.tmyl.view.UserDialogsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The account, phone, topic, share and one-key match dialogs, shown through DialogHelper as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest extends LoggedInTest {
    /**
     * The host activity is rebuilt before every test; its fragment manager and context show the
     * dialogs and start the next screens.
     */
    private FragmentActivity screen;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void theShareDialogShowsTheServersInviteShare() throws Exception {
        // The reply is queued before the dialog opens because the dialog's title and text come
        // from this answer.
        server.answer("invite/team/shareInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"title\":\"一起组队\",\"content\":\"来我的团队\",\"link\":\"https://h5.example:8443/t/9\"}}");
        DialogHolder.getDialog().showShareDialog(screen.getSupportFragmentManager(), ShareEntry.MY_TEAM, 1);
        Dialog share = until(() -> dialogShowing("一起组队"));
        // The plain text is the content and the link joined by a newline, so a missing or
        // reordered part fails here.
        assertEquals("来我的团队\nhttps://h5.example:8443/t/9", ((TextView) share.findViewById(R.id.plain_text)).getText().toString());
    }

    @Test
    public void aMomentIsPublishedUnderTheChosenTopic() throws Exception {
        server.answer("moment/v2/getTopicList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"topicId\":\"t1\",\"topicName\":\"旅行\"},{\"topicId\":\"t2\",\"topicName\":\"美食\"}]}}");
        // Publishing may also request this path, so an answer is queued to keep the flow from
        // stopping on a missing reply.
        server.answer("other/v1/ossToken", "{\"status\":0,\"msg\":\"\",\"data\":{\"accessKeyId\":\"k\",\"bucket\":\"b\"}}");
        PublishMomentActivity publish = Robolectric.buildActivity(PublishMomentActivity.class).setup().get();
        publish.findViewById(R.id.publish_moment_topic).performClick();
        // Clicking the topic field opens the chooser; its title is read from resources rather than
        // typed into the test.
        Dialog topics = until(() -> dialogShowing(screen.getString(R.string.dlg_choose_topic_title)));
        RecyclerView list = find(topics.getWindow().getDecorView(), RecyclerView.class);
        // The list fills from getTopicList after the dialog shows; waiting for two children makes
        // getChildAt(1) the second topic, with id t2.
        until(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        assertEquals("美食", ((TextView) publish.findViewById(R.id.publish_moment_topic)).getText().toString());
        ((EditText) publish.findViewById(R.id.publish_moment_content)).setText("火锅");
        publish.findViewById(R.id.publish_moment_submit).performClick();
        until(() -> server.last("moment/v1/new") != null);
        // The publish request must carry the chosen topic's id, not its name.
        assertEquals("t2", Screens.sent(server, "moment/v1/new").get("topicId").getAsString());
    }

    @Test
    public void theCheckBoxPromptHandsBackItsPositionAndTheBox() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        DialogHolder.getDialog().showCheckBoxPromptDialog(screen.getSupportFragmentManager(), "关闭后将收不到消息", "提示", true, "关闭", "不再提示", "msg_switch",
                (position, checked) -> answer.set(position + checked));
        Dialog prompt = until(() -> dialogShowing("不再提示"));
        ((CheckBox) find(prompt.getWindow().getDecorView(), CheckBox.class)).setChecked(true);
        prompt.findViewById(R.id.plain_confirm).performClick();
        assertEquals("msg_switchtrue", answer.get());
    }

    @Test
    public void theBoundPhoneIsShownAndConfirmOpensTheChangePhoneScreen() throws Exception {
        UserSession.getInstance().getUserInfo().setMobile("13800001111");
        DialogHolder.getDialog().showBindUpdatePhoneDialog(screen);
        // The expected text formats the mobile set on the session just before, so the check proves
        // the dialog reads the number from the session.
        until(() -> dialogShowing(screen.getString(R.string.dlg_bound_phone, "13800001111"))).findViewById(R.id.plain_confirm).performClick();
        // Confirm must start whatever class HybridNavigator gives for changing the phone, compared
        // by name through the intent's component.
        assertEquals(HybridNavigator.getBindUpdatePhoneClass().getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheAccountShowsTheVerificationAndConfirmGoesOn() throws Exception {
        AtomicReference<Boolean> confirmed = new AtomicReference<>();
        DialogHolder.getDialog().showAuthCancellationDialog(screen, "注销账号",
                new Gson().fromJson("{\"verified\":true}", RealPersonVerResponse.class), () -> confirmed.set(true));
        until(() -> dialogShowing(screen.getString(R.string.realname_verified))).findViewById(R.id.plain_confirm).performClick();
        assertEquals(Boolean.TRUE, confirmed.get());
    }

    @Test
    public void theAvatarCheckHoldOpensTheAvatarCheck() throws Exception {
        DialogHolder.getDialog().showImageAuthenticationDialog(screen, 126, null);
        // The number is checked only as it appears formatted into dlg_image_auth_text.
        until(() -> dialogShowing(screen.getString(R.string.dlg_image_auth_text, 126))).findViewById(R.id.plain_confirm).performClick();
        assertEquals(HybridNavigator.getHeadAuthClass().getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeringAsAWomanAsksFirst() throws Exception {
        AtomicReference<Boolean> confirmed = new AtomicReference<>();
        DialogHolder.getDialog().showRegisterFemaleDialog(screen, () -> confirmed.set(true));
        until(() -> dialogShowing(screen.getString(R.string.dlg_register_female_text))).findViewById(R.id.plain_confirm).performClick();
        assertEquals(Boolean.TRUE, confirmed.get());
    }

    @Test
    public void theOneKeyMatchOfferOpensTheMatchAndComesThreeTimesADay() throws Exception {
        String text = screen.getString(R.string.dlg_onekey_match_text);
        // There are three rounds; each must still show the offer, so three showings a day are
        // allowed.
        for (int i = 0; i < 3; i++) {
            DialogHolder.getDialog().showHomeOneKeyMatchDialog(screen.getSupportFragmentManager(), "home");
            // Only the first round (i == 0) confirms, so exactly one match screen is started and
            // the two later rounds cancel.
            until(() -> dialogShowing(text)).findViewById(i == 0 ? R.id.plain_confirm : R.id.plain_cancel).performClick();
        }
        // getNextStartedActivity takes the earliest started intent, which is the one from the
        // confirmed first round.
        assertEquals(MatchGameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        DialogHolder.getDialog().showHomeOneKeyMatchDialog(screen.getSupportFragmentManager(), "home");
        // Idling the main looper runs any posted show, so a null from dialogShowing means the
        // fourth offer was refused, not merely late.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(dialogShowing(text));
    }
}
