/*
 * Exercises two parts through the full MainActivity: the picture grid of a moment in the moments
 * tab, and the mine tab of the V4 home layout. The grid test waits until a laid-out moment row has
 * a filled grid, then taps its second picture and checks the preview intent. The V4 test switches
 * a global config for its own run and restores a default bean in finally, so later tests see the
 * normal home layout.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridView;
import com.meldatra.tmyl.view.widget.ninegrid.preview.ImagePreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.Await.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** First-commit parts joined where their job runs: the moments' picture grid and the V4 home's mine page. */
@RunWith(RobolectricTestRunner.class)
public class OtherPartsTest extends LoggedInTest {
    @Test
    public void aMomentsPicturesShowInTheGridAndATapPreviewsThatPicture() throws Exception {
        server.answer("moment/v2/filter", "{\"status\":0,\"msg\":\"\",\"data\":{\"wordTips\":[],\"momentList\":["
                + "{\"id\":\"m1\",\"uid\":\"2001\",\"name\":\"小红\",\"content\":\"海边\",\"type\":\"PIC\",\"medias\":["
                + "{\"key\":\"https://media.example:8443/m/1.png\"},{\"key\":\"https://media.example:8443/m/2.png\"}]}]}}");
        server.answer("advertising/v1/getAdvertising", "{\"status\":0,\"msg\":\"\",\"data\":{\"show\":false}}");
        // The full main screen is built, so the moments tab loads through the real tab switch.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.findViewById(R.id.main_tab_moment).performClick();
        // until repeats this lookup until it returns a grid.
        NineGridView grid = until(() -> {
            RecyclerView list = screen.findViewById(R.id.moment_recyclerview);
            // The list does not exist until the moments tab's view is created, so null means try
            // again.
            if (list == null) return null;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                NineGridView found = list.getChildAt(i).findViewById(R.id.item_moment_grid);
                // Only a grid that already has picture children counts, since an empty grid means
                // the medias are not bound yet.
                if (found != null && found.getChildCount() > 0) return found;
            }
            return null;
        });
        // Two medias are answered, so the grid holds two pictures.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Tapping the second picture opens the preview at index 1; the default of -1 would show a
        // missing extra.
        assertEquals(1, preview.getIntExtra("CURRENT_ITEM", -1));
    }

    @Test
    public void theV4HomesMineTabShowsTheServersUser() throws Exception {
        // The V4 UI version makes the main screen build the V4 mine tab.
        RegConfigManager.getInstance().updateRegConfig(new Gson().fromJson("{\"globalUIVersion\":\"V4\"}", RegConfigBean.class));
        // try/finally resets the config even when an assertion fails.
        try {
            server.answer("userCenter/v1/detail", "{\"status\":0,\"msg\":\"\",\"data\":" + Screens.USER_DATA.replace("阿明", "小明") + "}");
            MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            screen.findViewById(R.id.main_tab_mine).performClick();
            // The name comes from the detail reply, which has the nickname swapped, so the wait
            // ends only after that reply is shown.
            until(() -> screen.findViewById(R.id.v4mine_name) != null && "小明".contentEquals(((TextView) screen.findViewById(R.id.v4mine_name)).getText()));
            assertEquals("ID：886", ((TextView) screen.findViewById(R.id.v4mine_id)).getText().toString());
        } finally {
            // A new empty RegConfigBean replaces the V4 config for the tests that follow.
            RegConfigManager.getInstance().updateRegConfig(new RegConfigBean());
        }
    }
}
