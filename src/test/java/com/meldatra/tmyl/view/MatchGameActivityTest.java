/*
 * Drives the one-key match screen for a male user against queued server replies: the idle hint, a
 * call tap that starts matching, the floating countdown, and a stop that cancels only after its
 * dialog is confirmed. The screen is kept in a field so that tearDown can detach the floating view
 * from it. The helper's static state is then reset so the next test does not start mid-match.
 */
package com.meldatra.tmyl.view;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.OneKeyMatchHelper;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-key match (the user is male): the match request, the matching state with its countdown, and a confirmed stop sending the cancel. */
@RunWith(RobolectricTestRunner.class)
public class MatchGameActivityTest extends LoggedInTest {
    /**
     * Set inside the test and read by tearDown to detach the floating view from this screen.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // Camera and audio are granted before the activity is built, which happens later inside
        // the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() throws Exception {
        // OneKeyMatchHelper is static (isMatching is read as a static field), so each test
        // detaches and resets it.
        OneKeyMatchHelper.detachFloatingView(screen);
        OneKeyMatchHelper.reset();
    }

    @Test
    public void startingMatchesWithACountdownAndAConfirmedStopCancels() throws Exception {
        // The match reply sets a 30-second countdown, and the cancel reply succeeds with no data.
        server.answer("home/v1/oneKeyMatch", "{\"status\":0,\"msg\":\"\",\"data\":{\"countdown\":30}}");
        server.answer("home/v1/oneKeyMatch/cancel", "{\"status\":0,\"msg\":\"\",\"data\":null}");
        screen = Robolectric.buildActivity(MatchGameActivity.class).setup().get();
        OneKeyMatchHelper.attachFloatingView(screen);
        TextView hint = screen.findViewById(R.id.matchgame_hint);
        assertEquals(screen.getString(R.string.match_game_des2_male), hint.getText().toString());
        // The click aspect drops a click within 500 ms of the last one on any screen.
        Thread.sleep(500);
        screen.findViewById(R.id.matchgame_call).performClick();
        // The match call is asynchronous, so the hint is checked only after isMatching turns true.
        await(() -> OneKeyMatchHelper.isMatching);
        assertEquals(screen.getString(R.string.match_game_des_male), hint.getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.matchgame_call).getVisibility());
        // The countdown text lives in the floating view attached above, not in the activity's own
        // layout.
        TextView countdown = (TextView) com.imuxuan.floatingview.FloatingView.get().getView();
        // A regular expression is used because the seconds tick down from 30, so both 30s and 29s
        // pass.
        await(() -> countdown.getText().toString().matches("匹配中 \\d+s"));
        Thread.sleep(500);
        screen.findViewById(R.id.matchgame_stop).performClick();
        // Stop only opens a confirm dialog, so matching is still on at this point.
        assertTrue(OneKeyMatchHelper.isMatching);
        ShadowDialog.getLatestDialog().findViewById(R.id.plain_confirm).performClick();
        await(() -> !OneKeyMatchHelper.isMatching);
        // Confirming must both send the cancel request and finish the screen.
        assertNotNull(server.last("home/v1/oneKeyMatch/cancel"));
        assertTrue(screen.isFinishing());
    }
}
