package com.meldatra.tmyl.view.room;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.message.content.GuestInviteDatePopupMessage;
import com.meldatra.tmyl.message.content.RoomInvitePopupMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Invites that come as IM popups: a room invite enters the invited room; a guest's date invite is accepted. */
public class InviteDialogsTest extends RoomExtras {

    @Test
    public void aRoomInviteEntersTheInvitedRoom() throws Exception {
        RoomInvitePopupMessage invite = new Gson().fromJson("{\"id\":\"i1\",\"rid\":\"30002\",\"mode\":\"CHAT_9P\",\"gameRole\":{\"inviteDesc\":\"来一起唱歌吧\"}}", RoomInvitePopupMessage.class);
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "20001", "20001", invite);
        View shown = dialog(room, "live_invite_normal");
        assertEquals("来一起唱歌吧", text(shown, R.id.plain_text));
        shown.findViewById(R.id.plain_confirm).performClick();
        Intent entered = Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("30002", entered.getStringExtra("roomId"));
        assertEquals("i1", entered.getStringExtra("inviteId"));
    }

    @Test
    public void aGuestsDateInviteIsAcceptedAndCloses() throws Exception {
        GuestInviteDatePopupMessage invite = new Gson().fromJson("{\"from\":{\"id\":\"20001\",\"nickname\":\"小红\"},\"roomId\":\"30001\",\"handleType\":1}", GuestInviteDatePopupMessage.class);
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "20001", "20001", invite);
        Dialog shown = Await.until(ShadowDialog::getLatestDialog);
        assertEquals("小红 邀请你约会", text(shown.getWindow().getDecorView(), R.id.plain_text));
        shown.findViewById(R.id.plain_confirm).performClick();
        Await.until(() -> !shown.isShowing());
        JsonObject sent = ViewCalls.sent(server, "msg/v1/handleGuestInvite");
        assertEquals("20001", sent.get("uid").getAsString());
        assertEquals(2, sent.get("inviteHandle").getAsInt());
    }
}
