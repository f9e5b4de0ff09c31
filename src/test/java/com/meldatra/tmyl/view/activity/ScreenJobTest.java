package com.meldatra.tmyl.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserSession;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import chatserver.ChatServer;


/** A screen's job under the server's stand-in, with StartTest's user logged in. */
public abstract class ScreenJobTest {
    /**
     * The user logged in before every test. Its id 10086 and gender MALE are what subclasses rely
     * on.
     */
    static final String USER_DATA = "{\"id\":\"10086\",\"nickname\":\"阿明\",\"avatar\":\"https://chat-server.example:8443/avatar/10086.png\","
            + "\"token\":\"t-10086\",\"rcToken\":\"rc-10086\",\"gender\":\"MALE\"}";
    ChatServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        // The server is started before login, so any request the login makes finds it running.
        server = new ChatServer().start();
        UserSession.getInstance().onLoginSuccess(new Gson().fromJson(USER_DATA, UserInfoBean.class));
    }

    @After
    public void logOutAndStopServer() throws Exception {
        // Checked first because a test may have logged out already, and logout2 is then skipped.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout2(RuntimeEnvironment.getApplication());
        }
        server.shutdown();
    }

    static String ok(String data) {
        // Wraps data in a success envelope with status 0 and an empty message.
        return "{\"status\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    static String status(Activity screen) {
        // Every screen used with this helper must have a TextView with id screen_status; other
        // screens would fail the cast or the lookup.
        return ((TextView) screen.findViewById(R.id.screen_status)).getText().toString();
    }

    /** Runs the main looper until the value comes (requests are answered off the main thread), for up to five seconds. */
    static <T> T await(Callable<T> value) throws Exception {
        return Await.until(value);
    }
}
