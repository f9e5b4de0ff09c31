package com.meldatra.tmyl.message.provider;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;

/**
 * The app's extension config for conversations: the kit's default plugins. A conversation adds its
 * own (SConversationFragment adds H5ActivityPlugin).
 */
public class ChatExtensionConfig extends DefaultExtensionConfig {
}
