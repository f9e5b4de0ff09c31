/*
 * Checks paging of the team's violation list: the first answer has two records and last false, and
 * the screen asks for page 0. After a pull up, the replaced answer gives one more record with last
 * true, and the request carries page 1. The list grows to three rows. pullUp builds the gesture
 * from raw touch events on the refresh layout.
 */
package com.meldatra.tmyl.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.TeamCriminalRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** The team's violation records: the first page is listed, pulling up asks for the next and appends it. */
@RunWith(RobolectricTestRunner.class)
public class TeamCriminalRecordsActivityTest extends LoggedInTest {
    private static final String PATH = "anchorCenter/v1/myTeam/violationList";

    @Test
    public void recordsAreListedAndTheNextPageAppended() throws Exception {
        server.answer(PATH, "{\"status\":0,\"msg\":\"\",\"data\":{\"last\":false,\"list\":["
                + "{\"uid\":\"1\",\"nickname\":\"甲\",\"content\":\"迟到\"},{\"uid\":\"2\",\"nickname\":\"乙\",\"content\":\"早退\"}]}}");
        TeamCriminalRecordsActivity screen = Robolectric.buildActivity(TeamCriminalRecordsActivity.class).setup().get();
        // Screens.count reads the list's item count; two rows mean the first page's two records
        // are shown.
        await(() -> Screens.count(screen, R.id.recommend_recyclerview) == 2);
        // Paging starts at 0.
        assertEquals(0, Screens.sent(server, PATH).get("pageNumber").getAsInt());
        // The new answer replaces the first one for the same path, so only the next request sees
        // it; its last true marks the end.
        server.answer(PATH, "{\"status\":0,\"msg\":\"\",\"data\":{\"last\":true,\"list\":[{\"uid\":\"3\",\"nickname\":\"丙\",\"content\":\"缺席\"}]}}");
        pullUp(screen.findViewById(R.id.recommend_refresh));
        // Three rows rather than one show that the page was appended, not swapped in.
        await(() -> Screens.count(screen, R.id.recommend_recyclerview) == 3);
        // Screens.sent gives the latest body here, now the load-more request with page 1.
        assertEquals(1, Screens.sent(server, PATH).get("pageNumber").getAsInt());
    }

    /**
     * A finger goes down at y 900, moves through 500 to 100, and lifts, over 150 ms at x 100: an
     * 800-pixel upward drag. It is package-private so other tests can reuse the gesture.
     */
    static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
