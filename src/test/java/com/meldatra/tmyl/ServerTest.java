/*
 * Base for tests that need ChatServer. A new server is started before each test and shut down
 * after it. A session still logged in is logged out first, so every test starts logged out.
 */
package com.meldatra.tmyl;

import com.meldatra.tmyl.comm.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chatserver.ChatServer;

/** A test with the server's stand-in running; a user still logged in at its end is logged out. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ChatServer server;

    @Before
    public void startServer() throws Exception {
        server = new ChatServer().start();
    }

    @After
    public void stopServer() throws Exception {
        // UserSession is a shared instance, so a login left here would carry into the following
        // test.
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().logout2(RuntimeEnvironment.getApplication());
        }
        server.shutdown();
    }
}
