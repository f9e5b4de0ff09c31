/*
 * Static helpers for the screen tests. login starts the app's SDKs and fills the session from
 * USER_DATA, and logout drains the main looper before ending the session. host attaches a fragment
 * to a bare activity. sent, count and await read recorded requests, measure lists and wait on
 * conditions, passing the work to ViewCalls and Await. The class holds no state of its own, so
 * every test sets up the server and session it needs.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.service.AppInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import chatserver.ChatServer;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the logged-in user (as the server sends it after login), hosting a fragment, waiting for answers. */
final class Screens {
    /**
     * The logged-in user is 10086, nickname 阿明, and room tests expect to see that nickname on a
     * seat. One test inserts fields before the quoted gender key, so that key must occur only
     * once.
     */
    static final String USER_DATA = "{\"id\":\"10086\",\"shortId\":\"886\",\"nickname\":\"阿明\",\"avatar\":\"https://chat-server.example:8443/avatar/10086.png\","
            + "\"token\":\"t-10086\",\"rcToken\":\"rc-10086\",\"gender\":\"MALE\",\"mobile\":\"13800000000\","
            + "\"switchConfig\":{\"showCloseFriendSessionTag\":true},\"wallet\":{\"coins\":100,\"money\":\"1.00\"}}";

    /**
     * Only static helpers; no instances.
     */
    private Screens() {
    }

    /** The state after an agreed start and a login: SDKs started, the session holds the user. */
    static void login() {
        AppInitializer.start(RuntimeEnvironment.getApplication(), true);
        // The user is parsed the way the server's login answer would be, then handed to the
        // session.
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(USER_DATA, UserInfoBean.class));
    }

    /** Lets what the last click posted run (ButterKnife re-enables clicks by a post), then ends the session. */
    static void logout() {
        // Idling comes first, so that clicks still pending run while the session still exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The check makes logout do nothing when a test has already ended the session.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout2(RuntimeEnvironment.getApplication());
        }
    }

    /** Shows the fragment in a plain activity, as its host screen would. */
    static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before it is returned, so callers
        // can read its views at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The request the app sent to the path, as the JSON object it carries under "data". */
    static JsonObject sent(ChatServer server, String path) {
        return ViewCalls.sent(server, path);
    }

    static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A list with no adapter yet counts as 0, so await can poll a count before the screen has
        // set up the list, without throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Runs the main looper until the condition holds (answers come back off the main thread), for up to five seconds. */
    static void await(Callable<Boolean> condition) throws Exception {
        Await.until(condition);
    }
}
