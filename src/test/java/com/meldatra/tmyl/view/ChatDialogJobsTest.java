/*
 * Drives chat-side dialogs end to end in Robolectric against the server field inherited from
 * LoggedInTest. Each test queues a JSON answer for an endpoint and opens a screen or a
 * DialogHolder dialog. It waits for the views to fill, then checks both the shown text and the
 * fields the app sent. The helpers find a dialog fragment by tag and run the main looper, click
 * the first view with a given text, and read a TextView. The couple tests also close the dialog
 * before its answer is delivered and check that the late answer leaves it closed.
 */
package com.meldatra.tmyl.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GroupRank;
import com.google.gson.Gson;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.vo.GreetMessage;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.activity.wallet.WithdrawActivity;
import com.meldatra.tmyl.comm.DialogHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.view.activity.family.OfferUpAndIntimacyActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The chat's rank and dialog jobs: a family chat's offer-up rank and its explanation, quick phrases picked, greetings added by picture and voice, the couple, withdraw and voice notices. */
@RunWith(RobolectricTestRunner.class)
public class ChatDialogJobsTest extends LoggedInTest {
    /**
     * Wraps data in the success envelope every answer here uses: status 0 and an empty msg. data
     * is inserted raw, so it must already be valid JSON.
     */
    private static String ok(String data) {
        return "{\"status\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** The shown dialog's view under the tag, once the looper has run its show. */
    private static View dialog(FragmentActivity host, String tag) throws Exception {
        // The test waits for the tag first and then idles the main looper, so the fragment's
        // onViewCreated has run and getView is not null.
        await(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static void click(FragmentActivity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The text is searched for under the whole decor view; get(0) throws when nothing matches,
        // which fails the test.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aFamilyChatsOfferUpRankListsTheMembersAndExplainsItself() throws Exception {
        server.answer("family/v1/queryFamilyMemberRank", ok("{\"list\":[{\"nickName\":\"甲\",\"value\":\"99\"},{\"nickName\":\"乙\",\"value\":\"12\"}]}"));
        server.answer("family/v1/getFamilyMemberRankExplain", ok("{\"title\":\"贡献榜\",\"content\":\"按今日贡献排名\"}"));
        Application app = RuntimeEnvironment.getApplication();
        OfferUpAndIntimacyActivity.start(app, "f9", GroupRank.OFFER_UP);
        FragmentActivity screen = Robolectric.buildActivity(OfferUpAndIntimacyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Two rows match the two members in the queued answer.
        await(() -> Screens.count(screen, R.id.screen_list) == 2);
        // The family id given to start must reach the server as familyId.
        assertEquals("f9", Screens.sent(server, "family/v1/queryFamilyMemberRank").get("familyId").getAsString());
        RecyclerView list = screen.findViewById(R.id.screen_list);
        // The list is measured and laid out by hand so getChildAt returns bound rows; without a
        // layout pass the RecyclerView has no children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("甲", text(list.getChildAt(0), R.id.item_line_title));

        // The explanation dialog opens from the first view whose text is the explain label.
        click(screen, "说明");
        View explain = dialog(screen, "offup_intimacy_explain");
        // The body is awaited because the explanation arrives after the dialog shows.
        await(() -> "按今日贡献排名".equals(text(explain, R.id.plain_text)));
        assertEquals("贡献榜", text(explain, R.id.plain_title));
        // The rank type is sent as the enum constant's name.
        assertEquals("OFFER_UP", Screens.sent(server, "family/v1/getFamilyMemberRankExplain").get("type").getAsString());
    }

    @Test
    public void aPickedQuickPhraseIsHandedToTheCaller() throws Exception {
        server.answer("user/v1/getPhrases", ok("{\"list\":[{\"id\":\"p1\",\"type\":\"TEXT\",\"message\":\"在吗\"},"
                + "{\"id\":\"p2\",\"type\":\"VOICE\",\"message\":\"9/v.aac\",\"duration\":4}]}"));
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<GreetMessage> picked = new ArrayList<>();
        // picked::add collects whatever the dialog hands back, so picked.get(0) is the first
        // choice.
        DialogHolder.getDialog().showQuickMsgChooseDialog(chat, picked::add);
        View dialog = dialog(chat, "quick_msg_choose");
        RecyclerView list = dialog.findViewById(R.id.plain_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // A voice phrase is shown by its duration, here 4 seconds, not by its stored path.
        assertEquals("[语音] 4秒", text(list.getChildAt(1), R.id.row_title));
        list.getChildAt(1).performClick();
        assertEquals("9/v.aac", picked.get(0).getMessage());
        // The picked message keeps the server's path and duration as given.
        assertEquals(4, picked.get(0).getDuration());
    }

    /**
     * The storage credentials point at a host under the reserved invalid domain, which cannot be
     * reached, so the upload must fail after the token request.
     */
    private static final String TOKEN = "{\"status\":0,\"msg\":\"\",\"data\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\","
            + "\"securityToken\":\"t\",\"endpoint\":\"https://oss.invalid\",\"bucket\":\"greetings\"}}";

    /**
     * Object storage is not served by the server's stand-in: a greeting is followed to the storage
     * token request and the failed upload, which saves nothing.
     */
    @Test
    public void aPickedPictureIsUploadedAsAGreeting() throws Exception {
        // The permissions are granted up front so the picker starts without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        server.answer("other/v1/ossToken", TOKEN);
        FragmentActivity screen = Robolectric.buildActivity(GreetingSettingsActivity.class).setup().get();
        screen.findViewById(R.id.greet_add_image).performClick();
        View dialog = dialog(screen, "add_pic_greeting");
        // Confirming the dialog starts the album picker for a result.
        dialog.findViewById(R.id.plain_confirm).performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hi.jpg");
        // Three bytes are enough: only the file's path and URI travel through the result.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The result comes back under the extra key the album picker uses, as a list holding one
        // Photo.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult",
                new ArrayList<>(Collections.singletonList(new Photo(Uri.fromFile(photo), photo.getPath(), "image/jpeg")))));
        await(() -> server.last("other/v1/ossToken") != null);
        // The failure text names the token's endpoint host, which shows that the upload was tried
        // with the credentials from the token answer.
        await(() -> text(dialog, R.id.plain_text).contains("oss.invalid"));
        // A failed upload saves no greeting.
        assertNull(server.last("user/v1/saveGreetMessage"));
    }

    @Test
    public void aRecordedVoiceIsUploadedAsAGreeting() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        server.answer("other/v1/ossToken", TOKEN);
        FragmentActivity screen = Robolectric.buildActivity(GreetingSettingsActivity.class).setup().get();
        screen.findViewById(R.id.greet_add_voice).performClick();
        // The voice dialog is taken as the latest shown dialog rather than by a fragment tag.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView record = dialog.findViewById(R.id.plain_confirm);
        // The first click starts recording and relabels the button; the second click stops and
        // uploads.
        record.performClick();
        assertEquals("停止并添加", record.getText().toString());
        record.performClick();
        await(() -> server.last("other/v1/ossToken") != null);
        // A change from the uploading text means the upload has ended, here by failing.
        await(() -> !text(dialog, R.id.plain_text).equals("正在上传…"));
        assertNull(server.last("user/v1/saveGreetMessage"));
    }

    @Test
    public void aCoupleIsShownAsTheServerNamesThem() throws Exception {
        server.answer("lovers/v1/getLover", ok("{\"nickname\":\"阿明\",\"loveNickname\":\"小美\",\"loveValue\":\"1314\"}"));
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The three ids are the user, the lover and the room, in setData's order.
        DialogHolder.getDialog().showCouplesDialog(room.getSupportFragmentManager(), "10086", "20086", "30001");
        View dialog = dialog(room, "CouplesDialog");
        // The body is awaited because it is set only in onSuccess.
        await(() -> "爱意值 1314".equals(text(dialog, R.id.plain_text)));
        assertEquals("阿明 ❤ 小美", text(dialog, R.id.plain_title));
        // loveId and roomId show that the request was built from the ids passed in.
        assertEquals("20086", Screens.sent(server, "lovers/v1/getLover").get("loveId").getAsString());
        assertEquals("30001", Screens.sent(server, "lovers/v1/getLover").get("roomId").getAsString());
    }

    @Test
    public void aCoupleClosedBeforeTheAnswerStaysClosed() throws Exception {
        server.answer("lovers/v1/getLover", ok("{\"nickname\":\"阿明\",\"loveNickname\":\"小美\",\"loveValue\":\"1314\"}"));
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogHolder.getDialog().showCouplesDialog(room.getSupportFragmentManager(), "10086", "20086", "30001");
        // Running the pending transactions creates the dialog's view, which sends the request.
        room.getSupportFragmentManager().executePendingTransactions();
        // The answer is not handed to the main thread until the dialog has closed.
        for (int i = 0; i < 400 && server.last("lovers/v1/getLover") == null; i++) {
            Thread.sleep(25);
        }
        ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("CouplesDialog")).dismiss();
        room.getSupportFragmentManager().executePendingTransactions();
        // The pause gives the network side time to post its answer, and idling the looper then
        // delivers anything posted, so an answer that was not disposed would run here.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is still gone after the late answer.
        assertNull(room.getSupportFragmentManager().findFragmentByTag("CouplesDialog"));
    }

    @Test
    public void theWithdrawPromptShowsTheWithdrawableCashAndOpensTheWithdrawal() throws Exception {
        // The replace adds moneyTag right after money in the shared user data, so the login
        // carries a withdraw label.
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(Screens.USER_DATA.replace("\"money\":\"1.00\"",
                "\"money\":\"1.00\",\"moneyTag\":\"可提现1.00元\""), UserInfoBean.class));
        FragmentActivity messages = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogHolder.getDialog().showMsgUIWithdrawDialog(messages.getSupportFragmentManager());
        View dialog = dialog(messages, "female_f_w_p");
        // The body shows the session's moneyTag as given.
        assertEquals("可提现1.00元", text(dialog, R.id.plain_text));
        dialog.findViewById(R.id.plain_confirm).performClick();
        // Confirming starts the withdrawal screen from the hosting activity.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVoiceNoticeShowsItsRulesAndCloses() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogHolder.getDialog().showVoiceNoticeDialog(screen);
        View dialog = dialog(screen, "voice_notice");
        assertEquals("录音须知", text(dialog, R.id.plain_title));
        dialog.findViewById(R.id.plain_confirm).performClick();
        // Idling runs the dismissal, so the fragment has been removed before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("voice_notice"));
    }
}
