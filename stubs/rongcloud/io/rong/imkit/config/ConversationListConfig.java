// Stand-in for RongCloud IMKit's ConversationListConfig: the conversation list's data processor.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

public class ConversationListConfig {
    /**
     * Null until the app sets one in this stub, whereas the kit's config starts with a default
     * data processor.
     */
    private DataProcessor<Conversation> dataProcessor;

    public void setDataProcessor(DataProcessor<Conversation> dataProcessor) {
        this.dataProcessor = dataProcessor;
    }

    public DataProcessor<Conversation> getDataProcessor() {
        return dataProcessor;
    }
}
