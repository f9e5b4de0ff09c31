/*
 * Hosts the recommend fragment with three top menu entries queued on the server and a known device
 * id, then finds the menu inside the list adapter's header. The test checks that the request
 * carries the device id. It then lays the menu out so its holders bind, and clicks the third entry
 * to check that the family square opens.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.family.FamilyPlazaActivity;
import com.meldatra.tmyl.view.fragment.home.RecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home top menu, asked for with the device id, shows each of its entries side by side; the family entry opens the family square for one without a family. */
@RunWith(RobolectricTestRunner.class)
public class HomeFamilyEntryTest extends LoggedInTest {
    @Test
    public void theFamilyEntryShowsBesideTheOthersAndOpensTheSquare() throws Exception {
        server.answer("home/v3/home/top", "{\"status\":0,\"msg\":\"\",\"data\":{\"topGames\":["
                + "{\"type\":\"ONE_KEY_MATCH\",\"name\":\"一键匹配\"},{\"type\":\"VOICE_ROOM\",\"name\":\"语音房\"},{\"type\":\"FAMILY_GROUP\",\"name\":\"家族\"}]}}");
        // The request is expected to send the ANDROID_ID setting as sha1, so a known value makes
        // that checkable.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3");
        RecommendFragment fragment = Screens.host(new RecommendFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.recommend_recyclerview);
        // The menu lives in the quick adapter's header layout, not in the fragment's root view.
        RecyclerView menu = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout().findViewById(R.id.recommend_topmenu);
        await(() -> menu.getAdapter().getItemCount() == 3);
        assertEquals("a1b2c3", Screens.sent(server, "home/v3/home/top").get("sha1").getAsString());
        // The menu is measured and laid out by hand so its view holders bind; otherwise
        // findViewHolderForAdapterPosition has nothing to return.
        menu.measure(0, 0);
        // 1080 by 200 leaves room for all three entries side by side, so position 2 is laid out
        // too.
        menu.layout(0, 0, 1080, 200);
        RecyclerView.ViewHolder family = menu.findViewHolderForAdapterPosition(2);
        assertEquals("家族", ((TextView) family.itemView.findViewById(R.id.item_recommend_topmenu_name)).getText().toString());
        family.itemView.performClick();
        // The started intent is awaited, since the click may start the screen after a delay.
        Intent opened = Await.until(() -> shadowOf(fragment.getActivity()).getNextStartedActivity());
        assertEquals(FamilyPlazaActivity.class.getName(), opened.getComponent().getClassName());
    }
}
