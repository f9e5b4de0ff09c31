/*
 * Checks that the last week record dialog shows the prices from the server. The dialog is shown on
 * a bare FragmentActivity, and the latest dialog's decor view is searched for its text. The test
 * waits for that text, then checks that the request went out and that each call type has its own
 * line.
 */
package com.meldatra.tmyl.view;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.DialogHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The last week record dialog shows last week's call prices as the server sends them. */
@RunWith(RobolectricTestRunner.class)
public class LastWeekDialogsTest extends LoggedInTest {

    @Test
    public void theLastWeekRecordShowsLastWeeksCallPrices() throws Exception {
        server.answer("userCenter/v1/chatPrice/lastWeek", "{\"status\":0,\"msg\":\"\",\"data\":{\"voicePrice\":30,\"videoPrice\":80}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogHolder.getDialog().showLastWeekRecordDialog(host);
        // getLatestDialog is the one just shown, since nothing else shows a dialog in between.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView text = dialog.findViewById(R.id.plain_text);
        await(() -> text.getText().length() > 0);
        assertNotNull(server.last("userCenter/v1/chatPrice/lastWeek"));
        // voicePrice 30 and videoPrice 80 fill the voice and video lines, which are joined with a
        // newline.
        assertEquals("语音通话：30 金币/分钟\n视频通话：80 金币/分钟", text.getText().toString());
    }
}
