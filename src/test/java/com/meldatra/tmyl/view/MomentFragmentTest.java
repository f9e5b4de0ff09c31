/*
 * Hosts the moments fragment against a two-moment feed reply and checks the adapter's data, not
 * the drawn rows. The advert reply turns adverts off, so the list holds only the feed's moments.
 */
package com.meldatra.tmyl.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.home.MomentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** Moments: the server's moments are listed. */
@RunWith(RobolectricTestRunner.class)
public class MomentFragmentTest extends LoggedInTest {
    @Test
    public void theServersMomentsAreListed() throws Exception {
        server.answer("moment/v2/filter", "{\"status\":0,\"msg\":\"\",\"data\":{\"wordTips\":[],\"momentList\":["
                + "{\"id\":\"m1\",\"uid\":\"2001\",\"name\":\"小红\",\"content\":\"今天天气好\",\"praiseCnt\":3},"
                + "{\"id\":\"m2\",\"uid\":\"2002\",\"name\":\"小兰\",\"content\":\"晚安\"}]}}");
        // With show set to false no advert is added, so the adapter holds exactly the two moments.
        server.answer("advertising/v1/getAdvertising", "{\"status\":0,\"msg\":\"\",\"data\":{\"show\":false}}");
        MomentFragment fragment = Screens.host(new MomentFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.moment_recyclerview);
        // The wait reads the adapter's data, which fills once the feed reply is parsed, before any
        // row is drawn.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Index 1 must be the second moment in the reply, which shows that the server's order is
        // kept.
        assertEquals("晚安", ((com.meldatra.tmyl.bean.response.MomentBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1)).getContent());
    }
}
