/*
 * Shared setup for the room extras' tests. Before each test it starts a chat server stub, logs in
 * user 10086 and joins room 30001 through RoomManager, waiting for the join to succeed, and it
 * leaves, logs out and stops the server afterwards. Subclasses then read the dialogs they open
 * through static helpers. dialog() waits for a fragment under a tag to have a view, and rows()
 * waits for a RecyclerView to have items, then lays it out by hand so its children exist to read.
 * Subclasses can override room() to join with a different join answer.
 */
package com.meldatra.tmyl.view.room;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.data.PreferenceHelper;
import com.google.gson.Gson;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.service.AppInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import chatserver.ChatServer;

/** What the room extras' tests share: a logged-in user inside the server's room 30001 (owner 20001), the room's activity, and reading its dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class RoomExtras {
    /**
     * The join answer: the user is AUDIENCE in room 30001, whose creator 20001 is a different user
     * from the logged-in 10086, and streaming is off.
     */
    static final String ROOM = "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"30001\",\"mode\":\"CHAT_9P\",\"role\":\"AUDIENCE\",\"creator\":{\"id\":\"20001\"},"
            + "\"token\":\"rtc-30001\",\"micList\":[],\"streamConfig\":{\"enableStream\":false}}}";

    /**
     * Replaced for every test by enterRoom(). Subclasses answer endpoints on it and read the
     * requests it recorded.
     */
    protected ChatServer server;
    /** The activity the room's dialogs show in. */
    protected FragmentActivity room;

    /** The server's room 30001. */
    protected String room() {
        return ROOM;
    }

    @Before
    public void enterRoom() throws Exception {
        // The server is started before joining, because the join request itself is answered by it.
        server = new ChatServer().start();
        room = enterRoom(server, room());
    }

    @After
    public void leaveRoom() throws Exception {
        // Teardown leaves the room, then logs out, and only then shuts the server down, so the
        // shared singletons do not carry the room or the session into the next test.
        RoomManager.getInstance().leaveRoomWithoutNotice(null);
        UserSession.getInstance().logout2(RuntimeEnvironment.getApplication());
        server.shutdown();
    }

    /** Logs in and joins room 30001 as the room screen does; returns the activity the room's dialogs show in. */
    private static FragmentActivity enterRoom(ChatServer server, String room) throws Exception {
        // The app id preference is written before AppInitializer.start runs.
        PreferenceHelper.getInstance().putString("sp.agora.appid", "agora-app");
        AppInitializer.start(RuntimeEnvironment.getApplication(), true);
        // The login bean gives the user id 10086 with its tokens, and the room requests then run
        // as this user.
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson("{\"id\":\"10086\",\"nickname\":\"阿明\",\"avatar\":\"a.png\",\"token\":\"t-10086\",\"rcToken\":\"rc-10086\"}", UserInfoBean.class));
        server.answer("room/v1/joinRoom", room);
        // Only onSuccess sets the flag. An error or a failed join leaves the wait below
        // unsatisfied.
        AtomicBoolean joined = new AtomicBoolean();
        RoomManager.getInstance().joinRoom(null, "30001", new ChatRoomCallback<RoomInfoResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(RoomInfoResponse result) {
                joined.set(true);
            }

            @Override
            public void onError(String message) {
            }
        });
        Await.until(joined::get);
        // A bare FragmentActivity hosts the dialogs. The room itself is joined through
        // RoomManager, not through a room screen.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The content of the dialog shown under that tag, once it is there. */
    static View dialog(FragmentActivity activity, String tag) throws Exception {
        return dialog(activity.getSupportFragmentManager(), tag, null);
    }

    /** The same, for a dialog a fragment shows. */
    static View dialog(Fragment fragment, String tag) throws Exception {
        return dialog(fragment.getChildFragmentManager(), tag, null);
    }

    /** The fragment's dialog under that tag that is not the one given (two dialogs may share a tag). */
    static View dialog(Fragment fragment, String tag, View other) throws Exception {
        return dialog(fragment.getChildFragmentManager(), tag, other);
    }

    /**
     * Waits until a fragment under the tag is added and has a view that is not the excluded one,
     * then returns that view. When other is null, the first match is taken.
     */
    private static View dialog(FragmentManager manager, String tag, View other) throws Exception {
        return Await.until(() -> {
            for (Fragment fragment : manager.getFragments()) {
                if (tag.equals(fragment.getTag()) && fragment.isAdded() && fragment.getView() != null && fragment.getView() != other) {
                    return fragment.getView();
                }
            }
            return null;
        });
    }

    /**
     * Reads the text of a TextView found by id. It fails with a cast or null error if the id is
     * not a TextView under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows (title and right-hand text joined by a space), once it shows rows. */
    static String rows(View root) throws Exception {
        // Waits for an adapter with at least one item, so an empty list never counts as loaded.
        RecyclerView list = root.findViewById(R.id.plain_list);
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Robolectric does not lay out views by itself. Measuring and laying out into 1000 by 5000
        // creates the child views read below, and only rows that fit in that height are returned.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row with an empty right-hand text still gets the space, so "KTV" renders as "KTV
            // \n".
            rows.append(text(row, R.id.row_title)).append(' ').append(text(row, R.id.row_text)).append('\n');
        }
        return rows.toString();
    }

    /**
     * Clicks the child at that index. rows() is called first to wait for items and lay them out,
     * since otherwise no child exists to click.
     */
    static void clickRow(View root, int position) throws Exception {
        rows(root);
        ((RecyclerView) root.findViewById(R.id.plain_list)).getChildAt(position).performClick();
    }
}
