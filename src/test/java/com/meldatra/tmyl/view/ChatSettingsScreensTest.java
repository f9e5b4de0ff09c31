/*
 * Walks the chat's settings and list screens under Robolectric. Each test answers the endpoints a
 * screen calls and builds the screen, often from the intent a start helper recorded. It then waits
 * for the reply to reach the views, acts on a row or control, and checks both the view and the
 * request the server received. Many item layouts share the greet_text and greet_delete ids, so
 * row() and the delete clicks serve greetings, phrases, friends, ranks and the block list alike.
 * The price-setting tests log in again with an edited user record because the screen chosen
 * depends on the session's gender.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.message.content.MiniInviteMessage;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.bean.emums.GroupRank;
import com.meldatra.tmyl.view.activity.family.ChatSquareActivity;
import com.meldatra.tmyl.view.activity.family.OfferUpAndIntimacyActivity;
import com.meldatra.tmyl.view.activity.mine.BlackListActivity;
import com.meldatra.tmyl.view.activity.mine.ChatChargingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.TalentPriceSettingActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.message.FloatMessageActivity;
import com.meldatra.tmyl.view.activity.message.FollowCloselyActivity;
import com.meldatra.tmyl.view.activity.message.QuickMsgManagerActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.user.HundredResActivity;
import com.meldatra.tmyl.view.activity.user.VoiceSignaturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat's settings screens: greetings, quick phrases picked into a chat, voice signature text, hundred responses, close contacts. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsScreensTest extends LoggedInTest {
    /**
     * Holds a text greeting and a six-second voice greeting. It is answered both as the greeting
     * list and as the quick-phrase list.
     */
    private static final String TWO = "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"g-1\",\"type\":\"TEXT\",\"message\":\"你好呀\"},"
            + "{\"id\":\"g-2\",\"type\":\"VOICE\",\"message\":\"user/v.aac\",\"duration\":6}]}}";

    /**
     * Lays out the list into a tall frame so its rows exist, then returns the greet_text view of
     * the row at the given index. A row without that id yields null, so callers fail on getText.
     */
    private static TextView row(RecyclerView list, int index) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return (TextView) list.getChildAt(index).findViewById(R.id.greet_text);
    }

    @Test
    public void greetingsAreListedAndOneIsDeleted() throws Exception {
        server.answer("user/v1/getGreetMessages", TWO);
        Activity screen = Robolectric.buildActivity(GreetingSettingsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.greet_list);
        await(() -> Screens.count(screen, R.id.greet_list) == 2);
        assertEquals("你好呀", row(list, 0).getText().toString());
        // The voice row shows a label with its duration, 6, rather than the file path.
        assertEquals("[语音] 6秒", row(list, 1).getText().toString());
        // Deleting the second row removes it once the server answers, leaving one row, and sends
        // that row's id g-2.
        list.getChildAt(1).findViewById(R.id.greet_delete).performClick();
        await(() -> Screens.count(screen, R.id.greet_list) == 1);
        assertEquals("g-2", Screens.sent(server, "user/v1/deleteGreetMessage").get("id").getAsString());
    }

    @Test
    public void aQuickPhraseIsAddedAndThePickedOneIsSentInTheChat() throws Exception {
        // The chat needs both its opening reply and the send check, so both are answered before it
        // opens. The send check's extra is an empty JSON object given as a string.
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"switchConfig\":{}}}");
        server.answer("user/v1/getPhrases", TWO);
        server.answer("user/v1/addPhrase", "{\"status\":0,\"msg\":\"\",\"data\":true}");
        server.answer("msg/v1/beforeSendCheck", "{\"status\":0,\"msg\":\"\",\"data\":{\"extra\":\"{}\"}}");
        Application app = RuntimeEnvironment.getApplication();
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, "20010", ChatSource.SESSION_LIST);
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.input_panel_quick_msg).performClick();
        // The quick-phrase button opens the manager for a result. Its intent builds the manager so
        // that the manager's result can be returned to this same request.
        ShadowActivity.IntentForResult open = shadowOf(chat).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(QuickMsgManagerActivity.class, open.intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.greet_list);
        await(() -> Screens.count(screen, R.id.greet_list) == 2);

        ((EditText) screen.findViewById(R.id.greet_input)).setText("晚安");
        // After text is typed, the add button sends it as message to addPhrase.
        screen.findViewById(R.id.greet_add).performClick();
        await(() -> server.last("user/v1/addPhrase") != null);
        assertEquals("晚安", Screens.sent(server, "user/v1/addPhrase").get("message").getAsString());

        int sentBefore = RongIMClient.getSentMessages().size();
        // Called only to lay out the list, so that row 0 exists before it is clicked.
        row(list, 0);
        list.getChildAt(0).performClick();
        // Picking a phrase finishes the manager with a result instead of sending the phrase from
        // there.
        assertTrue(screen.isFinishing());
        // The manager's result intent is fed back to the chat by hand, and that delivery is what
        // makes the chat send the phrase.
        shadowOf(chat).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        List<Message> sent = Await.until(() -> RongIMClient.getSentMessages().size() > sentBefore ? RongIMClient.getSentMessages() : null);
        // Row 0 is g-1, so its text is what goes out as a TextMessage.
        assertEquals("你好呀", ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
    }

    @Test
    public void theVoiceSignatureTextIsShownAndAnotherAskedFor() throws Exception {
        server.answer("userCenter/v1/getRandomVoiceSignature", "{\"status\":0,\"msg\":\"\",\"data\":{\"content\":\"春眠不觉晓\"}}");
        Activity screen = Robolectric.buildActivity(VoiceSignaturesActivity.class).setup().get();
        TextView text = screen.findViewById(R.id.voice_signature_text);
        await(() -> "春眠不觉晓".equals(text.getText().toString()));
        // A new answer replaces the earlier one for this path, so the change button's request gets
        // the second line.
        server.answer("userCenter/v1/getRandomVoiceSignature", "{\"status\":0,\"msg\":\"\",\"data\":{\"content\":\"处处闻啼鸟\"}}");
        screen.findViewById(R.id.voice_signature_change).performClick();
        await(() -> "处处闻啼鸟".equals(text.getText().toString()));
    }

    @Test
    public void theHundredResponsesSwitchShowsAndSendsItsState() throws Exception {
        server.answer("user/v1/hundredResSwitch", "{\"status\":0,\"msg\":\"\",\"data\":{\"isOpen\":true}}");
        HundredResActivity.start(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(HundredResActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Switch open = screen.findViewById(R.id.setting_switch);
        // The first reply says the switch is open, so it is expected to turn on once loaded.
        await(open::isChecked);
        // The loading request carries no isOpen field; only the toggle sends one.
        assertFalse(Screens.sent(server, "user/v1/hundredResSwitch").has("isOpen"));
        // Answered before the click so that the reply after toggling reports the switch as closed.
        server.answer("user/v1/hundredResSwitch", "{\"status\":0,\"msg\":\"\",\"data\":{\"isOpen\":false}}");
        open.performClick();
        await(() -> Screens.sent(server, "user/v1/hundredResSwitch").has("isOpen"));
        // Turning the open switch off sends isOpen as false.
        assertFalse(Screens.sent(server, "user/v1/hundredResSwitch").get("isOpen").getAsBoolean());
        await(() -> !open.isChecked());
    }

    @Test
    public void closeContactsListFriendsAndApplicationsAndActOnThem() throws Exception {
        server.answer("msg/v1/myFriends", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"20011\",\"nickname\":\"小雨\"}]}}");
        Application app = RuntimeEnvironment.getApplication();
        FollowCloselyActivity.start(app, false);
        Activity screen = Robolectric.buildActivity(FollowCloselyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.friends_list);
        // One friend is answered, so one row is expected. The friend's delete button then removes
        // that row and names the friend by targetId.
        await(() -> Screens.count(screen, R.id.friends_list) == 1);
        assertEquals("小雨", row(list, 0).getText().toString());
        list.getChildAt(0).findViewById(R.id.greet_delete).performClick();
        await(() -> Screens.count(screen, R.id.friends_list) == 0);
        assertEquals("20011", Screens.sent(server, "msg/v1/deleteFriend").get("targetId").getAsString());

        // Re-answered before the tab switch so that the applications tab lists a different user.
        server.answer("msg/v1/myFriends", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"20012\",\"nickname\":\"阿杰\"}]}}");
        screen.findViewById(R.id.friends_tab_applies).performClick();
        await(() -> Screens.count(screen, R.id.friends_list) == 1);
        // The applications tab asks the same endpoint, passing tab 1.
        assertEquals(1, Screens.sent(server, "msg/v1/myFriends").get("tab").getAsInt());
        // On this tab, the same row button deals with the application instead of deleting a
        // friend.
        list.getChildAt(0).findViewById(R.id.greet_delete).performClick();
        await(() -> Screens.count(screen, R.id.friends_list) == 0);
        assertEquals("20012", Screens.sent(server, "msg/v1/dealFriendApply").get("targetId").getAsString());
    }

    /** Opens the price settings as the call check does for the user the server sends. */
    private Activity openPriceSettings(String gender, Class<? extends Activity> expected) {
        // Replaces the MALE gender in USER_DATA and adds oldChatPriceVersion true. For "MALE", the
        // replacement keeps the gender and only adds the flag.
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(Screens.USER_DATA.replace("\"gender\":\"MALE\"",
                "\"gender\":\"" + gender + "\",\"oldChatPriceVersion\":true"), UserInfoBean.class));
        Application app = RuntimeEnvironment.getApplication();
        // The navigator picks the screen from the session. The test fails here if it picks a class
        // other than expected.
        HybridNavigator.openChatPriceSetting(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(expected, open).setup().get();
    }

    @Test
    public void aWomanSetsHerCallPricesAndSwitches() throws Exception {
        // enableVoiceCall is true and no video flag is sent, so the voice switch should be on and
        // the video switch off.
        server.answer("userCenter/v2/chatPrice", "{\"status\":0,\"msg\":\"\",\"data\":{\"voicePrice\":10,\"videoPrice\":30,\"enableVoiceCall\":true}}");
        // Only realPersonAuth is answered, so the certification line reports the first check as
        // done and the second as not.
        server.answer("call/v1/chatCertification", "{\"status\":0,\"msg\":\"\",\"data\":{\"realPersonAuth\":true}}");
        // The offered voice prices are 10, 20 and 40, in that order.
        server.answer("userCenter/v1/voicePriceScope", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[10,20,40]}}");
        Activity screen = openPriceSettings("FEMALE", ChatChargingSettingsActivity.class);
        TextView voice = screen.findViewById(R.id.price_voice);
        await(() -> voice.getText().toString().startsWith("10金币"));
        TextView certification = screen.findViewById(R.id.price_certification);
        await(() -> "真人认证：已认证　实名认证：未认证".equals(certification.getText().toString()));
        assertTrue(((Switch) screen.findViewById(R.id.price_voice_switch)).isChecked());
        assertFalse(((Switch) screen.findViewById(R.id.price_video_switch)).isChecked());

        // Re-answered with 40 before the pick, so the reply after the update shows the new price.
        server.answer("userCenter/v2/chatPrice", "{\"status\":0,\"msg\":\"\",\"data\":{\"voicePrice\":40,\"videoPrice\":30,\"enableVoiceCall\":true}}");
        voice.performClick();
        AlertDialog prices = Await.until(ShadowAlertDialog::getLatestAlertDialog);
        // Item 2 of the scope list is 40, which is then sent as price to updateVoicePrice.
        shadowOf(prices).clickOnItem(2);
        await(() -> voice.getText().toString().startsWith("40金币"));
        assertEquals(40, Screens.sent(server, "userCenter/v1/updateVoicePrice").get("price").getAsInt());

        screen.findViewById(R.id.price_video_switch).performClick();
        // The video switch only has to reach its endpoint; its reply is not asserted.
        await(() -> server.last("userCenter/v1/switchVideoCall") != null);
    }

    @Test
    public void aManSwitchesHisTalentIncome() throws Exception {
        // Income starts closed, so the click is expected to send isOpen true.
        server.answer("userCenter/v1/talentIncomeInfo", "{\"status\":0,\"msg\":\"\",\"data\":{\"isOpen\":false}}");
        Activity screen = openPriceSettings("MALE", TalentPriceSettingActivity.class);
        Switch income = screen.findViewById(R.id.setting_switch);
        // Waits for the initial load so the click toggles from the loaded state.
        await(() -> server.last("userCenter/v1/talentIncomeInfo") != null);
        income.performClick();
        await(() -> server.last("userCenter/v1/switchTalentIncome") != null);
        assertTrue(Screens.sent(server, "userCenter/v1/switchTalentIncome").get("isOpen").getAsBoolean());
    }

    @Test
    public void aFamilyChatsIntimacyRankListsItsCloseFriends() throws Exception {
        server.answer("family/v1/queryCloseFriendRank", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"20021\",\"nickname\":\"小月\",\"intimacy\":\"520\"}]}}");
        Application app = RuntimeEnvironment.getApplication();
        OfferUpAndIntimacyActivity.start(app, "f9", GroupRank.INTIMACY);
        Activity screen = Robolectric.buildActivity(OfferUpAndIntimacyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> Screens.count(screen, R.id.screen_list) == 1);
        // The row joins the nickname and the intimacy value with fixed text. The family id passed
        // to start must reach the request.
        assertEquals("小月 · 亲密度 520", row(screen.findViewById(R.id.screen_list), 0).getText().toString());
        assertEquals("f9", Screens.sent(server, "family/v1/queryCloseFriendRank").get("familyId").getAsString());
    }

    @Test
    public void aBlockedUserIsListedAndUnblocked() throws Exception {
        server.answer("userCenter/v1/blackList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"20031\",\"nickname\":\"路人\"}]}}");
        Activity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.screen_list);
        await(() -> Screens.count(screen, R.id.screen_list) == 1);
        assertEquals("路人", row(list, 0).getText().toString());
        // The row's delete button unblocks the user, and the request body must name that user's
        // id.
        list.getChildAt(0).findViewById(R.id.greet_delete).performClick();
        await(() -> Screens.count(screen, R.id.screen_list) == 0);
        assertTrue(server.last("user/v1/unblock").body.contains("20031"));
    }

    @Test
    public void theChatSquareSendsWhatIsTypedToItsChatRoom() throws Exception {
        // The reply gives role NO_MEMBER and an empty beforeNotice, and sending is still expected
        // to work.
        server.answer("family/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"familyName\":\"星光广场\",\"role\":\"NO_MEMBER\",\"beforeNotice\":{}}}");
        server.answer("msg/v1/beforeSendCheck", "{\"status\":0,\"msg\":\"\",\"data\":{\"extra\":\"{}\"}}");
        Application app = RuntimeEnvironment.getApplication();
        RongCloudManager.getInstance().openChatSquare(app, "sq-1", ChatSource.OTHER, false);
        Activity square = Robolectric.buildActivity(ChatSquareActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ArrayList<View> title = new ArrayList<>();
        // Polls until the family name from the reply shows anywhere in the window.
        // findViewsWithText appends to title, which stays empty until a match appears.
        await(() -> {
            square.getWindow().getDecorView().findViewsWithText(title, "星光广场", View.FIND_VIEWS_WITH_TEXT);
            return !title.isEmpty();
        });
        // Counting the messages already recorded lets the wait react only to this send.
        int sentBefore = RongIMClient.getSentMessages().size();
        ((EditText) square.findViewById(R.id.rc_edit_text)).setText("大家好");
        square.findViewById(R.id.input_panel_send_btn).performClick();
        List<Message> sent = Await.until(() -> RongIMClient.getSentMessages().size() > sentBefore ? RongIMClient.getSentMessages() : null);
        Message text = sent.get(sent.size() - 1);
        // A square sends into a chat room whose id is the one given to openChatSquare.
        assertEquals(Conversation.ConversationType.CHATROOM, text.getConversationType());
        assertEquals("sq-1", text.getTargetId());
        // The square lists what was sent and what a peer says there.
        RecyclerView list = square.findViewById(R.id.rc_message_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        // An incoming message from another user in the same room must add a second row.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, "sq-1", "20043", TextMessage.obtain("欢迎"));
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theFloatingMessagePageOpensContactsAsASheet() throws Exception {
        Activity floating = Robolectric.buildActivity(FloatMessageActivity.class).setup().get();
        // The contact button may not exist right after setup, so it is awaited.
        await(() -> floating.findViewById(R.id.message_contact) != null);
        floating.findViewById(R.id.message_contact).performClick();
        Intent contacts = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FollowCloselyActivity.class.getName(), contacts.getComponent().getClassName());
        // Contacts opened from the floating page carry isFloat set to true.
        assertTrue(contacts.getBooleanExtra("isFloat", false));
    }

    @Test
    public void leavingWithAnUnreadChatTellsWhoWroteAndOpensIt() throws Exception {
        // The unread message is injected before MainActivity exists, so back handling already
        // finds it.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "20041", "20041", TextMessage.obtain("还在吗"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // handleBack is expected to show the lahmu dialog naming the sender instead of leaving.
        main.handleBack();
        View ask = Await.until(() -> main.getSupportFragmentManager().findFragmentByTag("lahmu") == null ? null
                : main.getSupportFragmentManager().findFragmentByTag("lahmu").getView());
        assertTrue(((TextView) ask.findViewById(R.id.plain_text)).getText().toString().contains("20041 给你发来"));
        // Here the cancel button, not confirm, opens the chat with the sender.
        ask.findViewById(R.id.plain_cancel).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("20041", chat.getStringExtra("targetId"));
    }

    @Test
    public void aMiniInvitationShowsItsText() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MiniInviteMessage is built from UTF-8 JSON bytes, and its content field is the text the
        // dialog shows.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "20042", "20042", new MiniInviteMessage("{\"content\":\"来我的小窗聊聊\"}".getBytes(StandardCharsets.UTF_8)));
        // Only home exists when the message arrives, so the invitation dialog is expected on it
        // under the miniinvite tag.
        View invite = Await.until(() -> home.getSupportFragmentManager().findFragmentByTag("miniinvite") == null ? null
                : home.getSupportFragmentManager().findFragmentByTag("miniinvite").getView());
        assertEquals("来我的小窗聊聊", ((TextView) invite.findViewById(R.id.plain_text)).getText().toString());
    }

    @Test
    public void theChatsIntimacyRowExplainsTheIntimacy() throws Exception {
        // intimacy arrives as a preformatted string and is shown verbatim in the chat header.
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"targetUid\":\"20051\",\"nickname\":\"小雪\",\"avatar\":\"a.png\","
                + "\"intimacy\":\"35.2℃\",\"switchConfig\":{}}}");
        Application app = RuntimeEnvironment.getApplication();
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, "20051", ChatSource.SESSION_LIST);
        FragmentActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View row = chat.findViewById(R.id.conversation_intimacy_ll);
        await(() -> "35.2℃".equals(((TextView) chat.findViewById(R.id.conversation_intimacy)).getText().toString()));
        // Clicking the row opens intimacy_dialog, whose text starts with the peer's nickname and
        // that same intimacy value.
        row.performClick();
        View explain = Await.until(() -> chat.getSupportFragmentManager().findFragmentByTag("intimacy_dialog") == null ? null
                : chat.getSupportFragmentManager().findFragmentByTag("intimacy_dialog").getView());
        assertTrue(((TextView) explain.findViewById(R.id.plain_text)).getText().toString().startsWith("你和小雪的亲密度：35.2℃"));
    }
}
