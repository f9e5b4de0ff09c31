/*
 * Exercises the family square, detail, applications, ranking, recruiting, group member picker and
 * info screens against canned server answers. Each test registers answers, builds the screen with
 * setup(), waits for lists or text to fill, clicks, and checks the requests sent and the next
 * activity started. The static helpers ok, clickRow, text and next are also used by
 * FamilyDialogsTest. Answers a screen asks for when it is created are registered before it is
 * built; answers asked for only by a click are registered just before that click, which the search
 * test relies on.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.bean.emums.FamilyRankType;
import com.meldatra.tmyl.bean.rxbus.GroupAtMemberEvent;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.view.activity.family.FamilyDetailActivity;
import com.meldatra.tmyl.view.activity.family.FamilyGroupMemberActivity;
import com.meldatra.tmyl.view.activity.family.FamilyInfoActivity;
import com.meldatra.tmyl.view.activity.family.FamilyPlazaActivity;
import com.meldatra.tmyl.view.activity.family.FamilyRankingActivity;
import com.meldatra.tmyl.view.activity.family.FamilyRecruitActivity;
import com.meldatra.tmyl.view.activity.family.FamilyToApplyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The family square, a family's detail, joining, creating and managing a family. */
@RunWith(RobolectricTestRunner.class)
public class FamilyScreensTest extends LoggedInTest {
    /**
     * Wraps data in the success envelope the screens read: status 0 and an empty msg. For example,
     * ok("{}") gives {"status":0,"msg":"","data":{}}.
     */
    static String ok(String data) {
        return "{\"status\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    static void clickRow(Activity screen, int listId, int position) {
        // A view id of 0 means the row itself is clicked.
        clickRow(screen, listId, position, 0);
    }

    /** Clicks the row, or the row's view of that id when one is given. */
    static void clickRow(Activity screen, int listId, int position, int viewId) {
        // Flushes pending main-looper work first so the adapter's latest data is bound before the
        // list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(listId);
        // Lays the list out tall enough for every row, as a scroll would bring it on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out; the
        // tall layout above covers lists whose rows fit in 2000 pixels.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Intent next(Activity screen) throws Exception {
        // Polls because the start can follow a server answer rather than the click itself; each
        // call takes one recorded intent off the queue.
        return Await.until(() -> shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theSquareListsFamiliesAndARowOpensItsDetail() throws Exception {
        server.answer("family/v1/toFamilySquare", ok("{\"families\":[{\"familyId\":\"f1\",\"name\":\"星光\",\"memberCount\":12,\"notice\":\"欢迎\"},"
                + "{\"familyId\":\"f2\",\"name\":\"月影\",\"memberCount\":3}]}"));
        FamilyPlazaActivity screen = Robolectric.buildActivity(FamilyPlazaActivity.class).setup().get();
        // Two rows, one for each family in the square answer.
        await(() -> Screens.count(screen, R.id.line_list) == 2);
        // Position 1 is the second family, f2, which is why f2 is the expected extra.
        clickRow(screen, R.id.line_list, 1);
        Intent opened = next(screen);
        assertEquals(FamilyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("f2", opened.getStringExtra("familyId"));
    }

    @Test
    public void aSearchSendsTheKeywordAndListsWhatIsFound() throws Exception {
        FamilyPlazaActivity screen = Robolectric.buildActivity(FamilyPlazaActivity.class).setup().get();
        // With no square answer the screen shows its empty status; waiting for it makes sure the
        // first load is over before the search answer is registered.
        await(() -> text(screen, R.id.screen_status).equals("暂无家族"));
        server.answer("family/v1/queryFamilyList", ok("{\"last\":true,\"list\":[{\"familyId\":\"f9\",\"name\":\"九号\",\"memberCount\":9}]}"));
        ((EditText) screen.findViewById(R.id.family_search_input)).setText("九");
        screen.findViewById(R.id.family_search).performClick();
        await(() -> Screens.count(screen, R.id.line_list) == 1);
        // The request carries the typed text as keyword.
        assertEquals("九", Screens.sent(server, "family/v1/queryFamilyList").get("keyword").getAsString());
        server.answer("family/v1/queryFamilyRank", ok("{\"list\":[{\"familyId\":\"f1\",\"name\":\"星光\",\"value\":\"9999\"},{\"familyId\":\"f2\",\"name\":\"月影\",\"value\":\"800\"}]}"));
        // The rank button sends type RANK_DAY here and refills the same line_list with the rank
        // rows.
        screen.findViewById(R.id.family_rank).performClick();
        await(() -> Screens.count(screen, R.id.line_list) == 2);
        assertEquals("RANK_DAY", Screens.sent(server, "family/v1/queryFamilyRank").get("type").getAsString());
        // The looper is idled again so the new rows are bound before the first view holder is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Rank rows show the name followed by the value in full-width brackets, so 星光 with value
        // 9999 becomes 星光（9999）.
        assertEquals("星光（9999）", ((TextView) ((RecyclerView) screen.findViewById(R.id.line_list)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.item_line_title)).getText().toString());
    }

    @Test
    public void creatingAFamilySendsItsNameAndOpensTheNewFamily() throws Exception {
        server.answer("family/v1/createFamily", ok("{\"familyId\":\"f100\"}"));
        FamilyPlazaActivity screen = Robolectric.buildActivity(FamilyPlazaActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.family_create_name)).setText("新家族");
        screen.findViewById(R.id.family_create).performClick();
        // next() waits until createFamily has answered f100 and the new family's screen has been
        // started.
        Intent opened = next(screen);
        assertEquals("f100", opened.getStringExtra("familyId"));
        assertEquals("新家族", Screens.sent(server, "family/v1/createFamily").get("name").getAsString());
    }

    private static FamilyDetailActivity open() {
        return Robolectric.buildActivity(FamilyDetailActivity.class,
                new Intent().putExtra("familyId", "f1")).setup().get();
    }

    @Test
    public void theDetailShowsTheFamilyWeekStarsRankAndMembersAndANonMemberApplies() throws Exception {
        server.answer("family/v1/queryFamilyDetail", ok("{\"familyId\":\"f1\",\"name\":\"星光\",\"memberCount\":2,\"notice\":\"欢迎\",\"role\":\"NO_MEMBER\"}"));
        server.answer("family/v1/queryFamilyListWeekStar", ok("{\"list\":[{\"userId\":\"1\",\"nickName\":\"甲\"},{\"userId\":\"2\",\"nickName\":\"乙\"}]}"));
        server.answer("family/v1/queryFamilyMemberAndCloseFriendRank", ok("{\"list\":[{\"userId\":\"1\",\"nickName\":\"甲\",\"value\":\"300\"}]}"));
        server.answer("family/v1/getMemberList", ok("{\"members\":[{\"userId\":\"1\",\"nickName\":\"甲\",\"role\":\"PATRIARCH\"},{\"userId\":\"2\",\"nickName\":\"乙\",\"role\":\"MEMBER\"}]}"));
        FamilyDetailActivity screen = open();
        // The info text is filled only after the detail answer, so the test waits until it starts
        // with the family name.
        await(() -> text(screen, R.id.family_detail_info).startsWith("星光"));
        // The info joins name, member count (2 becomes 成员2人) and notice, one per line.
        assertEquals("星光\n成员2人\n欢迎", text(screen, R.id.family_detail_info));
        // The week stars' nicknames follow the label, joined with 、.
        await(() -> text(screen, R.id.family_detail_week_star).equals("本周之星：甲、乙"));
        // One rank row and two member rows, matching the entries in each answer.
        await(() -> Screens.count(screen, R.id.family_detail_ranks) == 1 && Screens.count(screen, R.id.family_detail_members) == 2);
        assertEquals("f1", Screens.sent(server, "family/v1/queryFamilyDetail").get("familyId").getAsString());
        // A NO_MEMBER role keeps the applications entry hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.family_detail_applies).getVisibility());
        // Join's answer is registered only now, after the screen has loaded, since only the click
        // asks for it.
        server.answer("family/v1/joinFamily", ok("{}"));
        screen.findViewById(R.id.family_detail_join).performClick();
        await(() -> server.last("family/v1/joinFamily") != null);
        assertEquals("f1", Screens.sent(server, "family/v1/joinFamily").get("familyId").getAsString());
    }

    @Test
    public void thePatriarchHandsTheFamilyToAMemberAndOpensTheApplications() throws Exception {
        server.answer("family/v1/queryFamilyDetail", ok("{\"familyId\":\"f1\",\"name\":\"星光\",\"memberCount\":2,\"role\":\"PATRIARCH\"}"));
        server.answer("family/v1/getMemberList", ok("{\"members\":[{\"userId\":\"10086\",\"nickName\":\"阿明\",\"role\":\"PATRIARCH\"},{\"userId\":\"2\",\"nickName\":\"乙\",\"role\":\"MEMBER\"}]}"));
        FamilyDetailActivity screen = open();
        View applies = screen.findViewById(R.id.family_detail_applies);
        // The PATRIARCH role is what makes the applications entry visible.
        await(() -> applies.getVisibility() == View.VISIBLE && Screens.count(screen, R.id.family_detail_members) == 2);
        // Row 1 is 乙, the MEMBER; clicking it as patriarch opens the management dialog used to
        // hand the family over.
        clickRow(screen, R.id.family_detail_members, 1);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FamilyManagementDialog");
        // The dialog body is the member's nickname, then the label for the MEMBER role.
        assertEquals("乙\n成员", ((TextView) dialog.getView().findViewById(R.id.plain_text)).getText().toString());
        dialog.getView().findViewById(R.id.plain_confirm).performClick();
        await(() -> server.last("family/v1/GiveFamilyToMember") != null);
        // The hand-over request carries the clicked member's userId, 2.
        assertEquals("2", Screens.sent(server, "family/v1/GiveFamilyToMember").get("userId").getAsString());
        applies.performClick();
        // The applications entry opens a screen given this family's id.
        assertEquals("f1", next(screen).getStringExtra("familyId"));
        screen.findViewById(R.id.family_detail_info).performClick();
        assertEquals(FamilyInfoActivity.class.getName(), next(screen).getComponent().getClassName());
        server.answer("family/v1/deleteFamily", ok("{}"));
        ArrayList<View> found = new ArrayList<>();
        // The disband action is found by its label rather than by an id.
        screen.getWindow().getDecorView().findViewsWithText(found, "解散家族", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The screen finishes only after deleteFamily answers; that answer was registered before
        // the click.
        await(screen::isFinishing);
        assertEquals("f1", Screens.sent(server, "family/v1/deleteFamily").get("familyId").getAsString());
    }

    @Test
    public void anApplicationAgreedToIsSentAndLeavesTheList() throws Exception {
        server.answer("family/v1/queryFamilyApplyList", ok("{\"list\":[{\"applyId\":\"a1\",\"nickName\":\"甲\"},{\"applyId\":\"a2\",\"nickName\":\"乙\"}]}"));
        FamilyToApplyListActivity screen = Robolectric.buildActivity(FamilyToApplyListActivity.class,
                new Intent().putExtra("familyId", "f1")).setup().get();
        await(() -> Screens.count(screen, R.id.line_list) == 2);
        assertEquals("f1", Screens.sent(server, "family/v1/queryFamilyApplyList").get("familyId").getAsString());
        // Clicks the agree button inside the second row, application a2.
        clickRow(screen, R.id.line_list, 1, R.id.item_family_apply_agree);
        // Agreeing removes that row, leaving one.
        await(() -> Screens.count(screen, R.id.line_list) == 1);
        assertEquals("a2", Screens.sent(server, "family/v1/familyApplyHandle").get("applyId").getAsString());
        // agree true marks acceptance rather than refusal.
        assertTrue(Screens.sent(server, "family/v1/familyApplyHandle").get("agree").getAsBoolean());
    }

    @Test
    public void theRankingShowsThePeriodsMemberRankAndClosenessAndExplainsItself() throws Exception {
        server.answer("family/v1/queryFamilyMemberRank", ok("{\"list\":[{\"nickName\":\"甲\",\"value\":\"99\"}]}"));
        server.answer("family/v1/queryFamilyDetailCloseFriendRank", ok("{\"list\":[{\"nickName\":\"乙\",\"value\":\"7\"},{\"nickName\":\"丙\",\"value\":\"5\"}]}"));
        server.answer("family/v1/getFamilyRankExplain", ok("{\"title\":\"规则\",\"content\":\"按贡献排名\"}"));
        FamilyRankingActivity screen = Robolectric.buildActivity(FamilyRankingActivity.class,
                new Intent().putExtra("familyId", "f1").putExtra("rankType", FamilyRankType.RANK_DAY)).setup().get();
        // The first list holds the member rank (one entry) and the second the closeness rank (two
        // entries).
        await(() -> Screens.count(screen, R.id.two_lists_first) == 1 && Screens.count(screen, R.id.two_lists_second) == 2);
        // The type sent is the name of the rank type passed in the intent.
        assertEquals("RANK_DAY", Screens.sent(server, "family/v1/queryFamilyMemberRank").get("type").getAsString());
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, "说明", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Waits for the explain dialog to be added, then idles the looper so its view exists
        // before it is read.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("family_rank_explain") != null);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("family_rank_explain")).getView();
        // Only the content shows as the body text.
        assertEquals("按贡献排名", ((TextView) dialog.findViewById(R.id.plain_text)).getText().toString());
    }

    @Test
    public void recruitingInvitesAFriendToTheUsersFamily() throws Exception {
        // The session's family id is set first because the invitation request is expected to carry
        // it as familyId.
        UserSession.getInstance().getUserInfo().setFamilyId("f1");
        server.answer("family/v1/invitationPeopleList", ok("{\"list\":[{\"userId\":\"u1\",\"nickname\":\"甲\"},{\"userId\":\"u2\",\"nickname\":\"乙\"}]}"));
        server.answer("family/v1/invitationFriendJoinFamily", ok("true"));
        FamilyRecruitActivity screen = Robolectric.buildActivity(FamilyRecruitActivity.class).setup().get();
        await(() -> Screens.count(screen, R.id.line_list) == 2);
        assertEquals("FAMILY", Screens.sent(server, "family/v1/invitationPeopleList").get("scene").getAsString());
        // The detail view on the second row works as that row's invite button, so the invite goes
        // to u2.
        clickRow(screen, R.id.line_list, 1, R.id.item_line_detail);
        await(() -> server.last("family/v1/invitationFriendJoinFamily") != null);
        assertEquals("u2", Screens.sent(server, "family/v1/invitationFriendJoinFamily").get("userId").getAsString());
        assertEquals("f1", Screens.sent(server, "family/v1/invitationFriendJoinFamily").get("familyId").getAsString());
        RecyclerView list = screen.findViewById(R.id.line_list);
        // Idles on each poll so the rebound second row shows the 已邀请 label once the invite answers
        // true.
        await(() -> { shadowOf(Looper.getMainLooper()).idle();
            return "已邀请".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_line_detail)).getText().toString()); });
    }

    @Test
    public void theGroupMemberPickerPutsJobHoldersFirstAndMentionsThePickedMember() throws Exception {
        server.answer("family/v1/getMemberList", ok("{\"members\":[{\"userId\":\"u2\",\"nickName\":\"乙\",\"role\":\"MEMBER\"},"
                + "{\"userId\":\"u1\",\"nickName\":\"甲\",\"role\":\"PATRIARCH\"},{\"userId\":\"10086\",\"nickName\":\"阿明\",\"role\":\"MEMBER\"}]}"));
        List<GroupAtMemberEvent> mentioned = new ArrayList<>();
        // Subscribes before the screen is built, keyed on this test object, so the event posted on
        // a pick is collected; it is unsubscribed once one arrives.
        EventBus.subscribe(this, GroupAtMemberEvent.class, mentioned::add);
        FamilyGroupMemberActivity screen = Robolectric.buildActivity(FamilyGroupMemberActivity.class, new Intent().putExtra("familyId", "f1")).setup().get();
        // One job holder (the PATRIARCH 甲) goes in the first list, and only one row is in the
        // second, although the answer has two MEMBER entries.
        await(() -> Screens.count(screen, R.id.two_lists_first) == 1 && Screens.count(screen, R.id.two_lists_second) == 1);
        assertEquals("f1", Screens.sent(server, "family/v1/getMemberList").get("familyId").getAsString());
        // Picks 乙, the first row of the second list, which should post a mention event for that
        // member.
        clickRow(screen, R.id.two_lists_second, 0);
        await(() -> !mentioned.isEmpty());
        EventBus.unsubscribe(this);
        assertEquals("乙", mentioned.get(0).getNickname());
        // Picking a member also finishes the picker.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePatriarchEditsTheFamilysNameAndNotice() throws Exception {
        server.answer("family/v1/getFamilyInformation", ok("{\"name\":\"星光\",\"notice\":\"欢迎\"}"));
        FamilyInfoActivity screen = Robolectric.buildActivity(FamilyInfoActivity.class, new Intent().putExtra("familyId", "f1")).setup().get();
        EditText name = screen.findViewById(R.id.family_info_name);
        // The name field fills from getFamilyInformation, so editing waits until the loaded value
        // is there.
        await(() -> name.getText().toString().equals("星光"));
        name.setText("星光大道");
        ArrayList<View> save = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        await(screen::isFinishing);
        assertEquals("星光大道", Screens.sent(server, "family/v1/updateFamily").get("name").getAsString());
        // Only the name was changed, yet the update also sends the unchanged notice.
        assertEquals("欢迎", Screens.sent(server, "family/v1/updateFamily").get("notice").getAsString());
    }
}
