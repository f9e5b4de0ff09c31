/*
 * Immutable holder that pairs a group gift message with the id of the group it was sent in and the
 * time the reward layout keeps it on screen. The constructor fixes all three values.
 */
package com.meldatra.tmyl.bean.gift;

import com.meldatra.tmyl.message.content.GroupGiftMsg;

/**
 * A gift sent in a group chat, shown for a while by the reward layout.
 */
public class SendGiftBean {
    /**
     * The gift message.
     */
    private GroupGiftMsg giftMsg;

    /**
     * Group the gift was sent in.
     */
    private String targetId;

    /**
     * How long the gift stays on screen, in ms.
     */
    private long showTime;

    /**
     * showTime is stored as given, in milliseconds; nothing here checks that it is positive.
     */
    public SendGiftBean(GroupGiftMsg giftMsg, String targetId, long showTime) {
        this.giftMsg = giftMsg;
        this.targetId = targetId;
        this.showTime = showTime;
    }

    public GroupGiftMsg getGiftMsg() {
        return giftMsg;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getShowTime() {
        return showTime;
    }
}
