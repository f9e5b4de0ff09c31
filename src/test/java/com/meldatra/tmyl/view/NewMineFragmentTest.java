/*
 * Hosts the mine fragment to check two things: the user from the detail reply fills the nickname,
 * coin and wallet fields, and the settings entry in the nested menu opens SettingActivity. The
 * menu is a list of rows, each holding its own grid of sub-menu items, so entry lays out both
 * levels before searching them by label.
 */
package com.meldatra.tmyl.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.fragment.mine.NewMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine page: the user the server returns is shown, and a menu tap opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest extends LoggedInTest {
    @Test
    public void theServersUserIsShown() throws Exception {
        server.answer("userCenter/v1/detail", "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"10086\",\"nickname\":\"阿明改\",\"gender\":\"MALE\","
                + "\"mobile\":\"13800000000\",\"switchConfig\":{},\"wallet\":{\"coins\":520,\"money\":\"8.80\"}}}");
        NewMineFragment fragment = Screens.host(new NewMineFragment());
        TextView coins = fragment.getView().findViewById(R.id.mine_amount_count);
        // The coin count is the last field waited on; the fields are filled once the detail reply
        // arrives.
        await(() -> coins.getText().toString().equals("520"));
        assertEquals("阿明改", ((TextView) fragment.getView().findViewById(R.id.mine_nickname)).getText().toString());
        // The money value is shown exactly as the string sent, with its two decimals.
        assertEquals("8.80", ((TextView) fragment.getView().findViewById(R.id.mine_wallet_count)).getText().toString());
    }

    @Test
    public void theSettingsEntryOpensSettings() throws Exception {
        NewMineFragment fragment = Screens.host(new NewMineFragment());
        RecyclerView menus = fragment.getView().findViewById(R.id.mine_menu_list);
        // The settings entry exists with no reply queued, so the menu does not wait on the server.
        entry(menus, "设置").performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The laid-out sub-menu item whose name is the text. */
    private static View entry(RecyclerView menus, String name) {
        // The outer list is measured and laid out so its rows exist.
        menus.measure(0, 0);
        menus.layout(0, 0, 1080, 4000);
        for (int i = 0; i < menus.getChildCount(); i++) {
            // Every outer row is assumed to hold a nested sub-menu grid.
            RecyclerView grid = menus.getChildAt(i).findViewById(R.id.item_newmine_menu_list);
            // Each nested grid gets its own measure and layout so its items are created before
            // they are searched.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 4000);
            for (int j = 0; j < grid.getChildCount(); j++) {
                TextView label = grid.getChildAt(j).findViewById(R.id.item_newmine_submenu_name);
                // contentEquals compares against the label's CharSequence without turning it into
                // a String first.
                if (name.contentEquals(label.getText())) {
                    return grid.getChildAt(j);
                }
            }
        }
        // A missing label fails the test with its name, rather than returning null.
        throw new AssertionError("no entry " + name);
    }
}
