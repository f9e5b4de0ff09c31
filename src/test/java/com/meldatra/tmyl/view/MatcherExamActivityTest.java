/*
 * Checks that the exam list is filled from the server's reply and that tapping an exam opens the
 * in-app browser on that exam's address. The server's list is queued before the activity is built,
 * and the test waits for the rows to appear. The list is then given a size so its rows exist and
 * can be clicked.
 */
package com.meldatra.tmyl.view;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;
import com.meldatra.tmyl.view.activity.auth.MatcherExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Matcher exams: the server's exams are listed and one opens in the browser. */
@RunWith(RobolectricTestRunner.class)
public class MatcherExamActivityTest extends LoggedInTest {
    @Test
    public void examsAreListedAndOpenInTheBrowser() throws Exception {
        server.answer("userWallet/v1/anchorExam", "{\"status\":0,\"msg\":\"\",\"data\":["
                + "{\"title\":\"礼仪\",\"url\":\"https://h5.app.example:8443/exam/1\"},{\"title\":\"规范\",\"url\":\"https://h5.app.example:8443/exam/2\"}]}");
        MatcherExamActivity screen = Robolectric.buildActivity(MatcherExamActivity.class).setup().get();
        // The list loads asynchronously, so the test waits until both answered exams are counted.
        await(() -> Screens.count(screen, R.id.matcherexam_recyclerview) == 2);
        RecyclerView list = screen.findViewById(R.id.matcherexam_recyclerview);
        // Without a measure and layout no view holders are created, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second exam, so its address, ending in /exam/2, must be the one passed
        // on.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://h5.app.example:8443/exam/2", browser.getStringExtra("url"));
    }
}
