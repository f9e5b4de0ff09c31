package com.meldatra.tmyl.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.view.activity.family.FamilyRankingActivity;
import com.meldatra.tmyl.view.activity.host.LiveThreeHelpActivity;
import com.meldatra.tmyl.view.activity.host.V2MyTeamActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.MyFansActivity;
import com.meldatra.tmyl.view.activity.mine.MyVisitorsActivity;
import com.meldatra.tmyl.view.activity.user.HundredResActivity;
import com.meldatra.tmyl.view.activity.user.VoiceSignaturesActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.BuySVIPActivity;
import com.meldatra.tmyl.view.activity.wallet.BuySVIPV2Activity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/**
 * Screens that load through their presenter as they open: each asks its path of the server (with
 * what its extras say) and clears its status on the answer, or shows the server's message.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LoadingScreensTest extends ScreenJobTest {
    /**
     * Activity class opened by open(); the runner also uses it as the test's display name.
     */
    private final Class<? extends Activity> screen;
    /**
     * Server path that the row's answer is registered for and that the request is looked up by.
     */
    private final String path;
    /**
     * JSON placed under the answer's data field by ok().
     */
    private final String data;
    /**
     * Text the request body must contain. The MyFans row's text carries a backslash before the
     * quote, so the page number is expected as escaped JSON inside the body.
     */
    private final String sent;
    /**
     * Intent extra key, or null when the screen needs no extra; value is put only when this is
     * non-null.
     */
    private final String extra;
    private final Serializable value;

    /**
     * Called by the parameterized runner once per row of screens(), with the row's six cells in
     * order.
     */
    public LoadingScreensTest(Class<? extends Activity> screen, String path, String data, String sent, String extra, Serializable value) {
        this.screen = screen;
        this.path = path;
        this.data = data;
        this.sent = sent;
        this.extra = extra;
        this.value = value;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // The FamilyRanking row passes its family id as an extra and expects that id in the
        // request. The BuyCoin row passes a PayEntry enum and expects its name in the body.
        return Arrays.asList(new Object[][]{
                {MyFansActivity.class, "userCenter/v1/myFans", "{\"list\":[{\"nickname\":\"小红\"}]}", "pageNumber\\\": 0", null, null},
                {MyVisitorsActivity.class, "userCenter/v1/visitors", "{\"list\":[{\"nickname\":\"小红\"}]}", "", null, null},
                {GreetingSettingsActivity.class, "user/v1/getGreetMessages", "{}", "", null, null},
                {V2MyTeamActivity.class, "anchorCenter/v1/myTeam", "{}", "", null, null},
                {LiveThreeHelpActivity.class, "call/v1/threePeopleLiveStrategy", "{\"strategies\":[]}", "", null, null},
                {HundredResActivity.class, "user/v1/hundredResSwitch", "{}", "", null, null},
                {VoiceSignaturesActivity.class, "userCenter/v1/getRandomVoiceSignature", "{}", "", null, null},
                {FamilyRankingActivity.class, "family/v1/queryFamilyDetailCloseFriendRank", "{}", "f7", "familyId", "f7"},
                {BuyCoinActivity.class, "other/v2/coins", "{}", "USER_CENTER", "pay_entity", PayEntry.USER_CENTER},
                {BuySVIPActivity.class, "other/v1/sVips", "{}", "", null, null},
                {BuySVIPV2Activity.class, "sVip/v1/index", "{}", "", null, null},
        });
    }

    @Test
    public void asksTheServerAndShowsItsAnswer() throws Exception {
        server.answer(path, ok(data));
        Activity opened = open();
        // Returns null until the path has been requested, so await keeps running the looper until
        // the request arrives.
        String body = await(() -> server.last(path) == null ? null : server.last(path).body);
        assertTrue(body, body.contains(sent));
        // The status line clears only after the answer is handled, so this waits past the request
        // itself.
        await(() -> status(opened).isEmpty());
    }

    @Test
    public void showsTheServersError() throws Exception {
        // Registered raw rather than through ok(), because ok() always writes status 0.
        server.answer(path, "{\"status\":1,\"msg\":\"服务器忙\",\"data\":null}");
        Activity opened = open();
        // VoiceSignaturePresenter hands its error to a toast, the others to the status line.
        await(() -> "服务器忙".equals(status(opened)) || "服务器忙".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extra != null) {
            // Both a String and an enum are Serializable, so one putExtra overload serves every
            // row.
            intent.putExtra(extra, value);
        }
        // setup() drives the activity through create, start and resume, which is when the screens
        // send their first request.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
