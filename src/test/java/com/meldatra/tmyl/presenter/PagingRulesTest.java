/*
 * Checks how list presenters choose the page they ask for and how they report a failed page. Each
 * test reads the JSON body the presenter sent to the server. RecommendPresenter keeps a page
 * counter across calls, and FamilyRankPresenter keeps the page size of its first call.
 * TeamCriminalPresenter shows loading before the server's error message.
 */
package com.meldatra.tmyl.presenter;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.contract.FamilyCloseRankContract;
import com.meldatra.tmyl.contract.RecommendContract;
import com.meldatra.tmyl.contract.TeamCriminalContract;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The paging rules of the list presenters: a refresh asks for page 0, a load-more for the next page. */
public class PagingRulesTest extends ServerTest {
    private final ViewCalls view = new ViewCalls();

    @Test
    public void recommendListRefreshGoesBackToPageZeroAndLoadMoreToTheNextPage() throws Exception {
        RecommendPresenter presenter = new RecommendPresenter();
        presenter.attachView(view.view(RecommendContract.RecommendView.class));
        // The two arrays are paired by index: refresh, load-more, load-more, refresh must ask for
        // pages 0, 1, 2 and then 0 again. This shows that a refresh resets the counter the
        // load-mores advanced.
        boolean[] refreshes = {true, false, false, true};
        int[] pages = {0, 1, 2, 0};
        for (int i = 0; i < pages.length; i++) {
            // The view calls are cleared each round so await finds this round's showRecommendList
            // and not an earlier one.
            view.calls.clear();
            presenter.loadRecommendList(refreshes[i]);
            // args[1] is the refresh flag passed through to the view, and it must match what was
            // asked.
            assertEquals(refreshes[i], view.await("showRecommendList").args[1]);
            assertEquals(pages[i], ViewCalls.sent(server, "home/v2/home/list").get("pageNumber").getAsInt());
        }
    }

    @Test
    public void familyRankKeepsThePageSizeOfItsFirstPageCall() throws Exception {
        FamilyRankPresenter presenter = new FamilyRankPresenter();
        presenter.attachView(view.view(FamilyCloseRankContract.View2.class));
        // The first call, with both flags true, is awaited and then cleared, so the next
        // assertions see only the second call.
        presenter.loadFamilyRank("f1", true, true);
        view.await("showCloseRankList");
        view.calls.clear();
        // The second call is for another family with both flags false. It must still send pageSize
        // 10 from the first call, ask for pageNumber 1 and name family f2.
        presenter.loadFamilyRank("f2", false, false);
        assertEquals(false, view.await("showCloseRankList").args[1]);
        JsonObject sent = ViewCalls.sent(server, "family/v1/queryFamilyDetailCloseFriendRank");
        assertEquals(10, sent.get("pageSize").getAsInt());
        assertEquals(1, sent.get("pageNumber").getAsInt());
        assertEquals("f2", sent.get("familyId").getAsString());
    }

    @Test
    public void aFailedPageShowsTheServersMessage() throws Exception {
        server.answer("anchorCenter/v1/myTeam/violationList", "{\"status\":1,\"msg\":\"团队不存在\",\"data\":null}");
        TeamCriminalPresenter presenter = new TeamCriminalPresenter();
        presenter.attachView(view.view(TeamCriminalContract.View.class));
        presenter.requestRecords(new DedicationRequest(), true);
        assertEquals("团队不存在", view.await("showError").args[0]);
        // showLoading must be the very first view call, coming before showError.
        assertEquals(0, view.names().indexOf("showLoading"));
    }
}
