/*
 * Opens the invitation data activity, waits for its first tab's load and switches to the invited
 * members tab. The IFCommFragment in the container is then checked against a queued answer. The
 * tests cover the figures line and hint text, and the query type sent. They also check that a row
 * with a wrapping name is sized in full, and that a failed load offers a retry that loads again
 * once the answer has changed.
 */
package com.meldatra.tmyl.view;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.invite.InviteFriendActivity;
import com.meldatra.tmyl.view.fragment.others.IFCommFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import chatserver.ChatServer;

import static com.meldatra.tmyl.view.Screens.await;
import static org.junit.Assert.assertEquals;

/** An invite data list, as the invitation data screen hosts it: the figures and rows of its tab's query type. */
@RunWith(RobolectricTestRunner.class)
public class IFCommFragmentTest extends LoggedInTest {
    /**
     * Two figures and one row; the figures are strings and show up in the award line.
     */
    private static final String MEMBERS = "{\"status\":0,\"msg\":\"\",\"data\":{\"todayData\":\"2\",\"totalData\":\"9\","
            + "\"list\":[{\"nickname\":\"小红\",\"time\":\"12:30\"}]}}";

    @Test
    public void theInvitedMembersAreListed() throws Exception {
        server.answer("invite/friend/dataList", MEMBERS);
        IFCommFragment fragment = members(server);
        View root = fragment.getView();
        TextView award = root.findViewById(R.id.ifcomm_award);
        await(() -> award.getText().length() > 0);
        // The two figures are joined by three spaces.
        assertEquals("今日邀请人数:2   总邀请人数:9", award.getText().toString());
        assertEquals("邀请人数仅展示当天", ((TextView) root.findViewById(R.id.ifcomm_des)).getText().toString());
        JsonObject sent = Screens.sent(server, "invite/friend/dataList");
        assertEquals("INVITE_MEMBER", sent.get("type").getAsString());
        // One row matches the one member in the answer.
        assertEquals(1, Screens.count(fragment.getActivity(), R.id.ifcomm_list));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aRowWhoseNameWrapsIsShownWhole() throws Exception {
        // A 100-char array is all NUL, and replacing each NUL gives a name 100 characters long.
        server.answer("invite/friend/dataList", MEMBERS.replace("小红", new String(new char[100]).replace('\0', '红')));
        IFCommFragment fragment = members(server);
        androidx.recyclerview.widget.RecyclerView list = fragment.getView().findViewById(R.id.ifcomm_list);
        await(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0);
        // The list is exactly as tall as its single row, so the wrapped name is not clipped.
        assertEquals(list.getChildAt(0).getHeight(), list.getHeight());
    }

    @Test
    public void aFailedLoadOffersARetryThatLoadsAgain() throws Exception {
        // A non-zero status with a message is the failure answer.
        server.answer("invite/friend/dataList", "{\"status\":1,\"msg\":\"服务繁忙\",\"data\":null}");
        IFCommFragment fragment = members(server);
        await(() -> shown(fragment.getView(), "加载失败，点击重试") != null);
        View retry = shown(fragment.getView(), "加载失败，点击重试");
        // The success answer is queued before the click, so the retry receives it.
        server.answer("invite/friend/dataList", MEMBERS);
        retry.performClick();
        View list = fragment.getView().findViewById(R.id.ifcomm_ll);
        // After the retry the data area shows and the retry view hides.
        await(() -> list.getVisibility() == View.VISIBLE && retry.getVisibility() == View.GONE);
        assertEquals("今日邀请人数:2   总邀请人数:9", ((TextView) list.findViewById(R.id.ifcomm_award)).getText().toString());
    }

    /** The invitation data screen on its invited members tab. */
    private static IFCommFragment members(ChatServer server) throws Exception {
        InviteFriendActivity screen = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        // The screen opens on its income tab, whose load must not come after the members tab's.
        await(() -> server.last("invite/friend/dataList") != null);
        // The members tab puts its fragment in the container, so findFragmentById returns it.
        screen.findViewById(R.id.invite_tab_member).performClick();
        return (IFCommFragment) screen.getSupportFragmentManager().findFragmentById(R.id.invite_data_container);
    }

    /** The shown text view under the root with the text, or null. */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // A match that is hidden, or that sits under a hidden parent, counts as absent, since
        // isShown checks the whole chain of parents.
        return found.isEmpty() || !found.get(0).isShown() ? null : found.get(0);
    }
}
