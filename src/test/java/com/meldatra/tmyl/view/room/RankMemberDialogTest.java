/*
 * Tests the member rank dialog that the room's rank dialog opens. The server's rank type list
 * decides the tab labels and how many tabs are visible, and each tab reloads the member list for
 * its type's id. A re-answered endpoint before a tab click lets the test tell the new rows from
 * the old.
 */
package com.meldatra.tmyl.view.room;

import android.view.View;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.comm.DialogHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The room's ranked members, opened from the room's rank dialog, one tab for each rank type the server lists. */
public class RankMemberDialogTest extends RoomExtras {

    @Test
    public void theRoomRankOpensTheRankedMembersOfEachTypeTheServerLists() throws Exception {
        server.answer("room/v1/rankTypeList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"1\",\"name\":\"贡献榜\"},{\"id\":\"2\",\"name\":\"人气榜\"}]}}");
        server.answer("room/v1/rankMemberList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"nickname\":\"小红\",\"score\":900},{\"nickname\":\"阿明\",\"score\":300}]}}");
        // Answered so that the rank dialog underneath can load its own list when it opens. That
        // dialog's rows are never read here.
        server.answer("room/v1/roomGiftRank", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[]}}");
        DialogHolder.getDialog().showRoomRankUserListDialog(room.getSupportFragmentManager());
        // In the rank dialog, the plain_text view is what opens the member dialog.
        dialog(room, "room_rank_userlist").findViewById(R.id.plain_text).performClick();
        View members = dialog(room, "room_rank_member");
        assertEquals("小红 900\n阿明 300\n", rows(members));
        assertEquals("贡献榜", text(members, R.id.plain_tab1));
        assertEquals("人气榜", text(members, R.id.plain_tab2));
        assertEquals(View.GONE, members.findViewById(R.id.plain_tab3).getVisibility());
        JsonObject sent = ViewCalls.sent(server, "room/v1/rankMemberList");
        assertEquals("30001", sent.get("roomId").getAsString());
        // The first tab asks with the first listed type's id, "1".
        assertEquals("1", sent.get("rankType").getAsString());
        // The answer is replaced before the click, so the second tab's request gets a single row,
        // and waiting on that row proves the reload happened.
        server.answer("room/v1/rankMemberList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"nickname\":\"主播\",\"score\":66}]}}");
        members.findViewById(R.id.plain_tab2).performClick();
        Await.until(() -> rows(members).equals("主播 66\n"));
        assertEquals("2", ViewCalls.sent(server, "room/v1/rankMemberList").get("rankType").getAsString());
    }
}
