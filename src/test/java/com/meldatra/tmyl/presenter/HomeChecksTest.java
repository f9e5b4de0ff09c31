/*
 * Checks that HomePresenter.checkBeautyApp reaches the view only once the server answers the check
 * with data. The first call is made before any answer is set for that path and must leave the view
 * untouched. The second call, after an answer with an empty data object, must reach
 * showBeautyAppStatus.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.contract.AppStatusCheckContract;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The main screen's start-up checks. */
public class HomeChecksTest extends ServerTest {
    private final ViewCalls view = new ViewCalls();

    @Test
    public void anEmptyBeautyAppAnswerShowsNothing() throws Exception {
        HomePresenter presenter = new HomePresenter();
        presenter.attachView(view.view(AppStatusCheckContract.View2.class));
        presenter.checkBeautyApp();
        // The test waits until the request has actually been sent, then idles 500 ms so a late
        // view call has time to land before the emptiness check.
        ViewCalls.await(() -> server.last("other/v1/checkBeautyAppByPkgName"));
        ViewCalls.idleFor(500);
        assertTrue(view.names().toString(), view.calls.isEmpty());
        // An empty data object still counts as data, so the second check must show a non-null
        // status.
        server.answer("other/v1/checkBeautyAppByPkgName", "{\"status\":0,\"msg\":\"\",\"data\":{}}");
        presenter.checkBeautyApp();
        assertNotNull(view.await("showBeautyAppStatus").args[0]);
    }
}
