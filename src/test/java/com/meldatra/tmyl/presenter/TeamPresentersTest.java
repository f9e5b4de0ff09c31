package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.contract.HostTeamContract;
import com.meldatra.tmyl.contract.MyTeamMemberContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chatserver.ChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** HostTeam and MyTeamMember each reach the request they name (the first commit had their models swapped). */
@RunWith(RobolectricTestRunner.class)
public class TeamPresentersTest {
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
    public void hostTeamLoadsMyTeam() throws Exception {
        server.answer("anchorCenter/v1/myTeam", "{\"status\":0,\"msg\":\"\",\"data\":{}}");
        HostTeamPresenter presenter = new HostTeamPresenter();
        presenter.attachView(view.view(HostTeamContract.View2.class));
        presenter.loadMyTeam();
        assertNotNull(view.await("showHostTeam").args[0]);
        assertEquals("showHostTeamEmpty", view.names().get(0));
        assertNull(server.last("hostLevel/v1/getTeamInfo"));
    }

    @Test
    public void myTeamMemberLoadsTheTeamsMembers() throws Exception {
        server.answer("hostLevel/v1/getTeamInfo", "{\"status\":0,\"msg\":\"\",\"data\":{}}");
        MyTeamMemberPresenter presenter = new MyTeamMemberPresenter();
        presenter.attachView(view.view(MyTeamMemberContract.View2.class));
        presenter.loadTeamMembers(true);
        ViewCalls.Call shown = view.await("showMyTeamMembers");
        assertNotNull(shown.args[0]);
        assertEquals(true, shown.args[1]);
        assertEquals(0, ViewCalls.sent(server, "hostLevel/v1/getTeamInfo").get("pageNumber").getAsInt());
        assertNull(server.last("anchorCenter/v1/myTeam"));
    }
}
