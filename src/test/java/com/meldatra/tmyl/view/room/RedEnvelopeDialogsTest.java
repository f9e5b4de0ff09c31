/*
 * Tests red envelopes as they reach and leave the user. A voice party envelope injected as a chat
 * room message becomes RedEnvelopeManager's current envelope, and grabbing it either clears it and
 * shows the split, or shows the server's refusal as a toast and keeps it. The file also covers
 * publishing an envelope with a chosen amount and count, grabbing a family chat envelope with a
 * callback, and picking a pay red package from the server's list. Every grab or send is checked
 * both by the dialog that follows and by the fields the request carried.
 */
package com.meldatra.tmyl.view.room;

import android.view.View;
import android.widget.EditText;


import com.google.gson.JsonObject;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.response.RedPackageVO;
import com.meldatra.tmyl.chatroom.RedEnvelopeManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.rows;
import static com.meldatra.tmyl.view.room.RoomExtras.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Red envelopes: a peer's envelope reaching the room is grabbed and its detail shown; envelopes are published in the room; a chat envelope is grabbed; a pay red package is picked. */
public class RedEnvelopeDialogsTest extends RoomExtras {

    /**
     * Builds an envelope for room 30001 worth 300 coins with a fixed sender, title and subtitle.
     * Tests vary only the id and the type, which decides the grab endpoint used.
     */
    private static RedEnvelopeMsg envelope(String id, RedEnvelopeType type) {
        RedEnvelopeMsg msg = new RedEnvelopeMsg();
        msg.setRedEnvelopeId(id);
        msg.setRedEnvelopeType(type);
        msg.setRoomId("30001");
        msg.setSenderName("小红");
        msg.setTitle("恭喜发财");
        msg.setSubtitle("大吉大利");
        msg.setCoins(300);
        return msg;
    }

    @Test
    public void aPeersEnvelopeInTheRoomIsGrabbedAndItsDetailShown() throws Exception {
        server.answer("room/v1/grabVoicePartyRedEnvelope", "{\"status\":0,\"msg\":\"\",\"data\":{\"coins\":120,\"text\":\"大吉大利\","
                + "\"list\":[{\"nickname\":\"阿明\",\"coins\":120},{\"nickname\":\"小兰\",\"coins\":80}]}}");
        // The envelope arrives as a chat room message from another user. RedEnvelopeManager takes
        // it up after delivery, so the test waits until it becomes the current envelope.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, "30001", "20002", envelope("e1", RedEnvelopeType.VOICE_PARTY));
        RedEnvelopeMsg current = Await.until(() -> RedEnvelopeManager.getInstance().getCurrentRedEnvelope());

        DialogHolder.getDialog().showGrabRedPackageDialog(room.getSupportFragmentManager(), current);
        View grab = dialog(room, "grab_red_package");
        assertEquals("恭喜发财", text(grab, R.id.plain_title));
        // The grab dialog's body joins the sender name, the subtitle and the coin amount, one per
        // line.
        assertEquals("小红\n大吉大利\n300 金币", text(grab, R.id.plain_text));
        // Confirming sends the grab request, and a successful answer replaces the grab dialog with
        // the detail dialog.
        grab.findViewById(R.id.plain_confirm).performClick();

        View detail = dialog(room, "redpkg_detail");
        JsonObject sent = ViewCalls.sent(server, "room/v1/grabVoicePartyRedEnvelope");
        assertEquals("e1", sent.get("id").getAsString());
        assertEquals("30001", sent.get("roomId").getAsString());
        // roomUserId carries the room owner's id, 20001, and not the grabbing user's.
        assertEquals("20001", sent.get("roomUserId").getAsString());
        assertEquals("抢到 120 金币", text(detail, R.id.plain_title));
        assertEquals("阿明 120 金币\n小兰 80 金币\n", rows(detail));
        // A successful grab removes the envelope from RedEnvelopeManager, so it cannot be offered
        // again.
        assertNull(RedEnvelopeManager.getInstance().getCurrentRedEnvelope());
    }

    @Test
    public void aRefusedGrabIsToldAndKeepsTheEnvelope() throws Exception {
        // A non-zero status with a message is a refusal. Its message is what the user sees as a
        // toast.
        server.answer("room/v1/grabVoicePartyRedEnvelope", "{\"status\":1,\"msg\":\"红包已过期\",\"data\":null}");
        RedEnvelopeManager.getInstance().addRedEnvelope(envelope("e2", RedEnvelopeType.VOICE_PARTY), true);
        DialogHolder.getDialog().showGrabRedPackageDialog(room.getSupportFragmentManager(), RedEnvelopeManager.getInstance().getCurrentRedEnvelope());
        dialog(room, "grab_red_package").findViewById(R.id.plain_confirm).performClick();
        Await.until(() -> "红包已过期".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the same envelope stays current, so it can still be grabbed.
        assertEquals("e2", RedEnvelopeManager.getInstance().getCurrentRedEnvelope().getRedEnvelopeId());
    }

    @Test
    public void anEnvelopeIsPublishedInTheRoomWithTheChosenAmountAndCount() throws Exception {
        // Each amount becomes a row with an empty right-hand text, hence the trailing space in
        // "100 金币 ".
        server.answer("room/v1/getRedEnvelopesConfig", "{\"status\":0,\"msg\":\"\",\"data\":{\"coinsList\":[100,500],\"desc\":\"房间内的人都可以抢\"}}");
        DialogHolder.getDialog().showPublishRoomRedPackDialog(room.getSupportFragmentManager());
        View publish = dialog(room, "publish_room_red_pack_dialog");
        assertEquals("100 金币 \n500 金币 \n", rows(publish));
        // The config request names the room id field id, not roomId.
        assertEquals("30001", ViewCalls.sent(server, "room/v1/getRedEnvelopesConfig").get("id").getAsString());
        // Row 1 is the 500 coin amount. The count typed next becomes num.
        RoomExtras.clickRow(publish, 1);
        ((EditText) publish.findViewById(R.id.plain_input)).setText("5");
        publish.findViewById(R.id.plain_confirm).performClick();
        // The send happens after the click, so the test waits for the request before reading its
        // fields.
        Await.until(() -> server.last("room/v1/sendVoicePartyRedEnvelopes") != null);
        JsonObject sent = ViewCalls.sent(server, "room/v1/sendVoicePartyRedEnvelopes");
        assertEquals("30001", sent.get("roomId").getAsString());
        assertEquals(500, sent.get("coins").getAsInt());
        assertEquals(5, sent.get("num").getAsInt());
    }

    @Test
    public void aChatEnvelopeIsGrabbedMarkedAndDetailed() throws Exception {
        // A grab answered with 0 coins still opens the detail dialog, but its title differs from a
        // paid grab's.
        server.answer("family/v1/grabRedEnvelope", "{\"status\":0,\"msg\":\"\",\"data\":{\"coins\":0,\"list\":[{\"nickname\":\"小兰\",\"coins\":300}]}}");
        List<String> marked = new ArrayList<>();
        // The last argument is called once the grab succeeds. The test records the call to check
        // it ran.
        DialogHolder.getDialog().showRedpkgGrabDialog(room, envelope("f1", RedEnvelopeType.FAMILY_CHAT), null, () -> marked.add("grabbed"));
        View grab = dialog(room, "redpkg_grab");
        // Unlike the room grab dialog, the chat one shows only the sender and subtitle, with no
        // coin amount.
        assertEquals("小红\n大吉大利", text(grab, R.id.plain_text));
        grab.findViewById(R.id.plain_confirm).performClick();
        View detail = dialog(room, "redpkg_detail");
        assertEquals("f1", ViewCalls.sent(server, "family/v1/grabRedEnvelope").get("envelopeId").getAsString());
        assertEquals("红包已抢完", text(detail, R.id.plain_title));
        assertEquals("小兰 300 金币\n", rows(detail));
        assertTrue(marked.contains("grabbed"));
    }

    @Test
    public void aPayRedPackageIsPickedFromTheServersList() throws Exception {
        // Each package becomes a row of title and content. The rid is not shown and only reaches
        // the callback.
        server.answer("other/v1/getMyRedPackage", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"rid\":\"r1\",\"title\":\"新人红包\",\"content\":\"减5元\"},{\"rid\":\"r2\",\"title\":\"周末红包\",\"content\":\"减2元\"}]}}");
        List<RedPackageVO> picked = new ArrayList<>();
        DialogHolder.getDialog().showSelectRedEnvelopeDialog(room, "p6", picked::add);
        View select = dialog(room, "select_red_envelope");
        assertEquals("新人红包 减5元\n周末红包 减2元\n", rows(select));
        assertEquals("p6", ViewCalls.sent(server, "other/v1/getMyRedPackage").get("pid").getAsString());
        RoomExtras.clickRow(select, 1);
        // Clicking row 1 hands the second package to the callback, so the picked rid is r2.
        assertEquals("r2", picked.get(0).getRid());
    }
}
