/*
 * Tests the room's rank dialogs and the site-wide rank screen against the chat server stub,
 * checking both the rows they show and the fields each request carried. Each test sets up the
 * canned answer for an endpoint first, then opens the dialog or screen and reads its list through
 * rows(). Tabs are switched by clicking views by id. A tab's reload happens after the click, so
 * the tests wait on the next recorded request or on the new rows rather than asserting straight
 * away. Most lists are served the same RANK answer, so they render as the same two lines.
 */
package com.meldatra.tmyl.view.room;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.dating.VoiceRoomRankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.rows;
import static com.meldatra.tmyl.view.room.RoomExtras.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ranks: the room's gift ranks and its owner's guards, the site's total ranks from an advert, and the room's rose rank. */
public class RankDialogsTest extends RoomExtras {
    /**
     * Two entries that rows() renders as "nickname score" lines in the order served, 900 then 300,
     * so any list fed this answer reads the same two lines.
     */
    private static final String RANK = "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"nickname\":\"小红\",\"score\":900},{\"nickname\":\"阿明\",\"score\":300}]}}";

    @Test
    public void theRoomsRanksShowItsGiftIncomeSpendingAndTheOwnersGuards() throws Exception {
        // Both endpoints are answered before the dialog opens, because the guard tab only requests
        // its list after the third tab is clicked later in the test.
        server.answer("room/v1/roomGiftRank", RANK);
        server.answer("userCenter/v1/guardRank", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"nickname\":\"守护者\",\"score\":5200}]}}");
        DialogHolder.getDialog().showRoomRankUserListDialog(room.getSupportFragmentManager());
        View ranks = dialog(room, "room_rank_userlist");
        assertEquals("小红 900\n阿明 300\n", rows(ranks));
        JsonObject sent = ViewCalls.sent(server, "room/v1/roomGiftRank");
        // The room id comes from the joined room in RoomExtras.ROOM, and the first tab asks for
        // the INCOME range.
        assertEquals("30001", sent.get("roomId").getAsString());
        assertEquals("INCOME", sent.get("rangeType").getAsString());
        ranks.findViewById(R.id.plain_tab2).performClick();
        // The second tab is served the same RANK answer, so its rows cannot show the switch. The
        // test waits for the request's rangeType to become EXPEND instead.
        Await.until(() -> "EXPEND".equals(ViewCalls.sent(server, "room/v1/roomGiftRank").get("rangeType").getAsString()));
        ranks.findViewById(R.id.plain_tab3).performClick();
        // The third tab uses a different endpoint. Its rows change, so waiting on them proves that
        // the guard list replaced the gift list.
        Await.until(() -> rows(ranks).equals("守护者 5200\n"));
        // The guard request carries the room owner's id, 20001 from ROOM, and not the logged-in
        // user's 10086.
        assertEquals("20001", ViewCalls.sent(server, "userCenter/v1/guardRank").get("uid").getAsString());
        ranks.findViewById(R.id.plain_confirm).performClick();
        // The confirm view opens the rule dialog under its own tag. Only the start of the rule
        // text is checked.
        assertTrue(text(dialog(room, "room_rank_rule"), R.id.plain_text).startsWith("房间榜按本房间"));
    }

    @Test
    public void theAdvertsVoiceRoomRankShowsTheSitesRanksAndEachRule() throws Exception {
        server.answer("room/v1/getRoomTotalRank", RANK);
        // An advert whose adJumpScene is ROOM_VOICE_RANK starts an activity instead of showing a
        // dialog. The started intent is read from the application's shadow.
        HybridNavigator.openAdJump(room, "榜单", new Gson().fromJson("{\"adJumpScene\":\"ROOM_VOICE_RANK\"}", AdsPictureVO.class), true, false);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoiceRoomRankActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric only records started intents, so the screen is built from the captured
        // intent to run its lifecycle and first request.
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(VoiceRoomRankActivity.class, opened).setup().get();
        View content = screen.getWindow().getDecorView();
        assertEquals("小红 900\n阿明 300\n", rows(content));
        assertEquals("INCOME", ViewCalls.sent(server, "room/v1/getRoomTotalRank").get("rangeType").getAsString());
        content.findViewById(R.id.plain_tab3).performClick();
        // On this screen the third tab maps to the ROOM range. The answer is unchanged, so the
        // test waits on the request field.
        Await.until(() -> "ROOM".equals(ViewCalls.sent(server, "room/v1/getRoomTotalRank").get("rangeType").getAsString()));
        content.findViewById(R.id.plain_confirm).performClick();
        // The rule dialog is looked up on the rank screen's fragment manager, not on the room
        // activity's.
        assertEquals("房间榜按全站房间收到的礼物金币排名。", text(dialog(screen, "room_total_rank_rule"), R.id.plain_text));
    }

    @Test
    public void theRoseRankShowsTheDayHandedInAndSwitchesToTheMonth() throws Exception {
        server.answer("room/v1/roseRank", RANK);
        // Three period strings are handed in. The first request carries the first of them, and the
        // third tab later switches the request to the last one.
        DialogHolder.getDialog().showRoseRankDialog(room.getSupportFragmentManager(), "2026-12-15", "2026-50", "2026-12");
        View rose = dialog(room, "rose_rank");
        assertEquals("小红 900\n阿明 300\n", rows(rose));
        JsonObject sent = ViewCalls.sent(server, "room/v1/roseRank");
        assertEquals("2026-12-15", sent.get("uid").getAsString());
        assertEquals("30001", sent.get("roomId").getAsString());
        rose.findViewById(R.id.plain_tab3).performClick();
        // The rose list is served the same answer after the switch, so only the request's field
        // shows that the month was chosen.
        Await.until(() -> "2026-12".equals(ViewCalls.sent(server, "room/v1/roseRank").get("uid").getAsString()));
    }
}
