/*
 * Opens each family, team and invitation dialog through the screen click or DialogHolder call that
 * shows it. It waits for the DialogFragment under the dialog's tag to have a view, reads its
 * plain_text and clicks plain_confirm. Server answers are registered before the screen or dialog
 * is opened, so the requests sent while opening are answered. Results are checked on the sent
 * requests (via Screens.sent), the next started activity or a callback flag. The ok, next and
 * clickRow helpers come from FamilyScreensTest, and the logged-in server from LoggedInTest.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.R;
import com.google.gson.Gson;
import com.meldatra.tmyl.bean.emums.InviteScenes;
import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.bean.response.ToFamilyResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.activity.family.FamilyPlazaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.model.Conversation;

import static com.meldatra.tmyl.view.FamilyScreensTest.clickRow;
import static com.meldatra.tmyl.view.FamilyScreensTest.next;
import static com.meldatra.tmyl.view.FamilyScreensTest.ok;
import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The family, team and invitation dialogs: what each shows of its data and what its buttons send or open. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDialogsTest extends LoggedInTest {
    /** The shown dialog under the tag: its text lines, once they are there. */
    private static View dialog(FragmentActivity host, String tag) throws Exception {
        // Each poll idles the main looper because fragment transactions run there; without it the
        // fragment would never be added or get its view.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
            return dialog != null && dialog.getView() != null;
        });
        // The fragment is looked up again after the wait because the lambda can only report true
        // or false, not hand the view back.
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static String texts(View dialog) {
        // Every dialog here puts its body in R.id.plain_text, joining several values with
        // newlines, as the expected strings below show.
        return ((TextView) dialog.findViewById(R.id.plain_text)).getText().toString();
    }

    @Test
    public void joiningAFamilyWhoseConditionIsNotMetShowsItAndOpensTheRecommendedFamily() throws Exception {
        server.answer("family/v1/queryFamilyDetail", ok("{\"familyId\":\"f1\",\"name\":\"星光\",\"role\":\"NO_MEMBER\"}"));
        // The join answer carries a familyRecommend with a condition, which the screen turns into
        // the family_jcne dialog instead of a joined state.
        server.answer("family/v1/joinFamily", ok("{\"familyRecommend\":{\"familyId\":\"f5\",\"name\":\"晨曦\",\"condition\":\"需要财富等级5\"}}"));
        FamilyDetailActivity screen = Robolectric.buildActivity(FamilyDetailActivity.class, new Intent().putExtra("familyId", "f1")).setup().get();
        View join = screen.findViewById(R.id.family_detail_join);
        // The join button shows only once the detail has been applied, so it is awaited before the
        // click.
        await(() -> join.getVisibility() == View.VISIBLE);
        join.performClick();
        View dialog = dialog(screen, "family_jcne");
        // The expected body is the condition, a newline, then the recommended family's name taken
        // from familyRecommend.
        await(() -> texts(dialog).equals("需要财富等级5\n推荐家族：晨曦"));
        dialog.findViewById(R.id.plain_confirm).performClick();
        // Confirming opens the recommended family f5, not the f1 being viewed.
        assertEquals("f5", next(screen).getStringExtra("familyId"));
    }

    @Test
    public void anAdminBansAMemberFromSpeaking() throws Exception {
        server.answer("family/v1/queryFamilyDetail", ok("{\"familyId\":\"f1\",\"name\":\"星光\",\"role\":\"ADMIN\"}"));
        server.answer("family/v1/getMemberList", ok("{\"members\":[{\"userId\":\"u2\",\"nickName\":\"乙\",\"role\":\"MEMBER\"}]}"));
        FamilyDetailActivity screen = Robolectric.buildActivity(FamilyDetailActivity.class, new Intent().putExtra("familyId", "f1")).setup().get();
        // Two signals are awaited: the applications entry showing means the ADMIN role was
        // applied, and one member row means the member list loaded.
        await(() -> screen.findViewById(R.id.family_detail_applies).getVisibility() == View.VISIBLE && Screens.count(screen, R.id.family_detail_members) == 1);
        // As ADMIN, clicking a member row opens the ban dialog; the PATRIARCH test in
        // FamilyScreensTest gets the hand-over dialog from the same click.
        clickRow(screen, R.id.family_detail_members, 0);
        View dialog = dialog(screen, "FamilyManagementBannedDialog");
        assertEquals("禁言", ((TextView) dialog.findViewById(R.id.plain_confirm)).getText().toString());
        dialog.findViewById(R.id.plain_confirm).performClick();
        await(() -> server.last("family/v1/familyMemberBlockMsg") != null);
        assertEquals("u2", Screens.sent(server, "family/v1/familyMemberBlockMsg").get("userId").getAsString());
        // The request names the clicked member u2 and sends block true for banning.
        assertEquals(true, Screens.sent(server, "family/v1/familyMemberBlockMsg").get("block").getAsBoolean());
    }

    @Test
    public void creatingWithoutANameShowsWhatCreatingTakes() throws Exception {
        server.answer("family/v1/familyCreateTips", ok("{\"tips\":\"等级达到10级可创建家族\"}"));
        FamilyPlazaActivity screen = Robolectric.buildActivity(FamilyPlazaActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.family_create_name)).setText(" ");
        screen.findViewById(R.id.family_create).performClick();
        View dialog = dialog(screen, "privacy_c_f");
        await(() -> texts(dialog).equals("等级达到10级可创建家族"));
        // No createFamily request was sent at all; the tips dialog is shown in place of creating.
        assertFalse(server.requests().stream().anyMatch(r -> r.path.endsWith("createFamily")));
    }

    @Test
    public void aFamilyMembersCardShowsTheMemberAndOpensAPrivateChat() throws Exception {
        server.answer("family/v1/chatUserInfo", ok("{\"nickname\":\"乙\",\"role\":\"ADMIN\",\"familyName\":\"星光\"}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogHolder.getDialog().showFamilyUserProfileDialog(host, "u2", "f1", Conversation.ConversationType.GROUP);
        View dialog = dialog(host, "family_userinfo");
        // The body is the role label for ADMIN, a newline, then the family name from the
        // chatUserInfo answer.
        await(() -> texts(dialog).equals("管理员\n星光"));
        assertEquals("u2", Screens.sent(server, "family/v1/chatUserInfo").get("userId").getAsString());
        dialog.findViewById(R.id.plain_confirm).performClick();
        Intent opened = next(host);
        // The chat may be opened with the target in a URI query parameter or in an extra, so both
        // forms are accepted.
        assertEquals("u2", opened.getData() == null ? opened.getStringExtra("targetId") : opened.getData().getQueryParameter("targetId"));
    }

    @Test
    public void theSingleTeamDialogShowsTheHostsTeamAndCallsBack() throws Exception {
        server.answer("room/v1/singleTeam", ok("{\"teamName\":\"飞鸟队\",\"memberCount\":6}"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda set a flag the test reads afterwards, since a
        // captured local must be effectively final.
        boolean[] confirmed = {false};
        DialogHolder.getDialog().showSingleTeamDialog(host.getSupportFragmentManager(), "r1", "p1", () -> confirmed[0] = true);
        View dialog = dialog(host, "single_team");
        await(() -> texts(dialog).equals("团队成员6人"));
        // The request carries the pid p1 passed to showSingleTeamDialog, not the room id r1.
        assertEquals("p1", Screens.sent(server, "room/v1/singleTeam").get("pid").getAsString());
        dialog.findViewById(R.id.plain_confirm).performClick();
        // Checked straight after the click with no wait, so the callback is expected to run within
        // the click.
        assertEquals(true, confirmed[0]);
    }

    @Test
    public void theAnchorCentresInviteSharesTheTeam() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The ANCHOR_CENTER scene picks the text about inviting friends into the anchor team.
        DialogHolder.getDialog().showInviteDialog(host.getSupportFragmentManager(), InviteScenes.ANCHOR_CENTER);
        View dialog = dialog(host, "InviteFriendsDialog");
        assertEquals("邀请好友加入你的主播团队", texts(dialog));
        dialog.findViewById(R.id.plain_confirm).performClick();
        // Waiting for the invite-share dialog is the check that confirming opened it.
        dialog(host, "invite-share");
    }

    @Test
    public void anAdminSwitchesHowTheFamilyIsJoined() throws Exception {
        server.answer("family/v1/queryFamilyDetail", ok("{\"familyId\":\"f1\",\"name\":\"星光\",\"role\":\"ADMIN\"}"));
        // The current apply mode comes back as needApply true.
        server.answer("family/v1/familyJumpSetByFamily", ok("{\"needApply\":true}"));
        FamilyDetailActivity screen = Robolectric.buildActivity(FamilyDetailActivity.class, new Intent().putExtra("familyId", "f1")).setup().get();
        View setting = screen.findViewById(R.id.family_detail_apply_setting);
        await(() -> setting.getVisibility() == View.VISIBLE);
        setting.performClick();
        View dialog = dialog(screen, "family_apply_set");
        // The body states the current mode, here the one that follows needApply true.
        assertEquals("现在：申请需经同意才能加入", texts(dialog));
        dialog.findViewById(R.id.plain_confirm).performClick();
        await(() -> server.last("family/v1/updateFamilyApplyMode") != null);
        assertEquals("f1", Screens.sent(server, "family/v1/updateFamilyApplyMode").get("familyId").getAsString());
        // Confirming sends the opposite of the current setting, so needApply true becomes false,
        // for family f1.
        assertFalse(Screens.sent(server, "family/v1/updateFamilyApplyMode").get("needApply").getAsBoolean());
    }

    @Test
    public void theGreetingWelcomesTheUserToTheFamilyByName() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogHolder.getDialog().showFamilyGreetDialog(host.getSupportFragmentManager(), "f1", "星光");
        // The family name passed in is placed inside the greeting text.
        assertEquals("欢迎加入星光，快和家人们打个招呼吧", texts(dialog(host, "family_greet")));
    }

    @Test
    public void aRecommendedFamilyIsShownAndOpened() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The response object is built from JSON with Gson, in the shape the server would send.
        DialogHolder.getDialog().showRecommendFamilyDialog(host.getSupportFragmentManager(),
                new Gson().fromJson("{\"familyId\":\"f8\",\"name\":\"夜空\",\"notice\":\"一起聊天\"}", ToFamilyResponse.class));
        View dialog = dialog(host, "recommend_family");
        // Only the notice shows as the body; the id is used when confirming.
        assertEquals("一起聊天", texts(dialog));
        dialog.findViewById(R.id.plain_confirm).performClick();
        assertEquals("f8", next(host).getStringExtra("familyId"));
    }

    @Test
    public void theRecruitingEnvelopeShowsItsSenderTextAndCoins() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogHolder.getDialog().showFamilyRecruitDialog(host.getSupportFragmentManager(), new Gson().fromJson(
                "{\"title\":\"招募红包\",\"name\":\"星光家族\",\"text\":\"快来加入\",\"coins\":50}", GetRedEnvelopeResponse.class));
        // Name, text and coins each take a line, with 50 becoming 50金币; the title does not appear
        // in the body.
        assertEquals("星光家族\n快来加入\n50金币", texts(dialog(host, "family_recruit_redpkg")));
    }
}
