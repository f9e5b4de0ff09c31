package com.meldatra.tmyl.view.fragment.message;

import io.rong.imkit.conversationlist.ConversationListFragment;

/**
 * The message page's friend tab: the IM kit's conversation list. The caller passes the tab's
 * SessionTag as the "tag" argument.
 */
public class FriendSessionFragment extends ConversationListFragment {
}
