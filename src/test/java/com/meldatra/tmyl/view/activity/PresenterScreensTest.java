package com.meldatra.tmyl.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view.activity.home.SearchUserActivity;
import com.meldatra.tmyl.view.activity.host.LiveOneHelpActivity;
import com.meldatra.tmyl.view.activity.mine.ProfessionActivity;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;
import com.meldatra.tmyl.view.activity.moment.MyMomentActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view.activity.user.LoginMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens whose presenter does more than load on open: what each sends, shows and hands back. */
@RunWith(RobolectricTestRunner.class)
public class PresenterScreensTest extends ScreenJobTest {

    @Test
    public void searchSendsTheKeywordAndKeepsItInTheHistory() throws Exception {
        server.answer("home/v1/home/search", ok("{}"));
        // The keyword is typed with spaces around it.
        Activity screen = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.search_user_input)).setText(" 阿明 ");
        screen.findViewById(R.id.search_user_submit).performClick();
        String body = await(() -> server.last("home/v1/home/search") == null ? null : server.last("home/v1/home/search").body);
        // The body is checked with contains, so the test does not fix how the keyword is encoded
        // or whether it is trimmed there.
        assertTrue(body, body.contains("阿明"));
        // A second, freshly built search screen shows the trimmed keyword as its status, so the
        // history outlives the activity that stored it.
        assertEquals("阿明", status(Robolectric.buildActivity(SearchUserActivity.class).setup().get()));
    }

    @Test
    public void momentDetailShowsTheMomentAsked() throws Exception {
        server.answer("moment/v1/view", ok("{\"id\":\"m1\",\"name\":\"阿明\",\"content\":\"今天天气好\"}"));
        // momentId chooses the moment to request. The test checks only that the body carries it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentDetailActivity.class).putExtra("momentId", "m1").putExtra("position", 2);
        Activity screen = Robolectric.buildActivity(MomentDetailActivity.class, intent).setup().get();
        TextView content = screen.findViewById(R.id.moment_detail_content);
        // The name is asserted only after the content has arrived, because both come from the same
        // answer.
        await(() -> "今天天气好".equals(content.getText().toString()));
        assertEquals("阿明", ((TextView) screen.findViewById(R.id.moment_detail_name)).getText().toString());
        assertTrue(server.last("moment/v1/view").body.contains("m1"));
    }

    @Test
    public void myMomentsAreTheSessionUsersListedByText() throws Exception {
        // The answer's data is a bare array, not a list object.
        server.answer("userCenter/v1/moments", ok("[{\"id\":\"m1\",\"content\":\"今天天气好\"},{\"id\":\"m2\",\"content\":\"去爬山\"}]"));
        Activity screen = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.moment_list);
        await(() -> list.getCount() == 2);
        // The ListView's items are the moments' content strings, so position 1 is the second
        // moment's text.
        assertEquals("去爬山", list.getItemAtPosition(1));
        // 10086 is the id in ScreenJobTest.USER_DATA, so the request is made for the logged-in
        // user.
        assertTrue(server.last("userCenter/v1/moments").body.contains("10086"));
    }

    @Test
    public void publishSendsTheTextAndCloses() throws Exception {
        // The OSS token is answered too, because publishing may ask for it before posting the
        // moment.
        server.answer("other/v1/ossToken", ok("{\"accessKeyId\":\"k\",\"bucket\":\"b\"}"));
        server.answer("moment/v1/new", ok("{}"));
        Activity screen = Robolectric.buildActivity(PublishMomentActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.publish_moment_content)).setText("今天天气好");
        screen.findViewById(R.id.publish_moment_submit).performClick();
        // Finishing marks the end of the publish flow; the body is read only after that.
        await(screen::isFinishing);
        assertTrue(server.last("moment/v1/new").body, server.last("moment/v1/new").body.contains("今天天气好"));
    }

    @Test
    public void professionsComeFromTheAssetAndTheOneTappedIsReturned() throws Exception {
        // No answer is registered: the list comes from a bundled asset and is filled during setup,
        // so it is asserted without awaiting.
        Activity screen = Robolectric.buildActivity(ProfessionActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.profession_list);
        assertEquals("程序员", list.getItemAtPosition(0));
        assertEquals("教师", list.getItemAtPosition(3));
        // Tapping position 3 picks the 教师 row asserted above.
        shadowOf(list).performItemClick(3);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("教师", shadowOf(screen).getResultIntent().getStringExtra("profession"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void liveHelpListsTheStrategiesAndAStrategysButtonStartsTheLive() throws Exception {
        server.answer("call/v1/singlePeopleLiveStrategy", ok("{\"strategies\":[{\"title\":\"开播前\"},"
                + "{\"title\":\"互动中\",\"type\":\"START_LIVE\",\"buttonText\":\"去开播\"}]}"));
        Activity screen = Robolectric.buildActivity(LiveOneHelpActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.strategy_list);
        // The adapter is set only once the strategies arrive, so a non-null adapter means the list
        // is filled.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView outside a window creates no view holders until it is measured and laid
        // out. Without this, findViewHolderForAdapterPosition would return null. The 2000-pixel
        // height leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Row 1 is the strategy of type START_LIVE, the one with button text.
        View button = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_interactionhelp_btn);
        assertEquals("去开播", ((TextView) button).getText().toString());
        button.performClick();
        // The start is awaited because the click may start OpenRoomActivity only after further
        // work.
        assertEquals(OpenRoomActivity.class.getName(), await(() -> shadowOf(screen).getNextStartedActivity()).getComponent().getClassName());
    }

    @Test
    public void loginByPhoneAsksForACodeThenOpensTheCodeScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_mobile_phone)).setText("13800000000");
        screen.findViewById(R.id.login_mobile_next).performClick();
        // The code screen's start is awaited; the code request is read afterwards, so it was
        // recorded by then.
        Intent next = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(HybridNavigator.getLoginMobileCodeClass().getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("mobile"));
        // The phone-login path leaves the type extra unset.
        assertNull(next.getStringExtra("type"));
        String body = server.last("user/v1/getSmsCode").body;
        assertTrue(body, body.contains("13800000000") && body.contains("LOGIN"));
    }
}
