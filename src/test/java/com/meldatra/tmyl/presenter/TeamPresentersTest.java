/*
 * Checks that HostTeamPresenter and MyTeamMemberPresenter each call their own endpoint. Each test
 * answers one path and asserts that the other path was never requested, so a presenter wired to
 * the wrong model fails at once.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.contract.HostTeamContract;
import com.meldatra.tmyl.contract.MyTeamMemberContract;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** HostTeam and MyTeamMember each reach the request they name (the first commit had their models swapped). */
public class TeamPresentersTest extends ServerTest {
    private final ViewCalls view = new ViewCalls();

    @Test
    public void hostTeamLoadsMyTeam() throws Exception {
        server.answer("anchorCenter/v1/myTeam", "{\"status\":0,\"msg\":\"\",\"data\":{}}");
        HostTeamPresenter presenter = new HostTeamPresenter();
        presenter.attachView(view.view(HostTeamContract.View2.class));
        presenter.loadMyTeam();
        assertNotNull(view.await("showHostTeam").args[0]);
        // With an empty data object, the presenter first reports showHostTeamEmpty and then still
        // passes the non-null answer to showHostTeam.
        assertEquals("showHostTeamEmpty", view.names().get(0));
        // A null last request means the other presenter's path was never asked.
        assertNull(server.last("hostLevel/v1/getTeamInfo"));
    }

    @Test
    public void myTeamMemberLoadsTheTeamsMembers() throws Exception {
        server.answer("hostLevel/v1/getTeamInfo", "{\"status\":0,\"msg\":\"\",\"data\":{}}");
        MyTeamMemberPresenter presenter = new MyTeamMemberPresenter();
        presenter.attachView(view.view(MyTeamMemberContract.View2.class));
        // true asks for a refresh, so page 0 is requested and the flag comes back as args[1].
        presenter.loadTeamMembers(true);
        ViewCalls.Call shown = view.await("showMyTeamMembers");
        assertNotNull(shown.args[0]);
        assertEquals(true, shown.args[1]);
        assertEquals(0, ViewCalls.sent(server, "hostLevel/v1/getTeamInfo").get("pageNumber").getAsInt());
        assertNull(server.last("anchorCenter/v1/myTeam"));
    }
}
