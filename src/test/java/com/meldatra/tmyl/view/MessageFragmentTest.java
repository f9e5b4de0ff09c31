/*
 * Hosts the message fragment and checks its tab strip, pager and short id. The tab labels are
 * gathered by a depth-first walk over the tab layout, so their order follows the view tree. The
 * pager must hold exactly one page per tab.
 */
package com.meldatra.tmyl.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.message.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The message tab: its pager holds the message, close-friend and call-record pages under their titles. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest extends LoggedInTest {
    @Test
    public void thePagerShowsTheMessageTabs() throws Exception {
        MessageFragment fragment = Screens.host(new MessageFragment());
        View root = fragment.getView();
        // The walk collects every TextView under the tab layout, so a tab with any other text in
        // it would break this equality.
        assertEquals(Arrays.asList(fragment.getString(R.string.message), fragment.getString(R.string.friend_mi), fragment.getString(R.string.call_record)),
                texts(root.findViewById(R.id.message_tablelayout), new ArrayList<>()));
        assertEquals(3, ((ViewPager2) root.findViewById(R.id.message_viewpager)).getAdapter().getItemCount());
        // No reply is queued in this test, so this id comes from state that exists before the
        // fragment is hosted.
        assertEquals("886", ((TextView) root.findViewById(R.id.message_user_short_id)).getText().toString());
    }

    /**
     * Depth-first and in child order, so the result lists texts in on-screen order; views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
