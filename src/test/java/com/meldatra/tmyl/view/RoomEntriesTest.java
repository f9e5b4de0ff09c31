/*
 * Enters a live room through the inherited enter, with the ROOM template edited by string
 * replacement, and checks the room screen's entries: which entry buttons show for the room's mode,
 * that each opens its dialog under its tag, the cover change through the settings dialog, the home
 * TV wall strip, the owner's link assistant and a private room's link dialog. shown and tapSetting
 * are the shared steps: one flushes the main looper and checks a dialog fragment by tag, the other
 * opens the settings dialog and clicks an action by its label. Server answers are set before
 * entering so the room's first requests find them.
 */
package com.meldatra.tmyl.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.dating.LiveRoomActivity;
import com.meldatra.tmyl.view.fragment.home.RecommendFragment;
import com.meldatra.tmyl.view.widget.others.ViewsFlipper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The room screen's entries to the room's dialogs, and the room cover that its settings change. */
@RunWith(RobolectricTestRunner.class)
public class RoomEntriesTest extends RoomScreens {
    /**
     * Idles the main looper first so pending fragment transactions commit; a dialog counts as
     * shown only once it is found by tag and has a view.
     */
    private static boolean shown(LiveRoomActivity room, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.getView() != null;
    }

    private static void tapSetting(LiveRoomActivity room, String action) throws Exception {
        room.findViewById(R.id.live_room_settings).performClick();
        // The settings dialog is the fragment tagged music_list.
        await(() -> shown(room, "music_list"));
        ViewGroup actions = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("music_list")).getView().findViewById(R.id.room_actions_list);
        // Clicks every action whose text equals the label; no match clicks nothing.
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (action.equals(((TextView) actions.getChildAt(i)).getText().toString())) {
                actions.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void aVoiceAuctionRoomsEntriesOpenTheirDialogs() throws Exception {
        // The template becomes an auction room seen by its owner.
        LiveRoomActivity room = enter(ROOM.replace("OPEN_3P", "AUCTION").replace("AUDIENCE", "OWNER"));
        // entries and tags are parallel: the button at index i must open the dialog tagged
        // tags[i].
        int[] entries = {R.id.live_room_party_task, R.id.live_room_reserve_price, R.id.live_room_activities, R.id.live_room_award_center,
                R.id.live_room_sign_in, R.id.live_room_rank, R.id.live_room_red_envelope, R.id.live_room_turntable, R.id.live_room_egg};
        String[] tags = {"party_daily_task", "reserve_price", "ZQActivitiesDialog", "award_center", "user_sign_in", "room_rank_userlist",
                "publish_room_red_pack_dialog", "lucky_turntable", "SmashingTheEggAwardDialog"};
        for (int i = 0; i < entries.length; i++) {
            // Each entry must be visible before its click, so a hidden entry fails here rather
            // than as a missing dialog.
            assertEquals(View.VISIBLE, room.findViewById(entries[i]).getVisibility());
            room.findViewById(entries[i]).performClick();
            // Copied to a local so the lambda captures an effectively final value.
            String tag = tags[i];
            await(() -> shown(room, tag));
        }
    }

    @Test
    public void aVideoRoomShowsNoPartyEntries() throws Exception {
        // The unedited ROOM, whose OPEN_3P mode other tests replace, is the video room here.
        LiveRoomActivity room = enter();
        assertEquals(View.GONE, room.findViewById(R.id.live_room_party_task).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.live_room_reserve_price).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.live_room_sign_in).getVisibility());
    }

    @Test
    public void theOwnerPicksACoverThatIsUploadedAndSetAsTheRooms() throws Exception {
        // A second MockWebServer takes the cover's upload; the ossToken answer points its endpoint
        // at this server.
        MockWebServer storage = new MockWebServer();
        // One answer, carrying an ETag header, is queued for the one upload.
        storage.enqueue(new MockResponse().setHeader("ETag", "\"e\""));
        // Binds to the address in the chatserver.ip system property, or loopback, on port 0 so a
        // free port is picked.
        storage.start(java.net.InetAddress.getByName(System.getProperty("chatserver.ip", "127.0.0.1")), 0);
        server.answer("other/v1/ossToken", "{\"status\":0,\"msg\":\"\",\"data\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\",\"bucket\":\"covers\","
                + "\"endpoint\":\"http://" + storage.getHostName() + ":" + storage.getPort() + "\"}}");
        // The permissions are granted before entering, so the cover picker is started without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LiveRoomActivity room = enter(ROOM.replace("AUDIENCE", "OWNER"));
        tapSetting(room, "更换封面");
        // The picker was started for a result; its intent is the one the result is returned
        // against.
        Intent picker = shadowOf(room).getNextStartedActivityForResult().intent;
        File cover = File.createTempFile("cover", ".jpg");
        // Three bytes suffice: the file need only exist to be uploaded.
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(null, cover.getPath(), "image/jpeg"));
        // The photo list goes under the key the picker's result is read from.
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        await(() -> server.last("room/v1/editRoomInfo") != null);
        assertEquals("30001", Screens.sent(server, "room/v1/editRoomInfo").get("roomId").getAsString());
        // The cover URL is expected as 10086/ followed by the temp file's name.
        assertEquals("10086/" + cover.getName(), Screens.sent(server, "room/v1/editRoomInfo").get("coverUrl").getAsString());
        storage.shutdown();
    }

    @Test
    public void tappingTheHomesTvWallStripShowsHowToGetOnTheWallWithItsNews() throws Exception {
        server.answer("home/v1/getTvWallNewsRecords", "{\"status\":0,\"msg\":\"\",\"data\":{\"contents\":[\"小红送出火箭\",\"阿明上墙了\"]}}");
        RecommendFragment home = Screens.host(new RecommendFragment());
        RecyclerView list = home.getView().findViewById(R.id.recommend_recyclerview);
        // The header appears only after the home list loads, so the strip is awaited: the lambda
        // yields the second child of the adapter's header layout once it is a ViewsFlipper, and
        // null until then.
        ViewsFlipper strip = Await.until(() -> {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            View header = adapter.getHeaderLayout() == null ? null : adapter.getHeaderLayout().getChildAt(1);
            return header instanceof ViewsFlipper ? (ViewsFlipper) header : null;
        });
        strip.performClick();
        // The how_upwall dialog's view is awaited the same way, null until the fragment exists.
        View wall = Await.until(() -> {
            DialogFragment dialog = (DialogFragment) home.getActivity().getSupportFragmentManager().findFragmentByTag("how_upwall");
            return dialog == null ? null : dialog.getView();
        });
        // The news contents are expected joined by newlines.
        assertEquals("小红送出火箭\n阿明上墙了", ((TextView) wall.findViewById(R.id.plain_text)).getText().toString());
    }

    @Test
    public void theOwnersLinkAssistantLinksAnApplicantOnTheFirstFreeSeat() throws Exception {
        // The applicant list holds one user, 20002.
        server.answer("room/v1/apply/list", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"20002\",\"nickname\":\"小红\"}],\"last\":true}}");
        LiveRoomActivity room = enter(ROOM.replace("AUDIENCE", "OWNER"));
        tapSetting(room, "连麦助手");
        await(() -> shown(room, "link_assistant"));
        RecyclerView users = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("link_assistant")).getView().findViewById(R.id.room_userlist_rv);
        await(() -> users.getAdapter().getItemCount() == 1);
        users.measure(0, 0);
        users.layout(0, 0, 1080, 600);
        // Tapping the applicant is expected to bring them up on seat 1, the first free one.
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> server.last("room/v1/mic/control") != null);
        assertEquals("30001", Screens.sent(server, "room/v1/apply/list").get("roomId").getAsString());
        assertEquals("UP", Screens.sent(server, "room/v1/mic/control").get("cmd").getAsString());
        assertEquals("20002", Screens.sent(server, "room/v1/mic/control").get("targetUserId").getAsString());
        assertEquals(1, Screens.sent(server, "room/v1/mic/control").get("targetPosition").getAsInt());
    }

    @Test
    public void aPrivateRoomsGuestSeesTheLinksPriceAndEndsIt() throws Exception {
        // LOCK_3P makes the room private, joinMikePrice 30 is added just before the notice key,
        // and the first seat entry gains user 10086 beside its room id.
        LiveRoomActivity room = enter(ROOM.replace("OPEN_3P", "LOCK_3P").replace("\"notice\"", "\"joinMikePrice\":30,\"notice\"")
                .replace("{\"roomId\":\"30001\"},{", "{\"roomId\":\"30001\",\"user\":{\"id\":\"10086\",\"nickname\":\"阿明\"}},{"));
        room.findViewById(R.id.live_room_mic).performClick();
        // The link dialog is a plain Dialog, so it is read from ShadowDialog rather than by
        // fragment tag.
        android.app.Dialog link = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The price of 30 from the room data is shown per minute.
        assertEquals("主播\n专属约会 30 金币/分钟", ((TextView) link.findViewById(R.id.plain_text)).getText().toString());
        link.findViewById(R.id.plain_confirm).performClick();
        await(() -> server.last("room/v1/mic/control") != null);
        // Confirming ends the link, sent as a DOWN command.
        assertEquals("DOWN", Screens.sent(server, "room/v1/mic/control").get("cmd").getAsString());
    }
}
