/*
 * Hosts RecommendFragment through Screens.host and checks that the first user of the answered home
 * list is shown by name. The list is answered with two users, one marked accostable and one
 * carrying a room id.
 */
package com.meldatra.tmyl.view;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.home.RecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** The home recommend list: the users the server returns are shown. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest extends LoggedInTest {
    @Test
    public void theServersUsersAreListed() throws Exception {
        server.answer("home/v2/home/list", "{\"status\":0,\"msg\":\"\",\"data\":{\"last\":true,\"list\":["
                + "{\"viewType\":0,\"id\":\"2001\",\"nickname\":\"小红\",\"enableAccost\":true},"
                + "{\"viewType\":0,\"id\":\"2002\",\"nickname\":\"小兰\",\"roomId\":\"r9\"}]}}");
        RecommendFragment fragment = Screens.host(new RecommendFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.recommend_recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Data arrives only after the request is answered, so its size is awaited.
        await(() -> adapter.getData().size() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // BaseQuickAdapter puts header views ahead of the data, so the first user's adapter
        // position equals the header count.
        TextView name = list.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount()).itemView.findViewById(R.id.item_recommend_name);
        assertEquals("小红", name.getText().toString());
    }
}
