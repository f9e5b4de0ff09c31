/*
 * Tests the settings screen with the logged-in session and chat server that LoggedInTest provides.
 * One test waits for the cache size to be read, puts a file in the cache folder, confirms the
 * clean dialog and waits for a zero size. The other confirms logout and checks that the session
 * has ended and the login screen was started.
 */
package com.meldatra.tmyl.view;

import android.app.Dialog;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the cache it shows and cleans, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends LoggedInTest {
    @Test
    public void cleaningTheCacheEmptiesItsFolder() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = screen.findViewById(R.id.setting_clean_cache);
        // The label reads read_cache_ing until the first size read ends; waiting keeps that read
        // from writing its result over the label after the clean.
        await(() -> !size.getText().toString().equals(screen.getString(R.string.read_cache_ing)));
        File cached = new File(screen.getCacheDir(), "img.cache");
        // 4096 zero bytes make the cache non-empty, so a zero size afterwards shows that the clean
        // removed something.
        Files.write(cached.toPath(), new byte[4096]);
        screen.findViewById(R.id.setting_clean_cache).performClick();
        // Cleaning needs the confirm dialog; the latest dialog is the one the click just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_confirm).performClick();
        // The pattern accepts "0 B", "0.0 B", "0,00B" and similar, so the check does not depend on
        // how the size is formatted.
        await(() -> size.getText().toString().matches("0[.,]?0* ?B"));
        assertFalse(cached.exists());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.setting_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_confirm_confirm).performClick();
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The expected class comes from HybridNavigator, so the check follows whatever login
        // screen it names.
        assertEquals(HybridNavigator.getLoginActivityClass().getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
