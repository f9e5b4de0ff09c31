/*
 * Covers the owner's dialogs of a live room and the own-seat dialog, each reached by taps from the
 * room screen, plus the group gift dialog shown on a bare FragmentActivity. Every room test enters
 * an edited ROOM template through enter, then chains shown, tap and tapFirstUser: shown waits for
 * a dialog fragment by tag and returns its view, tap clicks an action by its label, and
 * tapFirstUser clicks the only user once it is listed. Each flow ends by awaiting a server request
 * and reading its body with Screens.sent.
 */
package com.meldatra.tmyl.view;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The room's owner dialogs and the own-seat dialog, reached from the room screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomManageDialogsTest extends RoomScreens {
    /**
     * The template with its viewer set to OWNER; tests that need another mode replace the mode
     * string on top of it.
     */
    private static final String OWNER_ROOM = ROOM.replace("AUDIENCE", "OWNER");
    /**
     * One member, 20002, answered for the member list and the apply list alike.
     */
    private static final String MEMBERS = "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"20002\",\"nickname\":\"小红\"}],\"last\":true}}";
    /**
     * Waits until the tagged dialog fragment has a view, idling the main looper on each try so
     * pending transactions commit, then returns that view.
     */
    private static View shown(LiveRoomActivity room, String tag) throws Exception {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag);
            return dialog != null && dialog.getView() != null;
        });
        return ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Taps the action of that text in a dialog of actions. */
    private static void tap(View dialog, String text) {
        // Stops at the first action with that text; if there is none it throws an AssertionError
        // naming it.
        ViewGroup actions = dialog.findViewById(R.id.room_actions_list);
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (text.equals(((TextView) actions.getChildAt(i)).getText().toString())) {
                actions.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no action " + text);
    }

    private static void tapFirstUser(View dialog) throws Exception {
        RecyclerView users = dialog.findViewById(R.id.room_userlist_rv);
        // Waits for exactly one user, then measures and lays the list out so position 0 has a view
        // holder.
        await(() -> users.getAdapter().getItemCount() == 1);
        users.measure(0, 0);
        users.layout(0, 0, 1080, 600);
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void theOwnersSettingsEditTheNotice() throws Exception {
        LiveRoomActivity room = enter(OWNER_ROOM);
        room.findViewById(R.id.live_room_settings).performClick();
        // Settings open the music_list dialog, whose action opens the notice editor.
        tap(shown(room, "music_list"), "编辑公告");
        View edit = shown(room, "room_notice_edit");
        EditText input = edit.findViewById(R.id.edit_room_notice_input);
        // The editor starts with the room's current notice from the template.
        assertEquals("今晚八点开播", input.getText().toString());
        input.setText("明晚九点开播");
        edit.findViewById(R.id.edit_room_notice_save).performClick();
        await(() -> server.last("room/v1/editRoomNotice") != null);
        assertEquals("明晚九点开播", Screens.sent(server, "room/v1/editRoomNotice").get("content").getAsString());
    }

    @Test
    public void theOwnersSettingsSwitchTheModeToAnotherOfItsType() throws Exception {
        LiveRoomActivity room = enter(OWNER_ROOM);
        room.findViewById(R.id.live_room_settings).performClick();
        tap(shown(room, "music_list"), "切换模式");
        // The mode dialog lists modes by their names; the pick is sent as targetMode.
        tap(shown(room, "switch_room_mode"), "LOCK_3P");
        await(() -> server.last("room/v1/changeMode") != null);
        assertEquals("LOCK_3P", Screens.sent(server, "room/v1/changeMode").get("targetMode").getAsString());
    }

    @Test
    public void theOwnerInvitesAnOnlineUserToAnEmptySeat() throws Exception {
        server.answer("room/v1/memberList", MEMBERS);
        // After entering, the seat at grid index 2 is tapped, and the invite is expected to target
        // position 2.
        LiveRoomActivity room = enter(OWNER_ROOM);
        ((GridLayout) room.findViewById(R.id.room_seats_grid)).getChildAt(2).performClick();
        tapFirstUser(shown(room, "RoomOnlineUserDialog"));
        await(() -> server.last("room/v1/mic/control") != null);
        // The online users are requested with the IN_ROOM tab.
        assertEquals("IN_ROOM", Screens.sent(server, "room/v1/memberList").get("tab").getAsString());
        assertEquals("INVITE", Screens.sent(server, "room/v1/mic/control").get("cmd").getAsString());
        assertEquals("20002", Screens.sent(server, "room/v1/mic/control").get("targetUserId").getAsString());
        assertEquals(2, Screens.sent(server, "room/v1/mic/control").get("targetPosition").getAsInt());
    }

    @Test
    public void theInviteOnAnEmptySeatListsTheOnlineUsers() throws Exception {
        // Here the seat's own video_invite button is tapped, not the seat itself.
        LiveRoomActivity room = enter(OWNER_ROOM);
        // The click aspect drops a click within 500 ms of the last one on any screen.
        Thread.sleep(500);
        ((GridLayout) room.findViewById(R.id.room_seats_grid)).getChildAt(2).findViewById(R.id.video_invite).performClick();
        // shown's wait is the whole check: the test passes once the online users dialog has a
        // view.
        shown(room, "RoomOnlineUserDialog");
    }

    @Test
    public void theHostsToolkitListsTheModesToolsAndItsInviteListsTheOnlineUsers() throws Exception {
        server.answer("room/v1/memberList", MEMBERS);
        LiveRoomActivity room = enter(OWNER_ROOM);
        room.findViewById(R.id.live_room_toolkit).performClick();
        RecyclerView tools = shown(room, "RoomToolkitDialog").findViewById(R.id.roomToolkList);
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 1000);
        // The owner's toolkit holds five tools, and tile 0 opens the online users dialog.
        assertEquals(5, tools.getAdapter().getItemCount());
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        tapFirstUser(shown(room, "RoomOnlineUserDialog"));
        await(() -> server.last("room/v1/mic/control") != null);
        assertEquals("20002", Screens.sent(server, "room/v1/mic/control").get("targetUserId").getAsString());
    }

    @Test
    public void inALockedRoomTheExclusiveTileSaysTheRoomIsPrivateAlready() throws Exception {
        LiveRoomActivity room = enter(OWNER_ROOM.replace("OPEN_3P", "LOCK_3P"));
        room.findViewById(R.id.live_room_toolkit).performClick();
        RecyclerView tools = shown(room, "RoomToolkitDialog").findViewById(R.id.roomToolkList);
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 1000);
        // In a LOCK_3P room tile 1 is expected only to toast that the room is private already.
        tools.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> room.getString(R.string.hint_current_room_mode_private).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOwnersWishTileSavesAWishForAPickedGift() throws Exception {
        // isRepeat is answered true and the gift list holds one gift, g7, costing 10 coins.
        server.answer("wish/v1/isRepeat", "{\"status\":0,\"msg\":\"\",\"data\":true}");
        server.answer("gift/v1/giftList", "{\"status\":0,\"msg\":\"\",\"data\":[{\"id\":\"g7\",\"giftName\":\"玫瑰\",\"coins\":10}]}");
        LiveRoomActivity room = enter(OWNER_ROOM);
        room.findViewById(R.id.live_room_toolkit).performClick();
        RecyclerView tools = shown(room, "RoomToolkitDialog").findViewById(R.id.roomToolkList);
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 1000);
        // Tile 3 opens the wish gift list.
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        RecyclerView gifts = shown(room, "AddMyWishGifListDialog").findViewById(R.id.plain_list);
        await(() -> gifts.getAdapter().getItemCount() == 1);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 1080, 1000);
        // Gift rows are clicked as laid-out children, so the layout just before is needed.
        gifts.getChildAt(0).performClick();
        View count = shown(room, "AddMyWishGifDialog");
        ((EditText) count.findViewById(R.id.plain_input)).setText("5");
        count.findViewById(R.id.plain_confirm).performClick();
        await(() -> server.last("wish/v1/addMyWish") != null);
        assertEquals("g7", Screens.sent(server, "wish/v1/addMyWish").get("giftId").getAsString());
        // The typed count of 5 is expected as a number in num.
        assertEquals(5, Screens.sent(server, "wish/v1/addMyWish").get("num").getAsInt());
        // After saving, the wish list dialog is expected to open.
        shown(room, "AnchorWishListDialog");
    }

    @Test
    public void theOwnerBringsUpAnApplicantFromTheApplications() throws Exception {
        server.answer("room/v1/apply/list", MEMBERS);
        LiveRoomActivity room = enter(OWNER_ROOM);
        room.findViewById(R.id.live_room_settings).performClick();
        tap(shown(room, "music_list"), "上麦申请");
        // The apply dialog's user opens the user control dialog, whose invite action sends INVITE.
        tapFirstUser(shown(room, "room_on_wheat_apply"));
        tap(shown(room, "room_userlist_control"), "邀请上麦");
        await(() -> server.last("room/v1/mic/control") != null);
        assertEquals("INVITE", Screens.sent(server, "room/v1/mic/control").get("cmd").getAsString());
        assertEquals("20002", Screens.sent(server, "room/v1/mic/control").get("targetUserId").getAsString());
    }

    @Test
    public void onAVoiceRoomsSeatTheMicButtonMutesTheOwnMic() throws Exception {
        // CHAT_VOICE_8P makes a voice room, and the last two seat entries become one seat at
        // micPos 1 holding user 10086.
        LiveRoomActivity room = enter(ROOM.replace("OPEN_3P", "CHAT_VOICE_8P")
                .replace("{\"roomId\":\"30001\"},{\"roomId\":\"30001\"}]", "{\"roomId\":\"30001\",\"micPos\":1,\"user\":{\"id\":\"10086\",\"nickname\":\"阿明\"}}]"));
        room.findViewById(R.id.live_room_mic).performClick();
        // The mic button opens the own-seat dialog arselfmic; its mute action is expected to send
        // FORBID for seat 1.
        tap(shown(room, "arselfmic"), "闭麦");
        await(() -> server.last("room/v1/mic/control") != null);
        assertEquals("FORBID", Screens.sent(server, "room/v1/mic/control").get("cmd").getAsString());
        assertEquals(1, Screens.sent(server, "room/v1/mic/control").get("targetPosition").getAsInt());
    }

    @Test
    public void aGroupGiftShowsItsGiftAndSenderAndGivesOneBack() throws Exception {
        // A bare FragmentActivity hosts the dialog, with no room entered.
        androidx.fragment.app.FragmentActivity chat = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.meldatra.tmyl.message.content.GroupGiftMsg gift = new com.meldatra.tmyl.message.content.GroupGiftMsg(
                "{\"giftName\":\"玫瑰\",\"giftImgUrl\":\"https://chat-server.example:8443/g1.png\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // PEER is the only sender data the test supplies, and the sender name and target 20002
        // checked below are expected to come from it.
        gift.setExtra(PEER);
        com.meldatra.tmyl.comm.DialogHolder.getDialog().showGroupGiftInfoDialog(chat, gift, io.rong.imlib.model.Conversation.ConversationType.GROUP, gift.getGiftImgUrl());
        // Idling commits the dialog fragment so findFragmentByTag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        View info = ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("group_gift_info")).getView();
        assertEquals("玫瑰", ((TextView) info.findViewById(R.id.plain_title)).getText().toString());
        assertEquals("小红 送出", ((TextView) info.findViewById(R.id.plain_text)).getText().toString());
        // Confirming opens the send_gift dialog aimed back at the sender.
        info.findViewById(R.id.plain_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("送礼 20002", ((TextView) ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("send_gift"))
                .getView().findViewById(R.id.send_gift_target)).getText().toString());
    }
}
