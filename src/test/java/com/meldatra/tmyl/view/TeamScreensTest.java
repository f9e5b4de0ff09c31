/*
 * Covers the host's team, disciple, task, clan, recruiting, invite, assessment and
 * qualified-worker screens against the chat server. Each test registers its answers, wrapped by
 * FamilyScreensTest's ok, before building the activity, because the screens load as they open. The
 * test then waits on the rendered rows or header text. Requests are checked through Screens.sent,
 * and the next started intent through next. clickRow, text and next also come from
 * FamilyScreensTest.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.clan.ClanMembersActivity;
import com.meldatra.tmyl.view.activity.clan.ClansActivity;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.activity.dating.AssessAnchorActivity;
import com.meldatra.tmyl.view.activity.host.DiscipleDetailsActivity;
import com.meldatra.tmyl.view.activity.invite.InviteFriendActivity;
import com.meldatra.tmyl.view.activity.host.HostRecruitActivity;
import com.meldatra.tmyl.view.activity.host.MyTeamActivity;
import com.meldatra.tmyl.view.activity.host.QualifiedWorkerActivity;
import com.meldatra.tmyl.view.activity.host.SingleHostTaskActivity;
import com.meldatra.tmyl.view.activity.host.V2MyTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.meldatra.tmyl.view.FamilyScreensTest.clickRow;
import static com.meldatra.tmyl.view.FamilyScreensTest.next;
import static com.meldatra.tmyl.view.FamilyScreensTest.ok;
import static com.meldatra.tmyl.view.FamilyScreensTest.text;
import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The host's team, clans, host tasks and recruiting, as the server answers them. */
@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest extends LoggedInTest {
    @Test
    public void theTeamShowsItsSummaryAndMembersAndAMemberOpensTheDiscipleDetails() throws Exception {
        // The team screen takes three answers: the summary, the member page and the team level.
        server.answer("anchorCenter/v1/myTeam", ok("{\"teamName\":\"飞鸟队\",\"memberCount\":2,\"income\":\"88\"}"));
        server.answer("anchorCenter/v1/myTeam/member", ok("{\"last\":true,\"list\":[{\"uid\":\"u1\",\"nickname\":\"甲\",\"content\":\"今日在线\"},"
                + "{\"uid\":\"u2\",\"nickname\":\"乙\",\"content\":\"昨日在线\"}]}"));
        server.answer("anchorCenter/v1/myTeam/teamLevel", ok("{\"levelName\":\"金牌\"}"));
        V2MyTeamActivity screen = Robolectric.buildActivity(V2MyTeamActivity.class).setup().get();
        // Two rows, one per member in the answer.
        await(() -> Screens.count(screen, R.id.line_list) == 2);
        ArrayList<View> title = new ArrayList<>();
        // The title joins the level name in full-width parentheses. findViewsWithText adds to the
        // same list on every try, so only whether it is empty matters.
        await(() -> { screen.getWindow().getDecorView().findViewsWithText(title, "我的团队（金牌）", View.FIND_VIEWS_WITH_TEXT);
            return !title.isEmpty(); });
        // The header puts the team name, 成员N人 and 收益N on three lines.
        await(() -> text(screen, R.id.line_list_header).equals("飞鸟队\n成员2人\n收益88"));
        clickRow(screen, R.id.line_list, 1);
        // Row 1 is the second member, so its details open with targetUserId u2.
        assertEquals("u2", next(screen).getStringExtra("targetUserId"));
    }

    @Test
    public void theDiscipleDetailsShowTheMemberAndTheirRecords() throws Exception {
        server.answer("anchorCenter/v1/myTeam/memberDetails", ok("{\"uid\":\"u2\",\"nickname\":\"乙\",\"joinTime\":\"2026-01-01\",\"income\":\"9\"}"));
        server.answer("anchorCenter/v1/myTeam/dedicationList", ok("{\"list\":[{\"uid\":\"u2\",\"nickname\":\"乙\",\"content\":\"贡献10\"}]}"));
        server.answer("anchorCenter/v1/myTeam/violationList", ok("{\"list\":[{\"uid\":\"u2\",\"nickname\":\"乙\",\"content\":\"迟到\"},"
                + "{\"uid\":\"u2\",\"nickname\":\"乙\",\"content\":\"早退\"}]}"));
        // The extra matches what a member row sends, as the previous test shows.
        DiscipleDetailsActivity screen = Robolectric.buildActivity(DiscipleDetailsActivity.class,
                new Intent().putExtra("targetUserId", "u2")).setup().get();
        await(() -> text(screen, R.id.two_lists_header).equals("乙\n加入时间2026-01-01\n收益9"));
        // The first list holds the single dedication record and the second the two violation
        // records.
        await(() -> Screens.count(screen, R.id.two_lists_first) == 1 && Screens.count(screen, R.id.two_lists_second) == 2);
        assertTrue(server.last("anchorCenter/v1/myTeam/memberDetails").body.contains("u2"));
        // The violation list is asked for the same member as the details.
        assertEquals("u2", Screens.sent(server, "anchorCenter/v1/myTeam/violationList").get("targetUserId").getAsString());
    }

    @Test
    public void theHostTaskScreenShowsTheLevelAndItsTasksAndTheNextLevel() throws Exception {
        // nextLevel LEVEL_2 is what the header click must later send as the level.
        server.answer("anchorCenter/v1/getIndex", ok("{\"levelName\":\"初级主播\",\"income\":\"120\",\"nextLevel\":\"LEVEL_2\"}"));
        server.answer("hostLevel/v1/getTaskIndex", ok("{\"tasks\":[{\"title\":\"开播1小时\",\"progress\":\"30/60\"},{\"title\":\"收礼10个\",\"finished\":true}]}"));
        SingleHostTaskActivity screen = Robolectric.buildActivity(SingleHostTaskActivity.class).setup().get();
        // The header reads "level name，收益income", with a full-width comma.
        await(() -> Screens.count(screen, R.id.line_list) == 2 && text(screen, R.id.line_list_header).equals("初级主播，收益120"));
        // This answer is set only after the first load and before the click, so it serves the
        // click's request alone.
        server.answer("anchorCenter/v1/getInfoByLevel", ok("{\"levelName\":\"中级主播\",\"income\":\"300\"}"));
        screen.findViewById(R.id.line_list_header).performClick();
        // The next level's details are shown as a toast, not on the screen.
        await(() -> "中级主播，收益300".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("LEVEL_2", Screens.sent(server, "anchorCenter/v1/getInfoByLevel").get("level").getAsString());
    }

    @Test
    public void theClansListTheUsersTribesAndJoiningOneMarksItJoined() throws Exception {
        server.answer("clans/v1/userClan", ok("{\"list\":[{\"id\":\"c1\",\"name\":\"夜猫\"}]}"));
        server.answer("clans/v1/clansList", ok("{\"list\":[{\"id\":\"c1\",\"name\":\"夜猫\",\"memberCount\":5,\"join\":true},"
                + "{\"id\":\"c2\",\"name\":\"早鸟\",\"memberCount\":3}]}"));
        server.answer("clans/v1/joinClan", ok("true"));
        ClansActivity screen = Robolectric.buildActivity(ClansActivity.class).setup().get();
        // The header names the user's clan from userClan; the list holds both clans from
        // clansList.
        await(() -> Screens.count(screen, R.id.line_list) == 2 && text(screen, R.id.line_list_header).equals("我的部落：夜猫"));
        // The test expects the user's clan request to carry uid 10086.
        assertEquals("10086", Screens.sent(server, "clans/v1/userClan").get("uid").getAsString());
        // This overload clicks the detail view inside row 1, the not-yet-joined 早鸟, instead of the
        // row itself.
        clickRow(screen, R.id.line_list, 1, R.id.item_line_detail);
        RecyclerView list = screen.findViewById(R.id.line_list);
        // Once joined, row 1's detail label turns to 退出.
        await(() -> "退出".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_line_detail)).getText().toString()));
        assertEquals("c2", Screens.sent(server, "clans/v1/joinClan").get("clanId").getAsString());
        assertTrue(Screens.sent(server, "clans/v1/joinClan").get("join").getAsBoolean());
        // Clicking the joined clan's row opens its members with its clanId.
        clickRow(screen, R.id.line_list, 0);
        Intent members = next(screen);
        assertEquals("c1", members.getStringExtra("clanId"));
        // The members of a tribe the user is in offer to leave it.
        assertEquals("退出", text(Robolectric.buildActivity(ClanMembersActivity.class, members).setup().get(), R.id.line_list_header));
    }

    @Test
    public void aTribesMembersAreListedAndTheUserJoinsIt() throws Exception {
        server.answer("clans/v1/membersList", ok("{\"list\":[{\"userId\":\"u1\",\"nickname\":\"甲\"}]}"));
        ClanMembersActivity screen = Robolectric.buildActivity(ClanMembersActivity.class, new Intent().putExtra("clanId", "c2")).setup().get();
        // One row for the one member answered.
        await(() -> Screens.count(screen, R.id.line_list) == 1);
        assertEquals("c2", Screens.sent(server, "clans/v1/membersList").get("clanId").getAsString());
        // The join answer is set after loading, so it serves only the header click.
        server.answer("clans/v1/joinClan", ok("true"));
        screen.findViewById(R.id.line_list_header).performClick();
        // The header offers 退出 once the join succeeds.
        await(() -> text(screen, R.id.line_list_header).equals("退出"));
    }

    @Test
    public void hostRecruitingShowsTheOfferTheProgressAndTheVideos() throws Exception {
        server.answer("hostLevel/v1/getRecruitIndex", ok("{\"title\":\"招募主播\",\"content\":\"月入过万\"}"));
        server.answer("recruit/v1/toSpeed", ok("{\"progress\":\"2/3\"}"));
        server.answer("recruit/v1/getVideos", ok("{\"videos\":[{\"title\":\"如何开播\",\"url\":\"https://chat-server.example:8443/v/1.mp4\"}]}"));
        HostRecruitActivity screen = Robolectric.buildActivity(HostRecruitActivity.class).setup().get();
        // The header joins the offer's title, its content and 进度：progress on three lines; the list
        // holds the one video.
        await(() -> Screens.count(screen, R.id.line_list) == 1 && text(screen, R.id.line_list_header).equals("招募主播\n月入过万\n进度：2/3"));
        clickRow(screen, R.id.line_list, 0);
        // The video row opens a screen whose url extra is the video's address.
        assertEquals("https://chat-server.example:8443/v/1.mp4", next(screen).getStringExtra("url"));
    }

    @Test
    public void theInviteDialogShowsTheCodeAndAwardAndOpensTheInvitationData() throws Exception {
        server.answer("invite/friend/home", ok("{\"inviteCode\":\"AB12\",\"totalAward\":\"30元\",\"rule\":\"每邀请一人得10元\"}"));
        // A plain FragmentActivity only hosts the dialog fragment.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogHolder.getDialog().showInviteDialog(host.getSupportFragmentManager());
        // Idling the main looper runs the pending fragment transaction, so the dialog's view
        // exists before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("invite_friend")).getView();
        TextView texts = dialog.findViewById(R.id.plain_text);
        // Lines show the invite code, the award total and the rule.
        await(() -> texts.getText().toString().equals("邀请码：AB12\n已获奖励：30元\n每邀请一人得10元"));
        dialog.findViewById(R.id.plain_confirm).performClick();
        Intent opened = next(host);
        assertEquals(InviteFriendActivity.class.getName(), opened.getComponent().getClassName());
        // Building the opened screen makes it request its data list, expected with type
        // INCOME_DETAIL.
        Robolectric.buildActivity(InviteFriendActivity.class, opened).setup();
        await(() -> server.last("invite/friend/dataList") != null);
        assertEquals("INCOME_DETAIL", Screens.sent(server, "invite/friend/dataList").get("type").getAsString());
    }

    @Test
    public void theHostLevelTeamShowsTheTeamAndItsMembers() throws Exception {
        server.answer("hostLevel/v1/getMyTeam", ok("{\"teamName\":\"星河队\",\"memberCount\":1,\"income\":\"5\"}"));
        server.answer("hostLevel/v1/getTeamInfo", ok("{\"list\":[{\"uid\":\"u7\",\"nickname\":\"丁\",\"content\":\"新人\"}]}"));
        MyTeamActivity screen = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        await(() -> Screens.count(screen, R.id.line_list) == 1 && text(screen, R.id.line_list_header).equals("星河队\n成员1人\n收益5"));
        // The team info request is expected with subType 1.
        assertEquals(1, Screens.sent(server, "hostLevel/v1/getTeamInfo").get("subType").getAsInt());
    }

    @Test
    public void anAssessmentSendsTheStarsAndWordsAndClosesOnceTaken() throws Exception {
        // The room id comes from the intent and is sent with the assessment.
        AssessAnchorActivity screen = Robolectric.buildActivity(AssessAnchorActivity.class, new Intent().putExtra("roomId", "r1")).setup().get();
        ((RatingBar) screen.findViewById(R.id.assess_score)).setRating(4);
        ((EditText) screen.findViewById(R.id.assess_content)).setText("很有趣");
        screen.findViewById(R.id.assess_submit).performClick();
        // The screen finishes once the assessment is accepted, so finishing marks that the request
        // has completed before its body is checked.
        await(screen::isFinishing);
        assertEquals(4, Screens.sent(server, "room/v1/assessAnchor").get("score").getAsInt());
        assertEquals("很有趣", Screens.sent(server, "room/v1/assessAnchor").get("content").getAsString());
        assertEquals("r1", Screens.sent(server, "room/v1/assessAnchor").get("roomId").getAsString());
    }

    @Test
    public void aQualifiedWorkerIsBoundAsTeacherAfterConfirming() throws Exception {
        // The answer's data is a bare array, not an object with a list.
        server.answer("user/v1/getQualifiedWorker", ok("[{\"userId\":\"w1\",\"nickname\":\"师傅甲\",\"online\":true}]"));
        QualifiedWorkerActivity screen = Robolectric.buildActivity(QualifiedWorkerActivity.class).setup().get();
        await(() -> Screens.count(screen, R.id.line_list) == 1);
        // The header click asks again with online true, which the wait checks on the latest
        // request.
        screen.findViewById(R.id.line_list_header).performClick();
        await(() -> Screens.sent(server, "user/v1/getQualifiedWorker").get("online").getAsBoolean());
        clickRow(screen, R.id.line_list, 0);
        // As with the invite dialog, the looper is idled so the binding dialog fragment is added
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("openBindingTeacherDialog")).getView();
        // The confirm text starts with the worker's nickname.
        assertTrue(((TextView) dialog.findViewById(R.id.plain_text)).getText().toString().startsWith("师傅甲"));
        dialog.findViewById(R.id.plain_confirm).performClick();
        // After confirming, the bind request carries the worker's id and the status reads 已绑定.
        await(() -> text(screen, R.id.screen_status).equals("已绑定"));
        assertEquals("w1", Screens.sent(server, "user/v1/bindQualifiedWorker").get("workerId").getAsString());
    }
}
