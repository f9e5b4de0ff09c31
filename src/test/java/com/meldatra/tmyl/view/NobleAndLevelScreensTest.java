/*
 * Checks the noble and level screens against queued replies. The noble screen shows the user's
 * rank, sends the hide-identity setting, pages one tab per answered rank, and leads from a page
 * through the pay dialog to a payment start with the product id. The level, party-level and
 * protect-level screens each show the answered level in their own format, and protect level also
 * sends the host level it was started with.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.TaskGradeType;
import com.meldatra.tmyl.view.activity.mine.AristocraticActivity;
import com.meldatra.tmyl.view.activity.mine.MyGradesActivity;
import com.meldatra.tmyl.view.activity.mine.MyLevelActivity;
import com.meldatra.tmyl.view.activity.mine.ProtectLevelActivity;
import com.meldatra.tmyl.view.widget.dialog.AristocraticPayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.meldatra.tmyl.Await;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The noble ranks and the anchor level: the server's ranks and levels are shown under their labels. */
@RunWith(RobolectricTestRunner.class)
public class NobleAndLevelScreensTest extends LoggedInTest {
    @Test
    public void nobleRanksArePagedTheUsersRankHiddenAndProductsPaidThroughThePayDialog() throws Exception {
        // Two ranks are answered, one open with a privilege and a product and one closed, so the
        // pager must have two pages.
        server.answer("noble/v1/getList", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"type\":\"KNIGHT\",\"openState\":true,\"time\":\"2027-01-01\",\"privileges\":[{\"name\":\"专属勋章\",\"desc\":\"勋章\"}],"
                + "\"products\":[{\"pid\":\"n1\",\"name\":\"骑士一月\",\"price\":\"30元\"}]},"
                + "{\"type\":\"DUKE\",\"openState\":false,\"privileges\":[],\"products\":[]}]}}");
        // The user's own rank is answered separately from the list and shown in the header label.
        server.answer("noble/v1/userNoble/get", "{\"status\":0,\"msg\":\"\",\"data\":{\"noble\":\"EARL\",\"hidden\":false}}");
        AristocraticActivity screen = Robolectric.buildActivity(AristocraticActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // shown, taken from WalletScreensTest, finds a view by its text.
        await(() -> WalletScreensTest.shown(root, "贵族（伯爵）") != null);
        WalletScreensTest.shown(root, "隐藏身份").performClick();
        await(() -> server.last("noble/v1/userNoble/setting") != null);
        // hidden was answered as false, and a tap sends true.
        assertTrue(Screens.sent(server, "noble/v1/userNoble/setting").get("hidden").getAsBoolean());
        ViewPager pager = screen.findViewById(R.id.aristocratic_pager);
        // The adapter is set only after the list reply, so both its presence and its count are
        // waited for.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Page 1 takes its title from the second rank in the reply.
        assertEquals("公爵", pager.getAdapter().getPageTitle(1).toString());
        // Await.until polls until the view is not null and then returns it.
        View page = Await.until(() -> pager.findViewById(R.id.continue_to_ive));
        assertEquals("骑士", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // The expiry line shows the first rank's time after a fixed prefix.
        assertEquals("有效期至2027-01-01", ((TextView) screen.findViewById(R.id.temporarily_inactive)).getText().toString());
        page.performClick();
        // The pay dialog is found by its fragment tag, pay.
        DialogFragment pay = Await.until(() -> (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("pay"));
        assertTrue(pay instanceof AristocraticPayDialog);
        RecyclerView products = pay.getView().findViewById(R.id.wallet_list);
        // The dialog's list is laid out so its product row exists and can be clicked.
        products.measure(0, 0);
        products.layout(0, 0, 1080, 2000);
        products.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("n1", next.getStringExtra("pid"));
        // The payment intent carries the product's pid and marks the noble list as its entry.
        assertEquals(PayEntry.NOBLE_LIST, next.getSerializableExtra("payEntry"));
    }

    @Test
    public void theLevelAndPartyLevelScreensShowTheServersLevels() throws Exception {
        // The two level screens read from two separate endpoints.
        server.answer("userCenter/v1/myLevel", "{\"status\":0,\"msg\":\"\",\"data\":{\"level\":12,\"desc\":\"距下一级还差300经验\"}}");
        server.answer("user/v1/getUserLevel", "{\"status\":0,\"msg\":\"\",\"data\":{\"level\":3,\"desc\":\"派对新星\"}}");
        MyLevelActivity level = Robolectric.buildActivity(MyLevelActivity.class).setup().get();
        MyGradesActivity grades = Robolectric.buildActivity(MyGradesActivity.class).setup().get();
        // Both screens show the level number after an LV prefix, for example 12 shown as LV12.
        await(() -> "LV12".contentEquals(((TextView) level.findViewById(R.id.level_value)).getText()));
        assertEquals("距下一级还差300经验", ((TextView) level.findViewById(R.id.level_desc)).getText().toString());
        await(() -> "LV3".contentEquals(((TextView) grades.findViewById(R.id.level_value)).getText()));
    }

    @Test
    public void protectLevelShowsTheServersLevelByItsLabel() throws Exception {
        server.answer("anchorCenter/v1/getLevelTask", "{\"status\":0,\"msg\":\"\",\"data\":{\"currentLevel\":\"LEVEL_2\",\"deadline\":\"月底\","
                + "\"tasks\":[{\"title\":\"直播10小时\",\"progress\":\"3/10\"}]}}");
        // start is called on the application, and its intent is taken back from the application's
        // shadow.
        ProtectLevelActivity.start(RuntimeEnvironment.getApplication(), TaskGradeType.PROTECT, HostLevel.LEVEL_2, HostLevel.LEVEL_2);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProtectLevelActivity screen = Robolectric.buildActivity(ProtectLevelActivity.class, intent).setup().get();
        await(() -> Screens.count(screen, R.id.protectlevel_list) == 1);
        // The title shows LEVEL_2 by its label, not by its enum name.
        assertTrue(((TextView) screen.findViewById(R.id.protectlevel_title)).getText().toString().contains("二级主播"));
        // The host level passed to start is sent by name.
        assertEquals("LEVEL_2", Screens.sent(server, "anchorCenter/v1/getLevelTask").get("hostLevel").getAsString());
    }
}
