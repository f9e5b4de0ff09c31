/*
 * Checks MomentListPresenter's refresh, which asks for the moment list and the advertising
 * together and shows them only when both succeed. The refresh helper attaches the recording view
 * and starts a new refresh each time. The tests steer the outcome through the server answers for
 * the two paths.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.ServerTest;
import com.meldatra.tmyl.ViewCalls;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.contract.MomentContract2;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A refreshed moment list zips the first page with the advertising (ZipListFunction): both in order, or the first failure. */
public class ZippedAnswersTest extends ServerTest {
    private final ViewCalls view = new ViewCalls();

    private void refresh() {
        MomentListPresenter presenter = new MomentListPresenter();
        presenter.attachView(view.view(MomentContract2.View2.class));
        presenter.loadMomentList(new MomentRequest(), true);
    }

    @Test
    public void aRefreshShowsTheMomentsAndTheAdvertising() throws Exception {
        server.answer("moment/v1/filter", "{\"status\":0,\"msg\":\"\",\"data\":[{\"id\":\"m1\"},{\"id\":\"m2\"}]}");
        server.answer("advertising/v1/getAdvertising", "{\"status\":0,\"msg\":\"\",\"data\":{\"show\":true}}");
        refresh();
        ViewCalls.Call moments = view.await("showMoments");
        // Two moments in the answer must arrive as a two-element list, with the refresh flag true
        // as args[1].
        assertEquals(2, ((List<MomentBean>) moments.args[0]).size());
        assertEquals(true, moments.args[1]);
        assertTrue(((AdvertisingVO) view.await("showAdvertising").args[0]).isShow());
    }

    @Test
    public void theFirstFailedAnswerIsTheOneShown() throws Exception {
        // Both requests fail with different messages. The moment list's message is the one shown,
        // so the first failure in order wins.
        server.answer("moment/v1/filter", "{\"status\":2,\"msg\":\"动态加载失败\",\"data\":null}");
        server.answer("advertising/v1/getAdvertising", "{\"status\":3,\"msg\":\"广告加载失败\",\"data\":null}");
        refresh();
        assertEquals("动态加载失败", view.await("onMomentError").args[0]);
        // With only the advertising failing, its message must be shown and showMoments never
        // called, so a partial success displays nothing.
        server.answer("moment/v1/filter", "{\"status\":0,\"msg\":\"\",\"data\":[]}");
        // The view calls are cleared so the second await and the names check see only the second
        // refresh.
        view.calls.clear();
        refresh();
        assertEquals("广告加载失败", view.await("onMomentError").args[0]);
        assertFalse(view.names().contains("showMoments"));
    }
}
