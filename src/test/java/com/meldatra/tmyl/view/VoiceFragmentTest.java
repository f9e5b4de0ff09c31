/*
 * Drives the message page's call record tab against replies queued on the shared server and checks
 * both what the screen shows and the request bodies read back through Screens.sent. callRecordTab
 * hosts the fragment, switches its pager to the tab and lays the root out. list lays out the tab's
 * RecyclerView again before each read so its rows are bound. The last test follows the intent a
 * tapped row starts into the edit activity, delivers a picked temp file as the picker's result,
 * and stops at the storage token step.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.message.AudioRecordEditActivity;
import com.meldatra.tmyl.view.fragment.message.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message page's call record tab lists the server's call records a page at a time; a tapped
 * record opens its voice comment. The voice goes to object storage, which the server's stand-in
 * does not serve: the comment is followed to the storage token request and the failed upload,
 * which sends no comment.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceFragmentTest extends LoggedInTest {
    /**
     * One constant both queues the replies and reads back the sent request, so the two always name
     * the same endpoint.
     */
    private static final String PATH = "msg/v1/audioRecordList";

    /**
     * Returns the hosted root with the third pager page showing; the two passes let work posted
     * during the first layout run on the idled main looper and then be laid out again.
     */
    private View callRecordTab() throws Exception {
        View root = Screens.host(new MessageFragment()).getView();
        ((ViewPager2) root.findViewById(R.id.message_viewpager)).setCurrentItem(2, false);
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return root;
    }

    /**
     * Measured unspecified and laid out at 480 by 800 on every call, so rows added since the last
     * layout get view holders that findViewHolderForAdapterPosition can return.
     */
    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.voice_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theCallRecordTabListsTheServersRecordsAPageAtATime() throws Exception {
        // The first page says last is false, which leaves room for the pull-up later in the test
        // to ask for another page.
        server.answer(PATH, "{\"status\":0,\"msg\":\"\",\"data\":{\"last\":false,\"list\":[{\"id\":\"r1\",\"nickname\":\"甲\",\"duration\":12,\"time\":\"12-01\"},"
                + "{\"id\":\"r2\",\"nickname\":\"乙\",\"duration\":5,\"time\":\"12-02\"}]}}");
        View root = callRecordTab();
        await(() -> list(root).getAdapter().getItemCount() == 2);
        // The first load asks for page 0.
        assertEquals(0, Screens.sent(server, PATH).get("pageNumber").getAsInt());
        TextView amount = list(root).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.record_amount);
        // A duration of 12 is shown as the number followed by the seconds unit.
        assertEquals("12秒", amount.getText().toString());
        // Queued before the pull so the next list request gets it; last is now true.
        server.answer(PATH, "{\"status\":0,\"msg\":\"\",\"data\":{\"last\":true,\"list\":[{\"id\":\"r3\",\"nickname\":\"丙\",\"duration\":1,\"time\":\"12-03\"}]}}");
        TeamCriminalRecordsActivityTest.pullUp(root.findViewById(R.id.voice_refresh));
        // The two rows from page 0 plus one from page 1 make 3, so the new page is appended rather
        // than replacing the list.
        await(() -> list(root).getAdapter().getItemCount() == 3);
        assertEquals(1, Screens.sent(server, PATH).get("pageNumber").getAsInt());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        // A non-zero status refuses the list, and its msg is the text the tab is expected to show.
        server.answer(PATH, "{\"status\":1,\"msg\":\"请稍后再试\",\"data\":null}");
        View root = callRecordTab();
        await(() -> "请稍后再试".equals(((TextView) root.findViewById(R.id.voice_status)).getText().toString()));
        // A refused list leaves the adapter empty.
        assertEquals(0, list(root).getAdapter().getItemCount());
    }

    @Test
    public void aTappedRecordsPickedVoiceIsUploadedWithTheServersToken() throws Exception {
        server.answer(PATH, "{\"status\":0,\"msg\":\"\",\"data\":{\"last\":true,\"list\":[{\"id\":\"r1\",\"nickname\":\"甲\",\"duration\":12,\"time\":\"12-01\"}]}}");
        // Answers the detail request the edit screen makes for the tapped record, whose nickname
        // the screen shows.
        server.answer("msg/v1/audioRecord", "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"r1\",\"nickname\":\"甲\",\"duration\":12,\"time\":\"12-01\"}}");
        server.answer("other/v1/ossToken", "{\"status\":0,\"msg\":\"\",\"data\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\","
                + "\"securityToken\":\"t\",\"endpoint\":\"https://oss.invalid\",\"bucket\":\"voice\"}}");
        View root = callRecordTab();
        await(() -> list(root).getAdapter().getItemCount() == 1);
        // The tap starts the edit screen on the fragment's host activity, and its intent carries
        // the record id.
        list(root).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf((Activity) root.getContext()).getNextStartedActivity();
        assertEquals("r1", opened.getStringExtra("id"));
        // Builds the edit screen from the very intent the tap started, so it sees the same id
        // extra.
        Activity screen = Robolectric.buildActivity(AudioRecordEditActivity.class, opened).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.audio_comment_record)).getText().toString().startsWith("甲"));
        TextView status = screen.findViewById(R.id.screen_status);
        // Sending before any voice is picked only sets the prompt in the status view.
        screen.findViewById(R.id.audio_comment_send).performClick();
        assertEquals("请先选择语音", status.getText().toString());
        screen.findViewById(R.id.audio_comment_pick).performClick();
        // The pick button starts a picker for a result, and its intent asks for any audio type.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("audio/*", picker.intent.getType());
        // A three-byte temp file is enough to stand as the picked voice.
        File voice = File.createTempFile("voice", ".aac");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        // Hands the file's uri back as the picker's OK result, as the system would after a choice.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(voice)));
        screen.findViewById(R.id.audio_comment_send).performClick();
        // The send first asks the server for a storage token.
        await(() -> server.last("other/v1/ossToken") != null);
        // The upload to the token's endpoint fails, and the status text names that host.
        await(() -> status.getText().toString().contains("oss.invalid"));
        // No comment request follows the failed upload.
        assertNull(server.last("msg/v1/audioComment"));
    }
}
