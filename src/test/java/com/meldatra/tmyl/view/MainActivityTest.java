/*
 * Builds MainActivity with LoggedInTest's server. One test answers the popup notice and checks
 * that the home tab is selected, the recommend list exists, the notice dialog shows and the
 * fate-day call was made. The other asks HybridNavigator for the message tab, delivers the intent
 * it starts through newIntent, and checks that the tabs swap. notice searches every shown dialog
 * for a showing plain_text with the given content.
 */
package com.meldatra.tmyl.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the home tabs, the start-up checks' answers shown, and the tab the navigator asks for. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends LoggedInTest {
    @Test
    public void theHomeTabOpensAndTheServersNoticeIsShown() throws Exception {
        // The notice's content is the text that notice later looks for in the shown dialogs.
        server.answer("other/v1/popupNotice", "{\"status\":0,\"msg\":\"\",\"data\":{\"list\":[{\"content\":\"今晚十点维护\",\"waitSecond\":0}]}}");
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.main_tab_home).isSelected());
        // The recommend list exists only once the home fragment's view is attached.
        assertNotNull(screen.findViewById(R.id.recommend_recyclerview));
        await(() -> notice("今晚十点维护"));
        // The fate-day request is checked after the notice appeared, by which time the start-up
        // calls have been made.
        assertNotNull(server.last("home/v1/live/fateDay"));
    }

    @Test
    public void theNavigatorsMessageTabIsSelected() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity screen = controller.get();
        HybridNavigator.openMessageTab(screen);
        // openMessageTab starts an intent instead of switching tabs; handing it to the running
        // screen through newIntent is what selects the tab.
        Intent next = shadowOf(screen).getNextStartedActivity();
        controller.newIntent(next);
        // Idling lets the tab switch queued by the new intent run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.main_tab_msg).isSelected());
        assertFalse(screen.findViewById(R.id.main_tab_home).isSelected());
        assertTrue(screen.findViewById(R.id.message_viewpager).isShown());
    }

    private static boolean notice(String content) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.plain_text);
            // getShownDialogs also keeps dismissed dialogs, so isShowing filters them out; dialogs
            // without plain_text give null and are skipped, and contentEquals compares the
            // CharSequence directly.
            if (dialog.isShowing() && text != null && content.contentEquals(text.getText())) {
                return true;
            }
        }
        return false;
    }
}
