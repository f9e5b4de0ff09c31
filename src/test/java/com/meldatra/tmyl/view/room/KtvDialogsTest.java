package com.meldatra.tmyl.view.room;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.comm.lib.utils.FileUtils;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.google.gson.Gson;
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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;

import chatserver.ChatServer;
import io.agora.rtc.RtcEngine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import okhttp3.mockwebserver.Dispatcher;
import okio.Buffer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static com.meldatra.tmyl.view.room.RoomExtras.dialog;
import static com.meldatra.tmyl.view.room.RoomExtras.rows;
import static org.junit.Assert.assertEquals;

/** KTV: the room's song lists; a picked song is downloaded and ordered, and when the server changes to it the singer's engine mixes it into the channel. */
@RunWith(RobolectricTestRunner.class)
public class KtvDialogsTest {
    private ChatServer server;
    private final MockWebServer songs = new MockWebServer();
    private FragmentActivity room;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer().start();
        songs.start(InetAddress.getByName(System.getProperty("chatserver.ip", "127.0.0.1")), 0);
        // The song manager keeps the song folder of the app it first ran in, as a process keeps its app; each test's app has its own.
        ReflectionHelpers.setStaticField(KtvSongManager.class, "instance", null);
        // The user sings on the room's first mic.
        room = RoomExtras.enterRoom(server, RoomExtras.ROOM.replace("\"micList\":[]", "\"micList\":[{\"user\":{\"id\":\"10086\"}}],\"gameWindow\":{\"ktv\":{}}"));
        // Android starts the manifest's download provider with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.meldatra.tmyl.com.liulishuo.okdownload");
        // The device's free space (Robolectric's disk reports none).
        ShadowStatFs.registerStats(FileUtils.getSongDir(room), 1000, 1000, 1000);
    }

    @After
    public void tearDown() throws Exception {
        RoomExtras.leaveRoom();
        songs.shutdown();
        server.shutdown();
    }

    @Test
    public void aPickedSongIsDownloadedOrderedAndMixedWhenItsTurnComes() throws Exception {
        server.answer("ktv/v1/song/playlist", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"name\":\"月亮代表我的心\",\"songCode\":\"s1\"},{\"name\":\"甜蜜蜜\",\"songCode\":\"s2\"}]}}");
        server.answer("ktv/v1/song/detail", "{\"status\":0,\"msg\":\"\",\"data\":{\"song\":{\"playUrl\":\"" + songs.url("/s2.mp3") + "\",\"lyric\":\"" + songs.url("/s2.lrc") + "\"}}}");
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
        assertEquals(0, ViewCalls.sent(server, "ktv/v1/song/playlist").get("tab").getAsInt());
        RoomExtras.clickRow(list, 1);
        Await.until(() -> server.last("ktv/v1/song/operate") != null);
        assertEquals("s2", ViewCalls.sent(server, "ktv/v1/song/operate").get("songCode").getAsString());
        Await.until(() -> rows(list).contains("甜蜜蜜 已点"));

        RoomKtvChangeSongMessage change = new Gson().fromJson("{\"userId\":\"10086\",\"name\":\"甜蜜蜜\",\"songCode\":\"s2\"}", RoomKtvChangeSongMessage.class);
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, "30001", "20001", change);
        RtcEngine engine = RoomManager.getInstance().getRtcManager().getRtcEngine();
        Await.until(() -> engine.getAudioMixingCurrentPosition() > 0);
    }
}
