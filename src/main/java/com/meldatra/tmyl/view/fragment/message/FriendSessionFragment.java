/*
 * Narrows the IM kit's conversation list to one tag read from the fragment's arguments, and
 * reloads it on each ConversationListRefreshEvent. The subscription lasts from view creation to
 * view destruction.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.bean.emums.SessionTag;
import com.meldatra.tmyl.bean.rxbus.ConversationListRefreshEvent;

import io.rong.imkit.conversationlist.ConversationListFragment;

/**
 * The message page's friend tab: the IM kit's conversation list, limited to the conversations that
 * carry the tab's SessionTag (the "tag" argument), as the chat's before-chat info syncs them; it
 * reloads when a conversation's tags change.
 */
public class FriendSessionFragment extends ConversationListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "tag" argument must be present; the enum's name is the string the view model filters
        // on.
        SessionTag tag = (SessionTag) getArguments().getSerializable("tag");
        mConversationListViewModel.setTagId(tag.name());
        EventBus.subscribe(this, ConversationListRefreshEvent.class, event -> mConversationListViewModel.refreshConversationList());
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super keeps a refresh event from reaching a list whose view is
        // gone.
        EventBus.unsubscribe(this);
        super.onDestroyView();
    }
}
