/*
 * Covers the screens around the moment feed: choosing a filter topic reloads the feed for that
 * topic, a topic page lists that topic's moments, a praise updates the count and posts a
 * MomentEvent, and a report sends its reason or stays open when the server refuses it. setUp
 * queues the feed and a no-advert reply before every test. Each test then queues the replies for
 * its own screen and checks both what was shown and what Screens.sent reads back from the request
 * sent.
 */
package com.meldatra.tmyl.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.MomentEvent;
import com.meldatra.tmyl.view.activity.moment.MomentActivity;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;
import com.meldatra.tmyl.view.activity.moment.MomentFilterActivity;
import com.meldatra.tmyl.view.activity.moment.MomentTopicActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Moments around the feed: the filter, a topic's page, a moment's praise, and reporting. */
@RunWith(RobolectricTestRunner.class)
public class MomentScreensTest extends LoggedInTest {
    /**
     * One moment, praised three times, is used both as the feed and as a topic page's content.
     */
    private static final String FEED = "{\"status\":0,\"msg\":\"\",\"data\":{\"wordTips\":[],\"momentList\":["
            + "{\"id\":\"m1\",\"uid\":\"2001\",\"name\":\"小红\",\"content\":\"今天天气好\",\"praiseCnt\":3}]}}";

    @Before
    public void setUp() throws Exception {
        server.answer("moment/v2/filter", FEED);
        server.answer("advertising/v1/getAdvertising", "{\"status\":0,\"msg\":\"\",\"data\":{\"show\":false}}");
    }

    /**
     * Wraps a data value in the success envelope used by every reply here, with status 0 and an
     * empty msg.
     */
    private static String data(String json) {
        return "{\"status\":0,\"msg\":\"\",\"data\":" + json + "}";
    }

    @Test
    public void theFilterChosenReloadsTheMomentPageForThatTopic() throws Exception {
        server.answer("moment/v2/getTopicList", data("{\"list\":[{\"topicId\":\"t9\",\"topicName\":\"旅行\"}]}"));
        // The controller is kept so the feed screen can be destroyed at the end, after the filter
        // has sent it its event.
        org.robolectric.android.controller.ActivityController<MomentActivity> moments = Robolectric.buildActivity(MomentActivity.class).setup();
        // Waits for the first feed load, so the later check is bound to be about the reload.
        await(() -> server.last("moment/v2/filter") != null);
        Activity filter = Robolectric.buildActivity(MomentFilterActivity.class).setup().get();
        ListView topics = filter.findViewById(R.id.moment_list);
        // One topic is answered, yet the list counts 2, so the answered topic sits at position 1.
        await(() -> topics.getCount() == 2);
        assertEquals("旅行", topics.getItemAtPosition(1));
        topics.performItemClick(null, 1, 1);
        assertTrue(filter.isFinishing());
        // The page reloads 100 ms after the event.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        // The last feed request must carry the chosen topic id t9.
        await(() -> server.last("moment/v2/filter").body.contains("t9"));
        moments.destroy();
    }

    @Test
    public void aTopicsPageListsTheTopicsMoments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentTopicActivity.class).putExtra("topicId", "t9");
        Activity screen = Robolectric.buildActivity(MomentTopicActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.moment_list);
        await(() -> list.getCount() == 1);
        // A row's text is the author's name, a full-width colon, and the content.
        assertEquals("小红：今天天气好", list.getItemAtPosition(0));
        // The topic id from the intent extra is sent in the feed request.
        assertEquals("t9", Screens.sent(server, "moment/v2/filter").get("topicId").getAsString());
    }

    @Test
    public void aPraiseShowsTheAnsweredCountAndTellsTheFeedsRow() throws Exception {
        server.answer("moment/v1/view", data("{\"id\":\"m1\",\"name\":\"小红\",\"content\":\"今天天气好\",\"praiseCnt\":3}"));
        server.answer("moment/v1/p", data("{\"praiseCnt\":4,\"hasPraise\":true}"));
        List<MomentEvent> events = new ArrayList<>();
        // The test itself is the subscriber key, so the same object is passed to unsubscribe
        // below.
        com.comm.lib.bus.EventBus.subscribe(this, MomentEvent.class, events::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentDetailActivity.class).putExtra("momentId", "m1").putExtra("position", 2);
        Activity screen = Robolectric.buildActivity(MomentDetailActivity.class, intent).setup().get();
        TextView praise = screen.findViewById(R.id.moment_detail_praise);
        // The first text is built from the detail reply's praiseCnt of 3.
        await(() -> "赞 3".equals(praise.getText().toString()));
        praise.performClick();
        // After the tap the text comes from the praise reply, which sets praised and a count of 4.
        await(() -> "已赞 4".equals(praise.getText().toString()));
        // The event carries the position taken from the intent extra, 2, so the feed can update
        // that row.
        assertEquals(2, events.get(0).getPosition());
        com.comm.lib.bus.EventBus.unsubscribe(this);
    }

    @Test
    public void aReportSendsTheChosenReasonForTheUserAndMoment() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // start only builds and launches the intent, so it is taken from the plain activity and
        // replayed.
        ReportActivity.start(app, "2001", "m1");
        Intent started = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ReportActivity.class, started).setup().get();
        screen.findViewById(R.id.report_submit).performClick();
        // Submitting with no reason chosen shows a toast and sends nothing.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        ListView reasons = screen.findViewById(R.id.report_reasons);
        // Index 2 must map to the reason sent below.
        reasons.setItemChecked(2, true);
        screen.findViewById(R.id.report_submit).performClick();
        await(screen::isFinishing);
        JsonObject sent = Screens.sent(server, "user/v1/report");
        assertEquals("2001", sent.get("targetId").getAsString());
        assertEquals("m1", sent.get("momentId").getAsString());
        // The user id and moment id given to start, together with the checked reason, are all
        // sent.
        assertEquals("诈骗", sent.get("reason").getAsString());
    }

    @Test
    public void aRefusedReportStaysOpenWithTheServersMessage() throws Exception {
        // A non-zero status with a msg is a refusal, and its msg is what the toast must show.
        server.answer("user/v1/report", "{\"status\":1,\"msg\":\"已举报过\",\"data\":null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("targetId", "2001");
        Activity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ((ListView) screen.findViewById(R.id.report_reasons)).setItemChecked(0, true);
        screen.findViewById(R.id.report_submit).performClick();
        await(() -> "已举报过".equals(ShadowToast.getTextOfLatestToast()));
        // A refused report leaves the screen open.
        assertFalse(screen.isFinishing());
    }
}
