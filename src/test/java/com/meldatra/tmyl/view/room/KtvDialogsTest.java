package com.meldatra.tmyl.view.room;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.chatroom.KtvSongManager;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.InetAddress;

import io.agora.rtc.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.rows;
import static org.junit.Assert.assertEquals;

/** KTV: the room's song lists; a picked song is downloaded and ordered, and when the server changes to it the singer's engine mixes it into the channel. */
public class KtvDialogsTest extends RoomExtras {
    /**
     * Serves the files named by song detail's playUrl and lyric. It is separate from the chat
     * server and restarted for every test.
     */
    private final MockWebServer songs = new MockWebServer();

    /** The user sings on the room's first mic. */
    @Override
    protected String room() {
        // Puts the session user 10086 on the first mic and adds a KTV game window, so this user is
        // the singer for the change-song message.
        return ROOM.replace("\"micList\":[]", "\"micList\":[{\"user\":{\"id\":\"10086\"}}],\"gameWindow\":{\"ktv\":{}}");
    }

    @Before
    public void setUp() throws Exception {
        // Binds to the chatserver.ip system property if set, otherwise to loopback; port 0 takes
        // any free port.
        songs.start(InetAddress.getByName(System.getProperty("chatserver.ip", "127.0.0.1")), 0);
        // Android starts the manifest's download provider with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.meldatra.tmyl.com.liulishuo.okdownload");
        // The song manager keeps the folder of the app it was made in, which an earlier test's
        // Robolectric app may have removed; and the device's free space (Robolectric reports none).
        File folder = KtvSongManager.getInstance().getSongFile("s2").getParentFile();
        // Recreates the folder in case it was removed.
        folder.mkdirs();
        // Gives the folder non-zero free space, so the download is not refused for lack of room.
        ShadowStatFs.registerStats(folder, 1000, 1000, 1000);
    }

    @After
    public void tearDown() throws Exception {
        // Stops the song server started in setUp.
        songs.shutdown();
    }

    @Test
    public void aPickedSongIsDownloadedOrderedAndMixedWhenItsTurnComes() throws Exception {
        server.answer("ktv/v1/song/playlist", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"name\":\"月亮代表我的心\",\"songCode\":\"s1\"},{\"name\":\"甜蜜蜜\",\"songCode\":\"s2\"}]}}");
        server.answer("ktv/v1/song/detail", "{\"status\":0,\"msg\":\"\",\"data\":{\"song\":{\"playUrl\":\"" + songs.url("/s2.mp3") + "\",\"lyric\":\"" + songs.url("/s2.lrc") + "\"}}}");
        // Answers any path ending .lrc with a lyric line and every other path with the music
        // bytes.
        songs.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Buffer file = new Buffer().writeUtf8(request.getPath().endsWith(".lrc") ? "[00:01]月亮" : "ID3 music");
                // A HEAD answer carries the length alone, as a file server's does.
                return "HEAD".equals(request.getMethod()) ? new MockResponse().setHeader("Content-Length", file.size()) : new MockResponse().setBody(file);
            }
        });
        DialogHolder.getDialog().showMusicListDialog(room.getSupportFragmentManager());
        View list = dialog(room, "music_list");
        assertEquals("月亮代表我的心 点歌\n甜蜜蜜 点歌\n", rows(list));
        // The list dialog asks for tab 0 when it opens.
        assertEquals(0, ViewCalls.sent(server, "ktv/v1/song/playlist").get("tab").getAsInt());
        // Row 1 is 甜蜜蜜, song code s2, the song the detail answer describes.
        RoomExtras.clickRow(list, 1);
        Await.until(() -> server.last("ktv/v1/song/operate") != null);
        assertEquals("s2", ViewCalls.sent(server, "ktv/v1/song/operate").get("songCode").getAsString());
        // The row changes to 已点 only after the order is handled, so this is awaited rather than
        // asserted.
        Await.until(() -> rows(list).contains("甜蜜蜜 已点"));

        RoomKtvChangeSongMessage change = new Gson().fromJson("{\"userId\":\"10086\",\"name\":\"甜蜜蜜\",\"songCode\":\"s2\"}", RoomKtvChangeSongMessage.class);
        // Delivered as a chatroom message in room 30001 from user 20001.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, "30001", "20001", change);
        RtcEngine engine = RoomManager.getInstance().getRtcManager().getRtcEngine();
        // A position past zero shows the downloaded file is being mixed.
        Await.until(() -> engine.getAudioMixingCurrentPosition() > 0);
    }
}
