package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.contract.AppStatusCheckContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chatserver.ChatServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen's start-up checks. */
@RunWith(RobolectricTestRunner.class)
public class HomeChecksTest {
    private ChatServer server;
    private final ViewCalls view = new ViewCalls();

    @Before
    public void startServer() throws Exception {
        server = new ChatServer().start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void anEmptyBeautyAppAnswerShowsNothing() throws Exception {
        HomePresenter presenter = new HomePresenter();
        presenter.attachView(view.view(AppStatusCheckContract.View2.class));
        presenter.checkBeautyApp();
        ViewCalls.await(() -> server.last("other/v1/checkBeautyAppByPkgName"));
        ViewCalls.idleFor(500);
        assertTrue(view.names().toString(), view.calls.isEmpty());
        server.answer("other/v1/checkBeautyAppByPkgName", "{\"status\":0,\"msg\":\"\",\"data\":{}}");
        presenter.checkBeautyApp();
        assertNotNull(view.await("showBeautyAppStatus").args[0]);
    }
}
