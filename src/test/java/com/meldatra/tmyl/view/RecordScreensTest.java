/*
 * Runs one test per row of screens, building each record screen with its server path answered by
 * the same two records. The test waits until wallet_list shows two rows and checks that the second
 * row holds the second record, so a screen that reorders or drops records fails. The constructor
 * takes each row's class and path in the order they appear in the row.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.user.CreditScoreActivity;
import com.meldatra.tmyl.view.activity.wallet.CoinRecordActivity;
import com.meldatra.tmyl.view.activity.wallet.ExclusiveBoonActivity;
import com.meldatra.tmyl.view.activity.wallet.GiftWallActivity;
import com.meldatra.tmyl.view.activity.wallet.IncomeDetailActivity;
import com.meldatra.tmyl.view.activity.wallet.MyGiftsActivity;
import com.meldatra.tmyl.view.activity.wallet.PointRecordActivity;
import com.meldatra.tmyl.view.activity.wallet.RechargeRecordActivity;
import com.meldatra.tmyl.view.activity.wallet.TalentCoinRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** The record screens and the task centre: each lists the records its path of the server sends, in the server's order. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RecordScreensTest extends LoggedInTest {
    private final Class<? extends Activity> screen;
    private final String path;

    public RecordScreensTest(Class<? extends Activity> screen, String path) {
        this.screen = screen;
        this.path = path;
    }

    /**
     * The name pattern {0} labels each run by its screen class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {CoinRecordActivity.class, "userCenter/v1/coinRecord"},
                {PointRecordActivity.class, "userCenter/v1/pointRecord"},
                {RechargeRecordActivity.class, "userCenter/v1/rechargeRecord"},
                {IncomeDetailActivity.class, "userWallet/v1/incomeDetail"},
                {TalentCoinRecordActivity.class, "userCenter/v1/talentCoinRecord"},
                {CreditScoreActivity.class, "hostLevel/v1/getCreditScore"},
                {MyGiftsActivity.class, "userCenter/v1/myGifts"},
                {GiftWallActivity.class, "gift/v1/getGiftWall"},
                {TaskCenterV2Activity.class, "taskCenter/v2/list"},
                {ExclusiveBoonActivity.class, "anchorCenter/v1/exclusiveBoon"},
        });
    }

    @Test
    public void theServersRecordsAreListed() throws Exception {
        // One body shape, with title, amount and time, serves all ten screens.
        server.answer(path, "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"title\":\"充值\",\"amount\":\"+60\",\"time\":\"12-01\"},"
                + "{\"title\":\"送礼\",\"amount\":\"-10\",\"time\":\"12-02\"}]}}");
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Screens.count is polled because the rows appear only after the answer arrives.
        await(() -> Screens.count(activity, R.id.wallet_list) == 2);
        RecyclerView list = activity.findViewById(R.id.wallet_list);
        list.measure(0, 0);
        // Layout makes the RecyclerView attach its rows; with 2000 pixels of height both fit, so
        // child 1 is the second record.
        list.layout(0, 0, 1080, 2000);
        // The second record is the one checked, so a list shown in reverse order fails.
        assertEquals("送礼", ((TextView) list.getChildAt(1).findViewById(R.id.record_title)).getText().toString());
        assertEquals("-10", ((TextView) list.getChildAt(1).findViewById(R.id.record_amount)).getText().toString());
    }
}
