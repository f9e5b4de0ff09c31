package com.meldatra.tmyl.view.room;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.widget.dialog.SignSuccessfullyDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.rows;
import static com.meldatra.tmyl.view.room.RoomExtras.text;
import static org.junit.Assert.assertEquals;

/** The party's daily tasks and their awards; an anchor's wishes and helping one; the daily sign-in. */
public class PartyAndWishDialogsTest extends RoomExtras {

    @Test
    public void aFinishedPartyTasksAwardIsReceived() throws Exception {
        server.answer("taskCenter/v2/partyTasks/list", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"taskId\":\"t1\",\"title\":\"上麦10分钟\",\"award\":\"10 金币\",\"finished\":true},"
                + "{\"taskId\":\"t2\",\"title\":\"送出1个礼物\",\"award\":\"5 金币\",\"finished\":false}]}}");
        server.answer("taskCenter/partyTasks/receiveAward", "{\"status\":0,\"msg\":\"\",\"data\":true}");
        DialogHolder.getDialog().showPartyDailyTaskDialog(room);
        View tasks = dialog(room, "party_daily_task");
        assertEquals("上麦10分钟 领取\n送出1个礼物 5 金币\n", rows(tasks));
        assertEquals("30001", ViewCalls.sent(server, "taskCenter/v2/partyTasks/list").get("roomId").getAsString());
        RoomExtras.clickRow(tasks, 0);
        Await.until(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("t1", ViewCalls.sent(server, "taskCenter/partyTasks/receiveAward").get("taskId").getAsString());
    }

    @Test
    public void aViewerHelpsFulfilAnAnchorsWish() throws Exception {
        server.answer("wish/v1/getWishes", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"wishId\":\"w1\",\"name\":\"玫瑰\",\"num\":10,\"finishNum\":3}]}}");
        DialogHolder.getDialog().showAnchorWishListDialog(room.getSupportFragmentManager(), "20001", null);
        View wishes = dialog(room, "AnchorWishListDialog");
        assertEquals("玫瑰 3/10\n", rows(wishes));
        assertEquals("20001", ViewCalls.sent(server, "wish/v1/getWishes").get("userId").getAsString());
        RoomExtras.clickRow(wishes, 0);
        View wish = dialog(room, "AnchorWishCompleteDialog");
        assertEquals("已完成 3/10", text(wish, R.id.plain_text));
        wish.findViewById(R.id.plain_confirm).performClick();
        Await.until(() -> "已助力心愿".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = ViewCalls.sent(server, "wish/v1/fulfillWish");
        assertEquals("20001", sent.get("anchorId").getAsString());
        assertEquals("w1", sent.get("wishId").getAsString());
    }

    @Test
    public void aSignInShowsTheCoinsItGaveAndTellsTheCaller() throws Exception {
        server.answer("taskCenter/v2/list", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"taskId\":\"t3\",\"title\":\"每日签到\",\"award\":\"20 金币\"}]}}");
        server.answer("userCenter/v1/checkIn/click", "{\"status\":0,\"msg\":\"\",\"data\":{\"coins\":20,\"days\":3}}");
        List<String> told = new ArrayList<>();
        DialogHolder.getDialog().showUserSignInDialog(room, () -> told.add("signed"));
        View signIn = dialog(room, "user_sign_in");
        assertEquals("每日签到 20 金币\n", rows(signIn));
        signIn.findViewById(R.id.plain_confirm).performClick();
        Dialog result = Await.until(() -> ShadowDialog.getLatestDialog() instanceof SignSuccessfullyDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("获得 20 金币\n已连续签到 3 天", text(result.getWindow().getDecorView(), R.id.plain_text));
        assertEquals("[signed]", told.toString());
    }
}
