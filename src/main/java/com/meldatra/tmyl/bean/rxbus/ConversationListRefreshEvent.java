package com.meldatra.tmyl.bean.rxbus;

/**
 * Asks the conversation list to reload.
 */
public class ConversationListRefreshEvent {
}
