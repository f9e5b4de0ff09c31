package com.meldatra.tmyl.view.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyFollowActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsInterceptActivity;
import com.meldatra.tmyl.view.activity.user.V3PersonHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fans, follows, search results and the visitors' door: the users the server sends are listed, page by page. */
@RunWith(RobolectricTestRunner.class)
public class UserListScreensTest extends ScreenJobTest {
    /**
     * Two users whose names appear at positions 0 and 1. Loading the same answer again appends
     * them at positions 2 and 3.
     */
    private static final String TWO_USERS = "{\"list\":[{\"id\":\"7\",\"shortId\":\"77\",\"nickname\":\"小红\"},{\"id\":\"8\",\"shortId\":\"88\",\"nickname\":\"小兰\"}]}";

    /**
     * Returns the name in the row at position. It first waits until the adapter holds more items
     * than position, then measures and lays out the list so a view holder exists for that row.
     */
    static String shown(Activity screen, int position) throws Exception {
        RecyclerView list = screen.findViewById(R.id.user_list);
        await(() -> list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        // 800 pixels tall, enough to hold the four rows the fans test reads. A row outside the
        // laid-out area would have no holder.
        list.layout(0, 0, 480, 800);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.user_row_name)).getText().toString();
    }

    @Test
    public void followsListTheServersUsersAndTheFirstPageIsAsked() throws Exception {
        server.answer("userCenter/v1/myFollow", ok(TWO_USERS));
        Activity screen = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        assertEquals("小兰", shown(screen, 1));
        // The first request asks for page 0.
        assertEquals(0, com.meldatra.tmyl.ViewCalls.sent(server, "userCenter/v1/myFollow").get("pageNumber").getAsInt());
        // An empty status after a non-empty answer means no empty-state text is shown.
        assertEquals("", status(screen));
    }

    @Test
    public void followsShowTheEmptyStateWhenTheServerHasNone() throws Exception {
        server.answer("userCenter/v1/myFollow", ok("{\"list\":[]}"));
        Activity screen = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        // An empty list sets the status to 暂无数据.
        await(() -> "暂无数据".equals(status(screen)));
    }

    @Test
    public void visitorsOpenForFemaleUsersAndTheInterceptForOthers() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // USER_DATA's gender is MALE, so the first call opens the intercept screen.
        HybridNavigator.openVisitors(app);
        assertEquals(MyVisitorsInterceptActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Changes the gender in the session's user object in place, so the second call takes the
        // female branch.
        UserSession.getInstance().getUserInfo().setGender(Gender.FEMALE);
        HybridNavigator.openVisitors(app);
        assertEquals(MyVisitorsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedUserOpensTheirHomeWhichFollowsThem() throws Exception {
        server.answer("userCenter/v1/myFollow", ok(TWO_USERS));
        server.answer("user/v1/detail", ok("{\"id\":\"8\",\"shortId\":\"88\",\"nickname\":\"小兰\",\"momentSlogan\":\"你好\",\"follow\":false}"));
        server.answer("user/v1/follow", ok("true"));
        Activity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        shown(follows, 1);
        RecyclerView list = follows.findViewById(R.id.user_list);
        // The click only records a started intent; the home screen is built from that intent on
        // the next line.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity home = Robolectric.buildActivity(V3PersonHomeActivity.class, shadowOf(follows).getNextStartedActivity()).setup().get();
        TextView follow = home.findViewById(R.id.person_home_follow);
        // The button reads 关注 before the user comes: wait for the user's name.
        await(() -> "小兰".equals(((TextView) home.findViewById(R.id.person_home_name)).getText().toString()));
        // The answer has follow false, so the button shows 关注 once the user is loaded.
        assertEquals("关注", follow.getText().toString());
        assertEquals("你好", ((TextView) home.findViewById(R.id.person_home_slogan)).getText().toString());
        // The detail request carries the tapped user's id, 8.
        assertTrue(server.last("user/v1/detail").body.contains("8"));
        follow.performClick();
        // user/v1/follow answers true, and the button then changes to 已关注.
        await(() -> "已关注".equals(follow.getText().toString()));
    }

    @Test
    public void fansPulledUpAskTheNextPageAndAddIt() throws Exception {
        server.answer("userCenter/v1/myFans", ok(TWO_USERS));
        Activity screen = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        shown(screen, 1);
        // The touch events below drag upward from y=600 to y=100, a pull-up that loads the next
        // page.
        android.view.View refresh = screen.findViewById(R.id.user_refresh);
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        // Position 3 exists only if the second page's two users were appended after the first two,
        // not swapped in for them.
        assertEquals("小兰", shown(screen, 3));
        // The last request asked for page 1, one past the first page's 0.
        assertEquals(1, com.meldatra.tmyl.ViewCalls.sent(server, "userCenter/v1/myFans").get("pageNumber").getAsInt());
    }
}
