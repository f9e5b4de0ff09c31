/*
 * Checks that the strategies the server sends are listed, and that the COMPLETE_INFO entry's
 * button starts MyInfoActivity. The screen is built, and the test waits for two rows. The list is
 * then laid out and the second holder's button is tapped.
 */
package com.meldatra.tmyl.view;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.user.InteractionHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Interaction help: the server's strategies are listed and each button leads to its step. */
@RunWith(RobolectricTestRunner.class)
public class InteractionHelpActivityTest extends LoggedInTest {
    @Test
    public void strategiesAreListedAndCompletingInfoOpensMyInfo() throws Exception {
        server.answer("call/v1/interactiveStrategy", "{\"status\":0,\"msg\":\"\",\"data\":{\"strategies\":["
                + "{\"type\":\"UPLOAD_PHOTO_ALBUM\",\"title\":\"上传相册\",\"buttonText\":\"去上传\"},"
                + "{\"type\":\"COMPLETE_INFO\",\"title\":\"完善资料\",\"buttonText\":\"去完善\"}]}}");
        InteractionHelpActivity screen = Robolectric.buildActivity(InteractionHelpActivity.class).setup().get();
        // The rows appear only after the strategy answer lands, so the count is awaited before any
        // layout.
        await(() -> Screens.count(screen, R.id.interactionhelp_list) == 2);
        RecyclerView list = screen.findViewById(R.id.interactionhelp_list);
        list.measure(0, 0);
        // Layout makes position 1 have a holder; without it findViewHolderForAdapterPosition
        // returns null.
        list.layout(0, 0, 1080, 1920);
        // Position 1 is COMPLETE_INFO, the second strategy in the answer; its button, not the row,
        // carries the click.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_interactionhelp_btn).performClick();
        assertEquals(MyInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
