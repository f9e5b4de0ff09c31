/*
 * Holds one eagerly created instance whose update posts a refresh event on the app's event bus, so
 * that subscribers reload the conversation list. The instance keeps no state.
 */
package com.meldatra.tmyl.message.manager;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.bean.rxbus.ConversationListRefreshEvent;

/**
 * Asks the conversation list (MessageRCFragment) to reload, e.g. after a conversation's tags
 * changed.
 */
public class ConversationListManager {

    private static final ConversationListManager INSTANCE = new ConversationListManager();

    public static ConversationListManager getInstance() {
        return INSTANCE;
    }

    public void update() {
        EventBus.post(new ConversationListRefreshEvent());
    }
}
