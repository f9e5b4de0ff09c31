/*
 * Runs a KTV room end to end against a local ChatServer. The test joins room 30001, delivers a
 * song-change IM message, and waits for OkDownload to start the song's play URL. setUp creates the
 * manifest's providers, stores the Agora app id and starts AppInitializer before the login, so the
 * login runs against a started app. The song change makes the app ask ktv/v1/song/detail, whose
 * canned answer supplies the playUrl the download monitor waits for. tearDown shuts the server and
 * logs out, so no session is left for the next test.
 */
package com.meldatra.tmyl.chatroom;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.comm.lib.data.PreferenceHelper;
import com.google.gson.Gson;
import com.liulishuo.okdownload.DownloadMonitor;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.service.AppInitializer;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chatserver.ChatServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertTrue;

/** KTV: the room's song change makes the app ask the server for the song and start its download (OkDownload, set up by its provider). */
@RunWith(RobolectricTestRunner.class)
public class KtvSongDownloadTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer().start();
        // Android creates the manifest's providers before the application; Robolectric leaves that to the run.
        Context app = RuntimeEnvironment.getApplication();
        // GET_PROVIDERS fills in the providers array. Each provider is created by class name with
        // its own ProviderInfo, and asSubclass throws ClassCastException if a declared class is
        // not a ContentProvider.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The room's RTC engine reads the Agora app id from this pref, so it must be present
        // before the app starts.
        PreferenceHelper.getInstance().putString("sp.agora.appid", "agora-app");
        AppInitializer.start(RuntimeEnvironment.getApplication(), true);
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson("{\"id\":\"10086\",\"avatar\":\"a.png\",\"token\":\"t-10086\",\"rcToken\":\"10086\"}", UserInfoBean.class));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        UserSession.getInstance().logout2(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSongChangeStartsTheSongsDownload() throws Exception {
        List<String> started = new CopyOnWriteArrayList<>();
        // The monitor is told about every task OkDownload runs. Only taskStart matters here, and
        // it records the URL. The list is copy-on-write because the monitor may be called off the
        // test thread while Await polls it.
        OkDownload.with().setMonitor(new DownloadMonitor() {
            @Override
            public void taskStart(DownloadTask task) {
                started.add(task.getUrl());
            }

            @Override
            public void taskDownloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
            }

            @Override
            public void taskDownloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
            }
        });
        // The join answer makes the room a KTV room with an empty ktv game window, and with no
        // mics or token.
        server.answer("room/v1/joinRoom", "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"30001\",\"mode\":\"KTV\",\"role\":\"AUDIENCE\",\"micList\":[],\"gameWindow\":{\"ktv\":{}}}}");
        // song.playUrl is the URL the monitor waits for. The lyric URL is not checked.
        server.answer("ktv/v1/song/detail", "{\"status\":0,\"msg\":\"\",\"data\":{\"song\":{\"playUrl\":\"https://chat-server.example:8443/song/s-1.mp3\","
                + "\"lyric\":\"https://chat-server.example:8443/song/s-1.lrc\"}}}");
        // A one-element array lets the anonymous callback set a flag that the lambda can read,
        // since captured locals must be effectively final.
        boolean[] joined = new boolean[1];
        RoomManager.getInstance().joinRoom(null, "30001", new ChatRoomCallback<RoomInfoResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(RoomInfoResponse room) {
                joined[0] = true;
            }

            @Override
            public void onError(String message) {
            }
        });
        Await.until(() -> joined[0]);
        // The message arrives as if user 20010 sent it into chat room 30001. Its songCode s-1 is
        // what the detail request must carry.
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.CHATROOM, "30001", "20010", new RoomKtvChangeSongMessage(
                "{\"userId\":\"10086\",\"name\":\"月亮代表我的心\",\"songCode\":\"s-1\"}".getBytes(StandardCharsets.UTF_8)));
        Await.until(() -> started.contains("https://chat-server.example:8443/song/s-1.mp3"));
        assertTrue(server.last("ktv/v1/song/detail").body.contains("s-1"));
        // Leaving keeps the RoomManager singleton from staying in room 30001 after the test.
        RoomManager.getInstance().leaveRoom(null, null);
    }
}
