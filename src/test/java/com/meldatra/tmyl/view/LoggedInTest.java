/*
 * Gives each screen test a fresh ChatServer and Screens' logged-in user. The server is started
 * before every test, then the user logs in. After the test the user logs out, then the server
 * stops. Subclasses reach the server through the protected field to answer paths and read what was
 * sent.
 */
package com.meldatra.tmyl.view;

import org.junit.After;
import org.junit.Before;

import chatserver.ChatServer;

/** The screen tests' start: the server's stand-in running and Screens' user logged in. */
public abstract class LoggedInTest {
    protected ChatServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = new ChatServer().start();
        Screens.login();
    }

    @After
    public void logOutAndStopServer() throws Exception {
        // Teardown runs in the reverse order of setup: the user logs out while the server is still
        // running, and only then does the server shut down.
        Screens.logout();
        server.shutdown();
    }
}
