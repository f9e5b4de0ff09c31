// Stand-in for RongCloud IMKit's RongConfigCenter: the kit's global settings.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final FeatureConfig featureConfig = new FeatureConfig();
    private static final ConversationListConfig conversationListConfig = new ConversationListConfig();

    public static FeatureConfig featureConfig() {
        return featureConfig;
    }

    public static ConversationListConfig conversationListConfig() {
        return conversationListConfig;
    }
}
