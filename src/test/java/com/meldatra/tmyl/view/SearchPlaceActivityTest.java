/*
 * Drives the chat's location flow against two local servers: a ChatServer for the app's own
 * endpoints and a MockWebServer that answers every map search. setUp starts both, logs in, and
 * sets the system properties that point the app at the map server and fix the user's position;
 * tearDown ends the session and stops the servers. Each map request is recorded in searches and
 * answered with one place whose title is the query's keyword plus "店". The test can then check
 * what was asked, what the list shows and what the location message carries.
 */
package com.meldatra.tmyl.view;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.Await;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.message.content.LocMessage;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.other.SearchPlaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import chatserver.ChatServer;
import io.rong.imkit.model.ChatSource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat's location plugin opens the place search: at the user's location (the tencentmap stand-in's
 * setting) the street's places are searched in its city on the map service (a server on this machine, the
 * "tmap.url" setting), then what the user types; the picked place is sent to the peer as a location message.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPlaceActivityTest {
    private ChatServer server;
    private final MockWebServer map = new MockWebServer();
    /**
     * Filled on the mock server's dispatcher thread and read from the test through Await, so the
     * size checks are how the test learns that a search has arrived.
     */
    private final List<HttpUrl> searches = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ChatServer().start();
        Screens.login();
        // Answers the chat's pre-conversation endpoint with a nickname and an empty switch config,
        // for the private conversation the test opens.
        server.answer("msg/v1/beforeChat", "{\"status\":0,\"msg\":\"\",\"data\":{\"nickname\":\"小红\",\"switchConfig\":{}}}");
        map.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The URL is recorded before answering, so list order is request order: index 0 is
                // the search made on opening and index 1 the typed one.
                searches.add(request.getRequestUrl());
                // The body echoes the keyword. For keyword 咖啡 the single result is titled 咖啡店,
                // with a fixed address and coordinates that the sent message must carry unchanged.
                return new MockResponse().setBody("{\"status\":0,\"message\":\"query ok\",\"data\":[{\"title\":\""
                        + request.getRequestUrl().queryParameter("keyword") + "店\",\"address\":\"南京东路1号\",\"location\":{\"lat\":31.2351,\"lng\":121.4806}}]}");
            }
        });
        // Defaults to loopback; the map server binds this same address so that the URL built below
        // reaches it.
        String ip = System.getProperty("chatserver.ip", "127.0.0.1");
        // The fixed port 8449 must match the one written into tmap.url.
        map.start(InetAddress.getByName(ip), 8449);
        System.setProperty("tmap.url", "http://" + ip + ":8449/");
        // The value is "lat,lng,city,street". The assertions below expect the street as the first
        // keyword and the city inside the region boundary.
        System.setProperty("tencent.location", "31.2304,121.4737,上海市,南京东路");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("tencent.location");
        Screens.logout();
        map.shutdown();
        server.shutdown();
    }

    @Test
    public void aSearchedPlaceIsSentToThePeer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RongCloudManager.getInstance().openConversation(app, Conversation.ConversationType.PRIVATE, "20010", ChatSource.SESSION_LIST);
        // openConversation starts the chat through the application, so the started intent is taken
        // from the application's shadow and built here, because nothing else launches it.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        chat.findViewById(R.id.rc_plugin_toggle).performClick();
        ArrayList<View> found = new ArrayList<>();
        // The location entry is found by its label 位置 once the plugin panel is open; the first
        // match is clicked.
        chat.getWindow().getDecorView().findViewsWithText(found, "位置", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The plugin starts the search screen from the chat. Its intent is what later gives the
        // message its target 20010.
        Intent open = shadowOf(chat).getNextStartedActivity();
        SearchPlaceActivity screen = Robolectric.buildActivity(SearchPlaceActivity.class, open).setup().get();

        // The screen searches as soon as it opens, with no input; waiting for exactly one request
        // confirms that only this first search ran.
        Await.until(() -> searches.size() == 1);
        assertEquals("南京东路", searches.get(0).queryParameter("keyword"));
        // The city from the location setting is sent as region(city,0).
        assertEquals("region(上海市,0)", searches.get(0).queryParameter("boundary"));
        ((EditText) screen.findViewById(R.id.search_user_input)).setText("咖啡");
        screen.findViewById(R.id.search_user_submit).performClick();
        RecyclerView list = screen.findViewById(R.id.user_list);
        // Row 0 first holds the 南京东路店 result. The wait lasts until the second search has come back
        // and the row's title reads 咖啡店; the holder can be null until the list is laid out again.
        Await.until(() -> searches.size() == 2 && list.findViewHolderForAdapterPosition(0) != null
                && "咖啡店".equals(((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_line_title)).getText().toString()));
        assertEquals("咖啡", searches.get(1).queryParameter("keyword"));

        // The count is taken before the click, so the new message is read by index whatever was
        // sent earlier.
        int sentBefore = RongIMClient.getSentMessages().size();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The message is read right after the click with no wait, so the test relies on the send
        // being recorded during the click.
        Message sent = RongIMClient.getSentMessages().get(sentBefore);
        assertEquals("20010", sent.getTargetId());
        LocMessage location = (LocMessage) sent.getContent();
        // Info takes the place's title and des its address; lat and lng are compared within 1e-9
        // of the served coordinates.
        assertEquals("咖啡店", location.getInfo());
        assertEquals("南京东路1号", location.getDes());
        assertEquals(31.2351, location.getLat(), 1e-9);
        assertEquals(121.4806, location.getLng(), 1e-9);
    }
}
