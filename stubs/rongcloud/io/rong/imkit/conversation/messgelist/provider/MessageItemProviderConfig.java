// Stand-in for RongCloud IMKit's MessageItemProviderConfig: how the message list frames an item.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean showProgress = true;
    public boolean showWarning = true;
    public boolean centerInHorizontal = false;
    public boolean showSummaryWithName = true;
    public boolean showContentBubble = true;
}
